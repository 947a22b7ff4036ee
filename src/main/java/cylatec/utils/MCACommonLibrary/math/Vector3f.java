/*
 * Holds three public float components, set by the constructor and freely changed later.
 */
package cylatec.utils.MCACommonLibrary.math;

public class Vector3f
{
	public float x, y, z;

	public Vector3f(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
