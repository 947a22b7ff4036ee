// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    public static final ResourceLocation field_110314_b = new ResourceLocation("textures/entity/steve.png");

    public AbstractClientPlayer(World world, String name) {
        super(world, name);
    }

    /** No skins are downloaded: every player wears the default one. */
    public ResourceLocation func_110306_p() {
        return field_110314_b;
    }
}
