package cylatec.client.renderers.tileentity;

import cylatec.blocks.Door;
import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import org.lwjgl.opengl.GL11;

/**
 * Draws a closed door's shield (and the owner's lock) over both faces of its plane. The tile Door
 * picks gives the size of the door (1, 2 or 3 blocks across).
 */
public class TileEntityDoorRenderer extends TileEntitySpecialRenderer
{
	/** Set by the thermal visor around its call: the visor's shader colours the door, so no texture is bound. */
	public static boolean isThermal;

	@Override
	public void func_147500_a(TileEntity te, double x, double y, double z, float partial)
	{
		// Open doors and other tile types are not drawn.
		if (!(te instanceof TileEntityDoor) || ((TileEntityDoor) te).open) return;
		TileEntityDoor tile = (TileEntityDoor) te;
		Door door = (Door) MC3Blocks.door;
		int meta = tile.func_145832_p();
		int ind = door.getInd(tile.func_145831_w(), tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, meta);
		// ind 0 gives size 1, ind 1 to 4 gives 2, and 5 or more gives 3.
		int size = ind == 0 ? 1 : ind < 5 ? 2 : 3;
		if (!isThermal) func_147499_a(TextureMap.field_110575_b);
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Lighting is off while the faces are drawn and turned back on afterwards, so the shield
		// does not take the world's lighting.
		GL11.glDisable(GL11.GL_LIGHTING);
		drawFaces(door.getDoorIcon(tile.mode, size), meta);
		// The lock uses the same quads and is drawn after the shield, so it appears on top.
		if (tile.locked) drawFaces(door.getLockIcon(0, size), meta);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}

	/** One quad on each side of the door's plane (meta 0: x, 1: z, 2: y), just off the block faces. */
	private static void drawFaces(IIcon icon, int meta)
	{
		// A null icon draws nothing.
		if (icon == null) return;
		double u0 = icon.func_94209_e(), u1 = icon.func_94212_f(), v0 = icon.func_94206_g(), v1 = icon.func_94210_h();
		// Placed 0.002 outside the block so the quads do not fight with the block's own faces.
		double lo = -0.002, hi = 1.002;
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		// Each plane gets the quad twice, in opposite vertex order, so it shows from both sides. A
		// meta outside 0 to 2 draws nothing.
		for (double d : new double[] {lo, hi})
		{
			if (meta == 0)
			{
				t.func_78374_a(d, 0, 0, u1, v1); t.func_78374_a(d, 0, 1, u0, v1); t.func_78374_a(d, 1, 1, u0, v0); t.func_78374_a(d, 1, 0, u1, v0);
				t.func_78374_a(d, 1, 0, u1, v0); t.func_78374_a(d, 1, 1, u0, v0); t.func_78374_a(d, 0, 1, u0, v1); t.func_78374_a(d, 0, 0, u1, v1);
			}
			else if (meta == 1)
			{
				t.func_78374_a(0, 0, d, u0, v1); t.func_78374_a(1, 0, d, u1, v1); t.func_78374_a(1, 1, d, u1, v0); t.func_78374_a(0, 1, d, u0, v0);
				t.func_78374_a(0, 1, d, u0, v0); t.func_78374_a(1, 1, d, u1, v0); t.func_78374_a(1, 0, d, u1, v1); t.func_78374_a(0, 0, d, u0, v1);
			}
			else if (meta == 2)
			{
				t.func_78374_a(0, d, 0, u0, v0); t.func_78374_a(1, d, 0, u1, v0); t.func_78374_a(1, d, 1, u1, v1); t.func_78374_a(0, d, 1, u0, v1);
				t.func_78374_a(0, d, 1, u0, v1); t.func_78374_a(1, d, 1, u1, v1); t.func_78374_a(1, d, 0, u1, v0); t.func_78374_a(0, d, 0, u0, v0);
			}
		}
		t.func_78381_a();
	}
}
