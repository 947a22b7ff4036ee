package cylatec.utils.MCACommonLibrary.math;

/**
 * A rotation as a quaternion, w last.
 */
public class Quaternion
{
	public float x, y, z, w;

	public Quaternion(float x, float y, float z, float w)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/** The normalised blend from a to b at t (0..1), along the shorter way. */
	public static Quaternion nlerp(Quaternion a, Quaternion b, float t)
	{
		// q and -q are the same rotation. Flipping b when the dot product is negative keeps the
		// blend on the short way round.
		float sign = a.x * b.x + a.y * b.y + a.z * b.z + a.w * b.w < 0 ? -1F : 1F;
		float x = a.x + (b.x * sign - a.x) * t, y = a.y + (b.y * sign - a.y) * t, z = a.z + (b.z * sign - a.z) * t, w = a.w + (b.w * sign - a.w) * t;
		float len = (float) Math.sqrt(x * x + y * y + z * z + w * w);
		// A zero-length blend would divide by zero, so it gives the identity instead.
		return len == 0 ? new Quaternion(0, 0, 0, 1) : new Quaternion(x / len, y / len, z / len, w / len);
	}
}
