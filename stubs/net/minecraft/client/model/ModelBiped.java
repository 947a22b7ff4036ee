// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public boolean field_78118_o;
}
