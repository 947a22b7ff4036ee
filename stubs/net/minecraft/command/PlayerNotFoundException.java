// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException() { super("commands.generic.player.notFound"); }
}
