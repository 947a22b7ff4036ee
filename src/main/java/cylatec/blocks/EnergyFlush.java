/*
 * An iron block that needs a pickaxe to mine and whose behaviour lives in the
 * TileEntityEnergyFlush created for each placed block. The block itself sets only its mining
 * stats, texture, creative tab and a two-line tooltip.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityEnergyFlush;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class EnergyFlush extends BlockContainer implements IBlockTooltip {
    public EnergyFlush() {
        super(Material.field_151573_f);
        // Needs a pickaxe of harvest level 2 or higher.
        this.setHarvestLevel("pickaxe", 2);
        // Resistance 15 is stored by the base class as 45; hardness 5 afterwards would only raise
        // it to 25, so 45 stays.
        this.func_149752_b(15.0F);
        this.func_149711_c(5.0F);
        this.func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
        this.func_149672_a(field_149780_i);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a("mc3:energy_drain");
    }

    public TileEntity func_149915_a(World world, int meta) {
        // Each placed block gets a fresh tile entity instance.
        return new TileEntityEnergyFlush();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean flag) {
        // Two separate localized lines, each in aqua, so each shows as its own tooltip row.
        list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.flush.1"));
        list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.flush.2"));
    }
}
