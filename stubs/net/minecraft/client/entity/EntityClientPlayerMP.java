// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/** The local player on the client. */
public class EntityClientPlayerMP extends EntityPlayerSP {
    public EntityClientPlayerMP(Minecraft mc, World world, String name) {
        super(mc, world, name);
    }
}
