// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.stats;


public class StatBase {
    public final String field_75975_e;

    public StatBase(String id) {
        field_75975_e = id;
    }

    // Registers the stat under its id; it is found again in StatList.
    public StatBase func_75971_g() {
        // Duplicates replace here, but Minecraft throws.
        StatList.field_75940_b.add(this);
        StatList.field_75942_a.put(field_75975_e, this);
        return this;
    }
}
