/*
 * Builds the reverse of ChannelIntoAttack: a two-keyframe channel that carries the body and four
 * talons from the attack pose at frame 0 back to the rest pose at frame 1. The initializeAllFrames
 * override fills the inherited keyFrames map with the same part names, quaternions and offsets as
 * the other channel, in swapped order. EntityTallonMetroid activates an animation named
 * OutOfAttack once it has no target.
 */
package cylatec.entity.mob.tallonmetroid.common;

import cylatec.utils.MCACommonLibrary.animation.Channel;
import cylatec.utils.MCACommonLibrary.animation.KeyFrame;
import cylatec.utils.MCACommonLibrary.math.Quaternion;
import cylatec.utils.MCACommonLibrary.math.Vector3f;

public class ChannelOutOfAttack extends Channel
{
	public ChannelOutOfAttack(String _name, float _fps, int _totalFrames, byte _mode)  
	{
		super(_name, _fps, _totalFrames, _mode);
	}
	
	@Override
	protected void initializeAllFrames()
	{
		KeyFrame keyFrame = new KeyFrame();
		
		// Same values as frame 1 of ChannelIntoAttack, so this channel starts from the pose that
		// one ends in; edit both files together to keep the poses equal.
		keyFrame.modelRenderersRotations.put("Main Body", new Quaternion(-0.422618275880809f, 0, 0f, 0.906307699953645f));
		keyFrame.modelRenderersRotations.put("Tallon Right Back", new Quaternion(0.409575997506357f, 0.409575997506357f, -0.213211766034024f, 0.786788233965976f));
		keyFrame.modelRenderersRotations.put("Tallon Left Front", new Quaternion(-0.253452929528486f, -0.0781421991126312f, -0.238913940476167f, 0.93411757628567f));
		keyFrame.modelRenderersRotations.put("Tallon Right Front", new Quaternion(-0.253452929528486f, 0.0781421991126312f, 0.238913940476167f, 0.93411757628567f));
		keyFrame.modelRenderersRotations.put("Tallon Left Back", new Quaternion(0.409575997506357f, -0.409575997506357f, 0.213211766034024f, 0.786788233965976f));
		
		// Offsets are identical in both frames here too, so only the rotations change.
		keyFrame.modelRenderersTranslations.put("Main Body", new Vector3f(0f,0f,0f));
		keyFrame.modelRenderersTranslations.put("Tallon Right Back", new Vector3f(-5f,0f,-4f));
		keyFrame.modelRenderersTranslations.put("Tallon Left Front", new Vector3f(-3f,0f,4f));
		keyFrame.modelRenderersTranslations.put("Tallon Right Front", new Vector3f(3f,0f,4f));
		keyFrame.modelRenderersTranslations.put("Tallon Left Back", new Vector3f(5f,0f,-4f));
		
		this.keyFrames.put(0, keyFrame);
		
		keyFrame = new KeyFrame();
		
		// Rest pose again: identity rotation for the body and front talons, and ±36 degrees about
		// Y for the back talons (w = cos 18°, y = ±sin 18°).
		keyFrame.modelRenderersRotations.put("Main Body", new Quaternion(0, 0, 0.0F, 1.0F));
		keyFrame.modelRenderersRotations.put("Tallon Right Back", new Quaternion(0, 0.309017f, 0, 0.951056516295154f));
		keyFrame.modelRenderersRotations.put("Tallon Left Front", new Quaternion(0, 0, 0, 1.0f));
		keyFrame.modelRenderersRotations.put("Tallon Right Front", new Quaternion(0, 0, 0, 1.0f));
		keyFrame.modelRenderersRotations.put("Tallon Left Back", new Quaternion(0, -0.309017f, 0, 0.951056516295154f));
		
		keyFrame.modelRenderersTranslations.put("Main Body", new Vector3f(0f,0f,0f));
		keyFrame.modelRenderersTranslations.put("Tallon Right Back", new Vector3f(-5f,0f,-4f));
		keyFrame.modelRenderersTranslations.put("Tallon Left Front", new Vector3f(-3f,0f,4f));
		keyFrame.modelRenderersTranslations.put("Tallon Right Front", new Vector3f(3f,0f,4f));
		keyFrame.modelRenderersTranslations.put("Tallon Left Back", new Vector3f(5f,0f,-4f));
		
		this.keyFrames.put(1, keyFrame);
	}
}
