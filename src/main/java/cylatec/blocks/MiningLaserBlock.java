/*
 * Iron block for the mining laser that inherits Multiblock's invisible rendering, placement and
 * creative-tab rules. It creates its own TileEntityMiningLaserBlock, drops the mining laser item
 * and shows a three-line tooltip.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import cylatec.init.MC3Blocks;
import cylatec.tileentity.TileEntityMiningLaserBlock;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class MiningLaserBlock extends Multiblock implements IBlockTooltip
{

	public MiningLaserBlock()
	{
		super(Material.field_151573_f);
		// Needs a level-2 pickaxe to harvest.
		this.setHarvestLevel("pickaxe", 2);
		this.func_149752_b(15.0f);
		this.func_149711_c(5.0f);
		this.func_149672_a(field_149780_i);
		// The bounds start 0.25 above the floor, so the lowest quarter of the space is open.
		func_149676_a(0.0f, 0.25f, 0.0f, 1.0f, 1.0f, 1.0f);
	}
	
	@SideOnly(Side.CLIENT)
    public void  func_149651_a(IIconRegister iconRegister){
        this.field_149761_L = iconRegister.func_94245_a("mc3:mining_laser");
    }
	
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		// Replaces the TileEntityMultiblock that Multiblock would otherwise create.
		return new TileEntityMiningLaserBlock();
	}
	
	@Override
	protected ItemStack func_149644_j(int meta)
	{
		// Both the stacked-block item and the normal drop resolve to MC3Blocks.miningLaser, and
		// meta is ignored.
		return new ItemStack(MC3Blocks.miningLaser);
	}
	
	@Override
	public Item func_149650_a(int meta, Random rand, int fortune)
	{
		return Item.func_150898_a(MC3Blocks.miningLaser);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	@SuppressWarnings("rawtypes")
	public void addInformation(ItemStack item, EntityPlayer player, List list, boolean unknown)
	{
		// One aqua line followed by two gold lines, each from its own lore key.
		list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.mininglaser.1", new Object[0]));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.mininglaser.2", new Object[0]));
		list.add(EnumChatFormatting.GOLD + I18n.func_135052_a("lore.mc3.mininglaser.3", new Object[0]));
	}

}
