package cylatec.client.MCAClientLibrary;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.FloatBuffer;

import cylatec.utils.MCACommonLibrary.math.Matrix4f;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Model part posed by a rotation matrix and a rotation point (set by the animation handler), which
 * fall back to the initial ones the model gave.
 */
@SideOnly(Side.CLIENT)
public class MCAModelRenderer extends ModelRenderer
{
	private float initX, initY, initZ;
	private Matrix4f initMatrix = new Matrix4f();
	private Matrix4f matrix = new Matrix4f();
	/**
	 * One 16-float buffer reused by every draw of this part.
	 */
	private final FloatBuffer buffer = BufferUtils.createFloatBuffer(16);

	public MCAModelRenderer(ModelBase model, String name, int texU, int texV)
	{
		super(model, name);
		func_78784_a(texU, texV);
	}

	public void setInitialRotationPoint(float x, float y, float z)
	{
		initX = x;
		initY = y;
		initZ = z;
		setRotationPoint(x, y, z);
	}

	public void setRotationPoint(float x, float y, float z)
	{
		func_78793_a(x, y, z);
	}

	public void resetRotationPoint()
	{
		setRotationPoint(initX, initY, initZ);
	}

	public void setInitialRotationMatrix(Matrix4f m)
	{
		initMatrix = m;
		// The same object is stored in both fields, not a copy, so later changes to m also change
		// the reset pose.
		matrix = m;
	}

	public void setRotationMatrix(Matrix4f m)
	{
		// Stored by reference; resetRotationMatrix goes back to the initial matrix.
		matrix = m;
	}

	public void resetRotationMatrix()
	{
		matrix = initMatrix;
	}

	/** Moves to the rotation point, applies the matrix, then draws the boxes and children unmoved. */
	@Override
	public void func_78785_a(float scale)
	{
		float x = field_78800_c, y = field_78797_d, z = field_78798_e;
		GL11.glPushMatrix();
		GL11.glTranslatef(x * scale, y * scale, z * scale);
		buffer.clear();
		// glMultMatrix reads the 16 values column by column, so m00 to m03 fill the first column.
		buffer.put(new float[] {matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13,
				matrix.m20, matrix.m21, matrix.m22, matrix.m23, matrix.m30, matrix.m31, matrix.m32, matrix.m33});
		// Flip sets the position back to 0 and the limit to 16 so GL reads the whole matrix.
		buffer.flip();
		GL11.glMultMatrix(buffer);
		// The translation above already moved to the rotation point, so it is zeroed while the
		// superclass draws and restored right after for the next frame.
		field_78800_c = field_78797_d = field_78798_e = 0;
		super.func_78785_a(scale);
		func_78793_a(x, y, z);
		GL11.glPopMatrix();
	}
}
