/*
 * A block that holds energy in a TileEntityEnergyTester and reports how full it is as a value from
 * 0 to 15 through func_149736_g. Activating it opens GUI id 1, and onLock tells the ILockable
 * logic whether the visor may lock on. Its item tooltip shows three localised lore lines.
 */
package cylatec.blocks;

import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.Main;
import cylatec.api.ILockable;
import cylatec.api.VisorType;
import cylatec.api.data.LockType;
import cylatec.client.ClientProxy;
import cylatec.init.MC3CreativeTabs;
import cylatec.tileentity.TileEntityEnergyTester;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class EnergyTester extends BlockContainer implements ILockable, IBlockTooltip {

	public EnergyTester()
	{
		super(Material.field_151573_f);
		setHarvestLevel("pickaxe", 2);
		func_149752_b(15F);
		func_149711_c(5F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149780_i);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("mc3:energy_tester");
	}
	
	@Override
	public TileEntity func_149915_a(World w, int meta) 
	{
		return new TileEntityEnergyTester();
	}
	
	@Override
	public boolean func_149740_M() { return true; }
	
	@Override
	public int func_149736_g(World w, int x, int y, int z, int s)
	{
		// The cast expects a TileEntityEnergyTester or null: null yields 0 on the next line, but a
		// tile of another class would throw.
		TileEntityEnergyTester tile = (TileEntityEnergyTester) w.func_147438_o(x, y, z);
		// Stored over maximum energy is scaled by 15F before MathHelper.func_76123_f; for example
		// 500 of 1000 stored gives 0.5 * 15 = 7.5 going into that call.
		return tile == null ? 0 : MathHelper.func_76123_f(tile.getEnergyStored(ForgeDirection.UNKNOWN) * 15F / tile.getMaxEnergyStored(ForgeDirection.UNKNOWN));
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) 
	{
		// The GUI opens only when field_72995_K is false, but the method returns true either way.
		if(!world.field_72995_K)
			player.openGui(Main.instance, 1, world, x, y, z);
		return true;
	}

	@Override
	public LockType onLock(EntityPlayer player, VisorType visormode, boolean onSide, int x, int y, int z)
	{
		// Only a lock on the block itself, not on a side, can succeed, and only with 0 energy
		// stored while the visor mode equals ClientProxy.thermal; every other case gives
		// LockType.NONE.
		if(!onSide) {
			//Tile Entity
			IEnergyReceiver t = (IEnergyReceiver) player.field_70170_p.func_147438_o(x, y, z);
			if(t.getEnergyStored(ForgeDirection.UNKNOWN) == 0 && visormode == ClientProxy.thermal)
			   return LockType.NORMAL;
		}
		return LockType.NONE;
	}

	@Override
	public List<String> scanData(EntityPlayer player) { return null; }

	@Override
	public String logbook(EntityPlayer player) { return null; }
	
	@SideOnly(Side.CLIENT)
    @Override
    public void addInformation(ItemStack is, EntityPlayer player, List list, boolean what)
    {
	    list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.tester.1"));
	    list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.tester.2"));
	    list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.tester.3"));
    }
}
