// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

public enum EnumChatFormatting
{
    DARK_BLUE('1'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), OBFUSCATED('k');

    private final char code;

    EnumChatFormatting(char code)
    {
        this.code = code;
    }

    public String toString() { return "\u00a7" + code; }
}
