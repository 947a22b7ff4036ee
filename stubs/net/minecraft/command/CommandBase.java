// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

public abstract class CommandBase implements ICommand {
    /** Operator level the sender needs; 4 unless a command says less. */
    public int func_82362_a() { return 4; }

    public List func_71514_a() { return null; }

    public boolean func_71519_b(ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }

    public List func_71516_a(ICommandSender sender, String[] args) { return null; }

    public boolean func_82358_a(String[] args, int index) { return false; }

    public int compareTo(Object o) { return func_71517_b().compareTo(((ICommand) o).func_71517_b()); }


    public static double func_82363_b(ICommandSender sender, String s) {
        try {
            double d = Double.parseDouble(s);
            if (!Double.isNaN(d) && !Double.isInfinite(d)) return d;
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new NumberInvalidException("commands.generic.num.invalid", s);
    }

    /** A coordinate: "~" or "~n" is relative to base, anything else is absolute. */
    public static double func_110666_a(ICommandSender sender, double base, String s) {
        // No 0.5 is added to whole absolute values, unlike the game.
        if (!s.startsWith("~")) return func_82363_b(sender, s);
        return s.length() == 1 ? base : base + func_82363_b(sender, s.substring(1));
    }


    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        // Names only; the game also resolves selectors like @p here.
        EntityPlayerMP p = server == null ? null : server.func_71203_ab().func_152612_a(name);
        if (p == null) throw new PlayerNotFoundException();
        return p;
    }

    /** The options that start with the last argument (ignoring case). */
    public static List func_71530_a(String[] args, String... options) {
        String last = args[args.length - 1].toLowerCase();
        List<String> out = new ArrayList<String>();
        for (String o : options) if (o.toLowerCase().startsWith(last)) out.add(o);
        return out;
    }

    /** Tells the sender (and the server log) that the command did something. */
    public static void func_152373_a(ICommandSender sender, ICommand command, String key, Object... args) {
        System.out.println("[" + sender.func_70005_c_() + ": " + key + " " + java.util.Arrays.toString(args) + "]");
        sender.func_145747_a(new ChatComponentTranslation(key, args));
    }
}
