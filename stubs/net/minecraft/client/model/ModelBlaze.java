// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.model;

public class ModelBlaze extends ModelBase {
    /** The model's layout version; renderers rebuild the model when it changes. */
    public int func_78104_a() {
        return 8;
    }
}
