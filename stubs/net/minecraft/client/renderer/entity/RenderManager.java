// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.settings.GameSettings;

/** The viewer's state that entity renderers read. */
public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();
    public GameSettings field_78733_k;
    public float field_78735_i;
    public float field_78732_j;
}
