/*
 * Builds a two-keyframe animation channel that carries the metroid's body and four talons from a
 * rest pose into an attack pose. The initializeAllFrames override fills the inherited keyFrames
 * map under frame indices 0 and 1. Each KeyFrame maps a part name to a rotation quaternion and a
 * translation. EntityTallonMetroid activates an animation named IntoAttack when it gains a target.
 */
package cylatec.entity.mob.tallonmetroid.common;

import cylatec.utils.MCACommonLibrary.animation.Channel;
import cylatec.utils.MCACommonLibrary.animation.KeyFrame;
import cylatec.utils.MCACommonLibrary.math.Quaternion;
import cylatec.utils.MCACommonLibrary.math.Vector3f;

public class ChannelIntoAttack extends Channel
{
	public ChannelIntoAttack(String _name, float _fps, int _totalFrames, byte _mode)  
	{
		super(_name, _fps, _totalFrames, _mode);
	}
	
	@Override
	protected void initializeAllFrames()
	{
		KeyFrame keyFrame = new KeyFrame();
		
		// Frame 0 is the rest pose: the body and front talons get the identity quaternion, and the
		// back talons turn 36 degrees about Y in opposite directions, because w = 0.951 = cos 18°
		// and y = ±0.309 = sin 18°.
		keyFrame.modelRenderersRotations.put("Main Body", new Quaternion(0, 0, 0.0F, 1.0F));
		keyFrame.modelRenderersRotations.put("Tallon Right Back", new Quaternion(0, 0.309017f, 0, 0.951056516295154f));
		keyFrame.modelRenderersRotations.put("Tallon Left Front", new Quaternion(0, 0, 0, 1.0f));
		keyFrame.modelRenderersRotations.put("Tallon Right Front", new Quaternion(0, 0, 0, 1.0f));
		keyFrame.modelRenderersRotations.put("Tallon Left Back", new Quaternion(0, -0.309017f, 0, 0.951056516295154f));
		
		
		// These offsets match those in frame 1, so only the rotations differ between the two
		// poses.
		keyFrame.modelRenderersTranslations.put("Main Body", new Vector3f(0f,0f,0f));
		keyFrame.modelRenderersTranslations.put("Tallon Right Back", new Vector3f(-5f,0f,-4f));
		keyFrame.modelRenderersTranslations.put("Tallon Left Front", new Vector3f(-3f,0f,4f));
		keyFrame.modelRenderersTranslations.put("Tallon Right Front", new Vector3f(3f,0f,4f));
		keyFrame.modelRenderersTranslations.put("Tallon Left Back", new Vector3f(5f,0f,-4f));
		
		this.keyFrames.put(0, keyFrame);
		
		keyFrame = new KeyFrame();
		
		// Frame 1 is the attack pose: x = -0.4226 = -sin 25° with w = 0.9063 = cos 25° tilts the
		// body 50 degrees about -X. Each left talon's quaternion is its right partner's with the
		// signs of y and z flipped, which keeps the pose mirrored.
		keyFrame.modelRenderersRotations.put("Main Body", new Quaternion(-0.422618275880809f, 0, 0f, 0.906307699953645f));
		keyFrame.modelRenderersRotations.put("Tallon Right Back", new Quaternion(0.409575997506357f, 0.409575997506357f, -0.213211766034024f, 0.786788233965976f));
		keyFrame.modelRenderersRotations.put("Tallon Left Front", new Quaternion(-0.253452929528486f, -0.0781421991126312f, -0.238913940476167f, 0.93411757628567f));
		keyFrame.modelRenderersRotations.put("Tallon Right Front", new Quaternion(-0.253452929528486f, 0.0781421991126312f, 0.238913940476167f, 0.93411757628567f));
		keyFrame.modelRenderersRotations.put("Tallon Left Back", new Quaternion(0.409575997506357f, -0.409575997506357f, 0.213211766034024f, 0.786788233965976f));
		
		
		keyFrame.modelRenderersTranslations.put("Main Body", new Vector3f(0f,0f,0f));
		keyFrame.modelRenderersTranslations.put("Tallon Right Back", new Vector3f(-5f,0f,-4f));
		keyFrame.modelRenderersTranslations.put("Tallon Left Front", new Vector3f(-3f,0f,4f));
		keyFrame.modelRenderersTranslations.put("Tallon Right Front", new Vector3f(3f,0f,4f));
		keyFrame.modelRenderersTranslations.put("Tallon Left Back", new Vector3f(5f,0f,-4f));
		
		this.keyFrames.put(1, keyFrame);
	}
}
