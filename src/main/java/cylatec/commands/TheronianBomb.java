package cylatec.commands;

import java.util.List;

import cylatec.entity.projectile.bomb.EntityTheronianBomb;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.world.World;

/**
 * Spawns a Theronian bomb at the sender's position or at given coordinates.
 */
public class TheronianBomb extends CommandBase {

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int func_82362_a()
    {
        // Level 4 is stricter than the level 2 used by the other commands.
        return 4;
    }

    /**
     * Return the name of the command
     */
    @Override
    public String func_71517_b() {
        return "theronianbomb";
    }

    /**
     * Return the command usage string
     */
    @Override
    public String func_71518_a(ICommandSender commandSender) {
        return "commands.theronianbomb.usage";
    }

    /**
     * Process the command, create a bomb at the sender's position or the specified location
     */
    @Override
    public void func_71515_b(ICommandSender commandSender, String[] args) {
        // Only zero or three arguments are accepted. Any other count throws the usage exception.
        if ((args.length == 0 || args.length == 3)) {
            // The default position is the sender's position shifted by 0.5 on X and Z. Y is not
            // shifted.
            double x = commandSender.func_82114_b().field_71574_a + 0.5D;
            double y = commandSender.func_82114_b().field_71572_b;
            double z = commandSender.func_82114_b().field_71573_c + 0.5D;
            if (args.length == 3) {
                // The given coordinates are resolved against the defaults above, so the 0.5 shift
                // serves as their base.
                x = func_110666_a(commandSender, x, args[0]);
                y = func_110666_a(commandSender, y, args[1]);
                z = func_110666_a(commandSender, z, args[2]);
            }
            World world_obj = commandSender.func_130014_f_();
            world_obj.func_72838_d(new EntityTheronianBomb(commandSender.func_130014_f_(), x, y, z));
            func_152373_a(commandSender, this, "commands.theronianbomb.success", new Object[0]);
        }
        else
            throw new WrongUsageException("commands.theronianbomb.usage", new Object[0]);
    }

    /**
     * Adds the strings available in this command to the given list of tab completion options.
     */
    @Override
    public List func_71516_a(ICommandSender commandSender, String[] args)
    {
        // No completions are offered for any argument.
        return null;
    }

}
