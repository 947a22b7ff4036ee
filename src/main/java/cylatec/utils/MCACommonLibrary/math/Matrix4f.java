/*
 * set fills the matrix from a quaternion and transpose swaps it across the diagonal in place. Both
 * return this so calls can be chained, as in new Matrix4f().set(q).transpose().
 */
package cylatec.utils.MCACommonLibrary.math;

/**
 * A 4x4 matrix, mRC = row R, column C; starts as the identity.
 */
public class Matrix4f
{
	public float m00 = 1, m01, m02, m03;
	public float m10, m11 = 1, m12, m13;
	public float m20, m21, m22 = 1, m23;
	public float m30, m31, m32, m33 = 1;

	/** Makes this the rotation matrix of q. */
	public Matrix4f set(Quaternion q)
	{
		float xx = q.x * q.x, yy = q.y * q.y, zz = q.z * q.z;
		float xy = q.x * q.y, xz = q.x * q.z, yz = q.y * q.z;
		float wx = q.w * q.x, wy = q.w * q.y, wz = q.w * q.z;
		// This is the rotation matrix of a unit quaternion; q is not normalised here. For q = (0,
		// 0, 0, 1) it gives the identity.
		m00 = 1 - 2 * (yy + zz); m01 = 2 * (xy - wz); m02 = 2 * (xz + wy); m03 = 0;
		m10 = 2 * (xy + wz); m11 = 1 - 2 * (xx + zz); m12 = 2 * (yz - wx); m13 = 0;
		m20 = 2 * (xz - wy); m21 = 2 * (yz + wx); m22 = 1 - 2 * (xx + yy); m23 = 0;
		m30 = 0; m31 = 0; m32 = 0; m33 = 1;
		return this;
	}

	public Matrix4f transpose()
	{
		float t;
		t = m01; m01 = m10; m10 = t;
		t = m02; m02 = m20; m20 = t;
		t = m03; m03 = m30; m30 = t;
		t = m12; m12 = m21; m21 = t;
		t = m13; m13 = m31; m31 = t;
		t = m23; m23 = m32; m32 = t;
		return this;
	}
}
