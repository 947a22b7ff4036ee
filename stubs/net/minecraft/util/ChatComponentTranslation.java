// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

import java.util.Arrays;

public class ChatComponentTranslation implements IChatComponent
{
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args)
    {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() { return key; }

    public Object[] func_150271_j() { return args; }

    public String func_150260_c()
    {
        return args.length == 0 ? key : key + " " + Arrays.toString(args);
    }

    public String toString() { return func_150260_c(); }
}
