package cylatec.utils.MCACommonLibrary.animation;

import java.util.HashMap;
import java.util.Map;

import cylatec.client.MCAClientLibrary.MCAModelRenderer;
import cylatec.utils.MCACommonLibrary.IMCAnimatedEntity;
import cylatec.utils.MCACommonLibrary.math.Matrix4f;
import cylatec.utils.MCACommonLibrary.math.Quaternion;
import cylatec.utils.MCACommonLibrary.math.Vector3f;

import net.minecraft.entity.Entity;

/**
 * Plays an entity's animation channels: subclasses put their channels in animChannels, the entity
 * starts them by name and advances them each tick, and the model poses its parts from them.
 */
public abstract class AnimationHandler
{
	public HashMap<String, Channel> animChannels = new HashMap<String, Channel>();
	/** The playing channels with their current frame. */
	public HashMap<String, Float> animCurrentFrame = new HashMap<String, Float>();

	public void activateAnimation(String name, float startingFrame)
	{
		// Unknown names are ignored; activating a playing channel restarts it at startingFrame.
		if (this.animChannels.containsKey(name)) this.animCurrentFrame.put(name, startingFrame);
	}

	public void stopAnimation(String name)
	{
		this.animCurrentFrame.remove(name);
	}

	/** Advances every playing channel by one tick; a channel holds its last frame. */
	public void animationsUpdate()
	{
		for (Map.Entry<String, Float> entry : this.animCurrentFrame.entrySet())
		{
			Channel channel = this.animChannels.get(entry.getKey());
			// Adds fps / 20 frames per tick at 20 ticks a second: 30 fps adds 1.5. Capped at
			// totalFrames - 1, so a finished channel keeps playing its last frame until stopped.
			entry.setValue(Math.min(entry.getValue() + channel.fps / 20F, channel.totalFrames - 1));
		}
	}

	/** Poses each named part from the entity's playing channels, or puts it back in its initial pose. */
	public static void performAnimationInModel(HashMap<String, MCAModelRenderer> parts, Entity entity)
	{
		// The entity must implement IMCAnimatedEntity, or the cast throws.
		AnimationHandler handler = ((IMCAnimatedEntity) entity).getAnimationHandler();
		for (Map.Entry<String, MCAModelRenderer> part : parts.entrySet())
		{
			Quaternion rotation = null;
			Vector3f translation = null;
			// The first playing channel with a key frame for the part wins, separately for
			// rotation and translation; HashMap order decides which channel comes first.
			for (Map.Entry<String, Float> active : handler.animCurrentFrame.entrySet())
			{
				Channel channel = handler.animChannels.get(active.getKey());
				float frame = active.getValue();
				if (rotation == null)
				{
					int prev = channel.getPreviousFrame(part.getKey(), frame, true), next = channel.getNextFrame(part.getKey(), frame, true);
					if (prev != -1)
					{
						Quaternion a = channel.keyFrames.get(prev).modelRenderersRotations.get(part.getKey());
						// t = (frame - prev) / (next - prev): frame 7.5 between key frames 5 and
						// 10 gives 0.5. With no next key frame the previous one is held.
						rotation = next == -1 ? a : Quaternion.nlerp(a, channel.keyFrames.get(next).modelRenderersRotations.get(part.getKey()), (frame - prev) / (next - prev));
					}
				}
				if (translation == null)
				{
					int prev = channel.getPreviousFrame(part.getKey(), frame, false), next = channel.getNextFrame(part.getKey(), frame, false);
					if (prev != -1)
					{
						Vector3f a = channel.keyFrames.get(prev).modelRenderersTranslations.get(part.getKey());
						if (next == -1) translation = a;
						else
						{
							Vector3f b = channel.keyFrames.get(next).modelRenderersTranslations.get(part.getKey());
							float t = (frame - prev) / (next - prev);
							translation = new Vector3f(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t);
						}
					}
				}
			}
			// The rotation is transposed before it is set; a part no channel covers returns to its
			// initial rotation.
			if (rotation != null) part.getValue().setRotationMatrix(new Matrix4f().set(rotation).transpose());
			else part.getValue().resetRotationMatrix();
			if (translation != null) part.getValue().setRotationPoint(translation.x, translation.y, translation.z);
			else part.getValue().resetRotationPoint();
		}
	}
}
