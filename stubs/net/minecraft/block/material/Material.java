// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, true);
    public static final Material field_151577_b = new Material(true, true, false);
    public static final Material field_151575_d = new Material(true, true, false);
    public static final Material field_151576_e = new Material(true, true, false);
    public static final Material field_151573_f = new Material(true, true, false);
    public static final Material field_151586_h = new MaterialLiquid();
    public static final Material field_151587_i = new MaterialLiquid();
    public static final Material field_151581_o = new Material(false, false, true);
    public static final Material field_151592_s = new Material(true, false, false);
    public static final Material field_151594_q = new Material(false, false, false);
    public static final Material field_151597_y = new Material(false, false, true);
    public static final Material field_151567_E = new Material(false, false, false);
    public static final Material field_76233_E = new Material(true, false, false);

    /**
     * Unlike Minecraft's materials, these keep no flammability, tool requirement or push
     * behaviour; only solidity, opacity and replaceability exist here.
     */
    private final boolean solid, opaque, replaceable;

    protected Material(boolean solid, boolean opaque, boolean replaceable) {
        this.solid = solid; this.opaque = opaque; this.replaceable = replaceable;
    }

    public boolean func_76224_d() { return false; }
    public boolean func_76220_a() { return solid; }
    public boolean func_76230_c() { return solid; }
    public boolean func_76218_k() { return opaque; }
    public boolean func_76222_j() { return replaceable; }
}
