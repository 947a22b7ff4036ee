package cylatec.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.UUID;

import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Places a ship on the clicked block. The owner comes from the stack's tag (written when an owner
 * breaks their ship), else it is the placing player.
 */
public class Ship extends Item
{
	public Ship()
	{
		this.field_77777_bU = 1;
		this.func_77637_a(MC3CreativeTabs.MetroidCubedDecor);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister)
	{
		this.field_77791_bV = iconRegister.func_94245_a("mc3:ship");
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// The client reports success and leaves spawning to the server.
		if (world.field_72995_K)
			return true;
		EntityMetroidShip ship = new EntityMetroidShip(world);
		// Centred on the clicked block, standing on its top face and facing the player's yaw.
		ship.func_70012_b(x + 0.5D, y + 1.0D, z + 0.5D, player.field_70177_z, 0.0F);
		// Only where the ship fits, as the command visor marks a landing spot.
		if (!world.func_72945_a(ship, ship.func_70046_E()).isEmpty())
			return false;
		NBTTagCompound tag = stack.func_77978_p();
		// Both UUID halves must be stored as longs (tag type 4) to restore the owner. The name is
		// optional and may be null.
		if (tag != null && tag.func_150297_b("ownerLeast", 4) && tag.func_150297_b("ownerMost", 4))
			ship.setOwner(new UUID(tag.func_74763_f("ownerMost"), tag.func_74763_f("ownerLeast")), tag.func_74764_b("owner") ? tag.func_74779_i("owner") : null);
		else
			ship.setOwner(player.func_146103_bH().getId(), player.func_70005_c_());
		world.func_72838_d(ship);
		// The stack is kept when field_75098_d is set.
		if (!player.field_71075_bZ.field_75098_d)
			--stack.field_77994_a;
		return true;
	}
}
