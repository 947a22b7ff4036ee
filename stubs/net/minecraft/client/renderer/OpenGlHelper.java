// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.renderer;

/** No GL context here: nothing is supported and nothing is drawn. */
public class OpenGlHelper {
    public static boolean field_148823_f;
    public static boolean field_148824_g;

    public static boolean func_148822_b() {
        return false;
    }

    public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
    }
}
