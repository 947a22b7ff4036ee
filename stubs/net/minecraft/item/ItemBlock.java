// Stand-in for Minecraft 1.7.10 (with Forge's placeBlockAt): only what this mod calls.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
    }

    @Override
    public ItemBlock func_77655_b(String name) { super.func_77655_b(name); return this; }
    @Override
    public String func_77658_a() { return field_150939_a.func_149739_a(); }
    @Override
    public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }
    @Override
    public void func_150895_a(Item item, CreativeTabs tab, List list) { field_150939_a.func_149666_a(item, tab, list); }
    @Override
    public IIcon func_77617_a(int damage) { return field_150939_a.func_149691_a(1, damage); }
    /**
     * Empty in this stub, where Minecraft's ItemBlock registers an item icon for the block.
     */
    @Override
    public void func_94581_a(IIconRegister register) {}

    // Places the block against the clicked side and uses up one item.
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Unlike Minecraft, this stub checks neither whether the player may edit the spot nor the
        // world's height limit, and plays no placement sound.
        if (!world.func_147439_a(x, y, z).isReplaceable(world, x, y, z)) {
            if (side == 0) y--; else if (side == 1) y++; else if (side == 2) z--; else if (side == 3) z++; else if (side == 4) x--; else x++;
        }
        if (stack.field_77994_a == 0 || !field_150939_a.func_149705_a(world, x, y, z, side, stack)) return false;
        int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
        if (placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, meta)) stack.field_77994_a--;
        return true;
    }

    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        if (!world.func_147465_d(x, y, z, field_150939_a, meta, 3)) return false;
        if (world.func_147439_a(x, y, z) == field_150939_a) {
            field_150939_a.func_149689_a(world, x, y, z, player, stack);
            field_150939_a.func_149714_e(world, x, y, z, meta);
        }
        return true;
    }
}
