/*
 * Invisible, unbreakable glass-material block that gives off full light and has no collision and
 * no rendering.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Invisible light source
 */
public class LightSource extends Block {

    public LightSource() {
        super(Material.field_151592_s);
        // Full light level, registered under the lightgem name and made unbreakable.
        func_149647_a(MC3CreativeTabs.MetroidCubedDecor).func_149672_a(field_149778_k).func_149715_a(1.0F).func_149663_c("lightgem").func_149722_s();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister){
        field_149761_L = iconRegister.func_94245_a("mc3:lightsource");
    }

    @Override
	@SideOnly(Side.CLIENT)
    public int func_149645_b(){
        // Render type -1 skips world rendering, which is what makes the block invisible; the world
        // renderer never draws the icon registered above.
        return -1;
    }

    @Override
	@SuppressWarnings("rawtypes")
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List aabbs, Entity collidingEntity){}

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
    {
        return null;
    }

    @Override
    public boolean func_149662_c(){
        // Not opaque, so neighbouring faces still render beside it.
        return false;
    }

    @Override
    public boolean func_149686_d(){
        return false;
    }
}
