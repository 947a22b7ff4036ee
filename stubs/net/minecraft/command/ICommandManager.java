// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.command;

public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String line);
}
