// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.particle;

/** Spawns no particles. */
public class EffectRenderer {
}
