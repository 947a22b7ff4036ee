// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

/** Keeps the registered commands by name and alias and runs command lines. */
public class CommandHandler implements ICommandManager {
    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();
    private final Random random = new Random();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        List aliases = command.func_71514_a();
        if (aliases != null)
            for (Object a : aliases) if (!commands.containsKey(a)) commands.put((String) a, command);
        return command;
    }


    /** Runs one line ("/" optional); returns how many times the command ran without error. */
    public int func_71556_a(ICommandSender sender, String line) {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        ICommand command = commands.get(words[0]);
        if (command == null) {
            tell(sender, "commands.generic.notFound");
            return 0;
        }
        if (!command.func_71519_b(sender)) {
            tell(sender, "commands.generic.permission");
            return 0;
        }
        int index = -1;
        // Any "@" argument expands here, even @p; the game expands only selectors able to match
        // several players.
        for (int i = 0; i < args.length && index < 0; i++) if (command.func_82358_a(args, i) && args[i].startsWith("@")) index = i;
        if (index < 0) return run(command, sender, args) ? 1 : 0;
        List<EntityPlayerMP> players = select(sender, args[index]);
        if (players.isEmpty()) {
            tell(sender, "commands.generic.selector.notFound", args[index]);
            return 0;
        }
        int done = 0;
        for (EntityPlayerMP p : players) {
            args[index] = p.func_70005_c_();
            if (run(command, sender, args)) done++;
        }
        return done;
    }

    private boolean run(ICommand command, ICommandSender sender, String[] args) {
        try {
            command.func_71515_b(sender, args);
            return true;
        } catch (WrongUsageException e) {
            tell(sender, "commands.generic.usage", new ChatComponentTranslation(e.getMessage(), e.func_74844_a()));
        } catch (CommandException e) {
            tell(sender, e.getMessage(), e.func_74844_a());
        } catch (RuntimeException e) {
            e.printStackTrace();
            tell(sender, "commands.generic.exception");
        }
        return false;
    }

    /** Player selectors: @p (nearest to the sender), @a (all), @r (one at random). */
    private List<EntityPlayerMP> select(ICommandSender sender, String selector) {
        List<EntityPlayerMP> all = new ArrayList<EntityPlayerMP>();
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server != null) for (Object o : server.func_71203_ab().field_72404_b) all.add((EntityPlayerMP) o);
        if (selector.equals("@a") || all.isEmpty()) return all;
        if (selector.equals("@r")) {
            int i = random.nextInt(all.size());
            return new ArrayList<EntityPlayerMP>(all.subList(i, i + 1));
        }
        // Selectors with arguments, like "@a[r=5]", match nobody here; the game filters by them.
        if (!selector.equals("@p")) return new ArrayList<EntityPlayerMP>();
        net.minecraft.util.ChunkCoordinates c = sender.func_82114_b();
        EntityPlayerMP best = null;
        for (EntityPlayerMP p : all)
            if (best == null || p.func_70092_e(c.field_71574_a, c.field_71572_b, c.field_71573_c) < best.func_70092_e(c.field_71574_a, c.field_71572_b, c.field_71573_c)) best = p;
        List<EntityPlayerMP> one = new ArrayList<EntityPlayerMP>();
        one.add(best);
        return one;
    }

    private static void tell(ICommandSender sender, String key, Object... args) {
        sender.func_145747_a(new ChatComponentTranslation(key, args));
    }
}
