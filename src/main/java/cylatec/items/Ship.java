package cylatec.items;

import java.util.UUID;

import cylatec.entity.item.EntityMetroidShip;
import cylatec.init.MC3CreativeTabs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Places the ship on the block used on. The owner comes from the stack (as a ship drops itself),
 * or is the placing player.
 */
public class Ship extends Item
{
    public Ship()
    {
        this.field_77777_bU = 1;
        this.func_77637_a(MC3CreativeTabs.MetroidCubedWeapons);
        this.func_111206_d("mc3:ship");
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        if (world.field_72995_K) return true;
        EntityMetroidShip ship = new EntityMetroidShip(world);
        ship.func_70012_b(x + 0.5D, y + 1.0D, z + 0.5D, player.field_70177_z, 0.0F);
        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null && tag.func_74764_b("ownerMost"))
            ship.setOwner(new UUID(tag.func_74763_f("ownerMost"), tag.func_74763_f("ownerLeast")), tag.func_74764_b("owner") ? tag.func_74779_i("owner") : null);
        else
            ship.setOwner(player.func_146103_bH().getId(), player.func_146103_bH().getName());
        world.func_72838_d(ship);
        --stack.field_77994_a;
        return true;
    }
}
