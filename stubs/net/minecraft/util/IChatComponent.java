// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.util;

public interface IChatComponent
{
    String func_150260_c();
}
