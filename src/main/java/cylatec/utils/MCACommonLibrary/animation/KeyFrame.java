package cylatec.utils.MCACommonLibrary.animation;

import java.util.HashMap;

import cylatec.utils.MCACommonLibrary.math.Quaternion;
import cylatec.utils.MCACommonLibrary.math.Vector3f;

/**
 * The pose of some model parts, by part name, at one frame of a channel.
 */
public class KeyFrame
{
	/**
	 * A part may be in either map, both or neither; Channel checks each map on its own.
	 */
	public HashMap<String, Quaternion> modelRenderersRotations = new HashMap<String, Quaternion>();
	public HashMap<String, Vector3f> modelRenderersTranslations = new HashMap<String, Vector3f>();
}
