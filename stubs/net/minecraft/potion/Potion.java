// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.potion;

public class Potion {
    /**
     * Only the ten effects below fill slots here, so ids such as 14 (invisibility) stay null,
     * unlike Minecraft.
     */
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76424_c = new Potion(1, false).func_76390_b("potion.moveSpeed");
    public static final Potion field_76421_d = new Potion(2, true).func_76390_b("potion.moveSlowdown");
    public static final Potion field_76422_e = new Potion(3, false).func_76390_b("potion.digSpeed");
    public static final Potion field_76420_g = new Potion(5, false).func_76390_b("potion.damageBoost");
    public static final Potion field_76430_j = new Potion(8, false).func_76390_b("potion.jump");
    public static final Potion field_76431_k = new Potion(9, true).func_76390_b("potion.confusion");
    public static final Potion field_76428_l = new Potion(10, false).func_76390_b("potion.regeneration");
    public static final Potion field_76429_m = new Potion(11, false).func_76390_b("potion.resistance");
    public static final Potion field_76426_n = new Potion(12, false).func_76390_b("potion.fireResistance");
    public static final Potion field_76427_o = new Potion(13, false).func_76390_b("potion.waterBreathing");

    public final int field_76415_H;
    private final boolean bad;
    private String name = "";

    protected Potion(int id, boolean bad) {
        field_76415_H = id;
        this.bad = bad;
        field_76425_a[id] = this;
    }

    public Potion func_76390_b(String name) { this.name = name; return this; }
    public String func_76393_a() { return name; }
    public int func_76396_c() { return field_76415_H; }
}
