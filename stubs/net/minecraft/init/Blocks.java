// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// The vanilla blocks the mod names, registered (with their ItemBlocks) under "minecraft:<name>".
public class Blocks {
    public static final Block field_150350_a = add(0, "air", new Block(Material.field_151579_a) {
        @Override
        public boolean func_149662_c() { return false; }
    });
    public static final Block field_150348_b = add(1, "stone", new Block(Material.field_151576_e));
    public static final Block field_150345_g = add(6, "sapling", new NoBox(Material.field_151577_b));
    public static final Block field_150355_j = add(9, "water", new NoBox(Material.field_151586_h));
    public static final Block field_150356_k = add(10, "flowing_lava", new NoBox(Material.field_151587_i));
    public static final Block field_150353_l = add(11, "lava", new NoBox(Material.field_151587_i));
    public static final Block field_150352_o = add(14, "gold_ore", new Block(Material.field_151576_e));
    public static final Block field_150366_p = add(15, "iron_ore", new Block(Material.field_151576_e));
    public static final Block field_150365_q = add(16, "coal_ore", new Block(Material.field_151576_e));
    public static final Block field_150369_x = add(21, "lapis_ore", new Block(Material.field_151576_e));
    public static final Block field_150368_y = add(22, "lapis_block", new Block(Material.field_151576_e));
    public static final Block field_150322_A = add(24, "sandstone", new Block(Material.field_151576_e));
    public static final Block field_150343_Z = add(49, "obsidian", new Block(Material.field_151576_e));
    public static final Block field_150478_aa = add(50, "torch", new NoBox(Material.field_151594_q));
    public static final Block field_150480_ab = add(51, "fire", new NoBox(Material.field_151581_o));
    public static final Block field_150488_af = add(55, "redstone_wire", new NoBox(Material.field_151594_q));
    public static final Block field_150482_ag = add(56, "diamond_ore", new Block(Material.field_151576_e));
    /**
     * A plain block here, while Minecraft's lit furnace is a furnace with a tile entity, a facing
     * and light.
     */
    public static final Block field_150470_am = add(62, "lit_furnace", new Block(Material.field_151576_e));
    public static final Block field_150450_ax = add(73, "redstone_ore", new Block(Material.field_151576_e));
    public static final Block field_150439_ay = add(74, "lit_redstone_ore", new Block(Material.field_151576_e));
    public static final Block field_150431_aC = add(78, "snow_layer", new NoBox(Material.field_151597_y));
    public static final Block field_150432_aD = add(79, "ice", new Block(Material.field_151592_s));
    public static final Block field_150433_aE = add(80, "snow", new Block(Material.field_151577_b));
    public static final Block field_150427_aO = add(90, "portal", new NoBox(Material.field_151567_E));
    /**
     * A full cube here; Minecraft's lower slab collides as half a block.
     */
    public static final Block field_150376_bx = add(126, "wooden_slab", new Block(Material.field_151575_d));
    public static final Block field_150412_bA = add(129, "emerald_ore", new Block(Material.field_151576_e));
    public static final Block field_150451_bX = add(152, "redstone_block", new Block(Material.field_151573_f) {
        @Override
        public int func_149709_b(IBlockAccess world, int x, int y, int z, int side) { return 15; }

        @Override
        public boolean shouldCheckWeakPower(IBlockAccess world, int x, int y, int z, int side) { return false; }
    });
    public static final Block field_150449_bY = add(153, "quartz_ore", new Block(Material.field_151576_e));
    public static final Block field_150402_ci = add(173, "coal_block", new Block(Material.field_151576_e));

    /** Vanilla blocks that nothing collides with (plants, liquids, fire, torches, wires, portals, thin snow). */
    private static class NoBox extends Block {
        NoBox(Material material) { super(material); }

        @Override
        public AxisAlignedBB func_149668_a(World world, int x, int y, int z) { return null; }
    }

    private static Block add(int id, String name, Block block) {
        block.func_149663_c(name);
        Block.register(id, "minecraft:" + name, block);
        if (id != 0) Item.register(id, "minecraft:" + name, new ItemBlock(block));
        return block;
    }
}
