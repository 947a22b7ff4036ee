// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

/** No language files are loaded: a key translates to itself, with its arguments after it. */
public class StatCollector
{
    public static String func_74838_a(String key) { return key; }

    public static String func_74837_a(String key, Object... args)
    {
        StringBuilder sb = new StringBuilder(key);
        for (Object arg : args) sb.append(' ').append(arg);
        return sb.toString();
    }
}
