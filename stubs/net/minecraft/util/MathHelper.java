// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

public class MathHelper
{
    /**
     * Exact Math.sin and Math.cos here. Minecraft reads both from a 65536-entry table, so its
     * results differ slightly.
     */
    public static float func_76126_a(float a) { return (float) Math.sin(a); }

    public static float func_76134_b(float a) { return (float) Math.cos(a); }

    public static float func_76133_a(double a) { return (float) Math.sqrt(a); }

    public static int func_76128_c(double a) { return (int) Math.floor(a); }

    public static int func_76141_d(float a) { return (int) Math.floor(a); }

    public static int func_76143_f(double a) { return (int) Math.ceil(a); }

    public static int func_76123_f(float a) { return (int) Math.ceil(a); }
}
