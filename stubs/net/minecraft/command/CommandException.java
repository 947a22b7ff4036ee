// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.command;

/** A command failed: the message is a translation key, shown to the sender with its arguments. */
public class CommandException extends RuntimeException {
    private final Object[] errorObjects;

    public CommandException(String key, Object... args) {
        super(key);
        errorObjects = args;
    }

    public Object[] func_74844_a() { return errorObjects; }
}
