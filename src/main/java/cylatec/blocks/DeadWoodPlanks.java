/*
 * A plain wooden building block in the mod's creative tab, with a single texture registered on the
 * client.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.init.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;

public class DeadWoodPlanks extends Block {
    public DeadWoodPlanks() {
        super(Material.field_151575_d);
        // Hardness 2 first lifts resistance to 10 (five times hardness); the next call then
        // replaces it with 5, stored by the base class as 15.
        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
        this.func_149672_a(field_149766_f);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a("mc3:dead_wood_planks");
    }
}
