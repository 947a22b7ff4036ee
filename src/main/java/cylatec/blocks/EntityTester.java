/*
 * A block that keeps two flags in its metadata: 2 marks the variant placed from item damage 1, and
 * 1 records whether the block was powered at the last neighbour change. In the damage-0 variant, a
 * change from unpowered to powered schedules a tick, and that tick runs updateLogic on the
 * TileEntityEntityTester; func_149736_g then reports that tile's lastCheck. Placement, pick-block
 * and the creative list map item damage 0 and 1 to metadata 0 and 2. Activation by a player with
 * field_75098_d set sends the tile in a MetroidEntityTesterPacket.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import cylatec.Main;
import cylatec.init.MC3CreativeTabs;
import cylatec.networking.MetroidEntityTesterPacket;
import cylatec.tileentity.TileEntityEntityTester;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityTester extends BlockContainer implements IBlockTooltip
{
	public EntityTester()
	{
		super(Material.field_151573_f);
		func_149672_a(Block.field_149780_i);
		func_149722_s();
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	@SideOnly(Side.CLIENT)
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		// Both variants are listed, damage 0 and damage 1.
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}


	@Override
	public boolean func_149740_M() { return true; }

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
		if(!world.field_72995_K)
		{
			// Blocks carrying the 2 flag return here, so only the damage-0 variant tracks power
			// changes.
			if((world.func_72805_g(x, y, z) & 2) != 0)
				return;
			// Bit 1 holds the previous powered state, so a tick is scheduled only on a
			// false-to-true change: meta 0 while powered becomes 1 and schedules, meta 1 while
			// unpowered becomes 0, and staying powered does nothing.
			boolean flag = world.func_72864_z(x, y, z);
			int l = world.func_72805_g(x, y, z);
			boolean flag1 = (l & 1) != 0;
			if(flag && !flag1)
			{
				world.func_72921_c(x, y, z, l | 1, 4);
				world.func_147464_a(x, y, z, this, func_149738_a(world));
			} else if(!flag && flag1)
			{
				world.func_72921_c(x, y, z, l & ~1, 4);
			}
		}
	}

	@Override
	public int func_149738_a(World world)
	{
		// This is the delay used when the neighbour handler schedules the tick.
		return 1;
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		if(te instanceof TileEntityEntityTester)
		{
			TileEntityEntityTester tile = (TileEntityEntityTester) te;
			tile.updateLogic();
		}
	}
	
	@Override
	public int func_149736_g(World world, int x, int y, int z, int dir)
	{
		TileEntity te = world.func_147438_o(x, y, z);
		if(te instanceof TileEntityEntityTester)
		{
			TileEntityEntityTester tile = (TileEntityEntityTester) te;
			return tile.lastCheck;
		}
		// Gives 0 when no TileEntityEntityTester is at the position.
		return 0;
	}
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityEntityTester();
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		this.field_149761_L = iconRegister.func_94245_a("mc3:entitytester");
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float x2, float y2, float z2)
	{
		// The client side always returns true, and the server side returns true only when the
		// packet is sent.
		if(player.field_70170_p.field_72995_K) return true;
		// Only an EntityPlayerMP whose field_71075_bZ.field_75098_d is true receives the packet;
		// any other player gets false.
		if(player instanceof EntityPlayerMP && player.field_71075_bZ.field_75098_d)
		{
			TileEntity tile = world.func_147438_o(x, y, z);
			if(tile instanceof TileEntityEntityTester)
			{
				Main.network.sendTo(new MetroidEntityTesterPacket((TileEntityEntityTester) tile), (EntityPlayerMP) player);
				return true;
			}
		}
		return false;
	}
	
	@Override
    public void addInformation(ItemStack is, EntityPlayer player, List list, boolean what)
    {
		list.add((I18n.func_135052_a("lore.mc3.entitytester")));
		// Damage 0 shows the rising-edge lore line, and any other damage shows the continuous one.
		if(is.func_77960_j() == 0)
			list.add(I18n.func_135052_a("lore.mc3.entitytester.risingedge"));
		else
			list.add(I18n.func_135052_a("lore.mc3.entitytester.continuous"));
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
    {
        // The 2 flag is turned back into item damage and the powered bit is ignored: meta 3 gives
        // damage 1, meta 1 gives damage 0.
        return new ItemStack(this, 1, (world.func_72805_g(x, y, z) & 2) > 0 ? 1 : 0);
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack is)
    {
        int meta = is.func_77960_j();
        // Damage 1 becomes metadata 2 and anything else becomes 0, so a newly placed block always
        // starts with the powered bit clear.
        world.func_72921_c(x, y, z, (meta == 1) ? 2 : 0, 2);
    }

}
