// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** The client's copy of a world. */
public class WorldClient extends World {
    public WorldClient(int dimension) {
        super(dimension);
        field_72995_K = true;
    }
}
