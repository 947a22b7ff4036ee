// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

import net.minecraft.client.resources.I18n;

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

    /** The translated line: the language table's text for the key, formatted with the arguments (a component as its text). */
    public String func_150260_c()
    {
        // Minecraft translates with StatCollector, not the client-only I18n.
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            shown[i] = args[i] instanceof IChatComponent ? ((IChatComponent) args[i]).func_150260_c() : args[i];
        return I18n.func_135052_a(key, shown);
    }

    public String toString() { return func_150260_c(); }
}
