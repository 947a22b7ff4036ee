/*
 * Registered as mc3win, the command takes an optional credits key, defaulting to prime_1, and an
 * optional player name. Without a name, the sender itself is the target if it is a player. Any
 * exception in the main block is caught and answered with the usage message instead of
 * propagating. Tab completion offers credits names for the first argument and func_71213_z names
 * for the second.
 */
package cylatec.commands;

import java.util.List;
import java.util.Set;

import cylatec.Main;
import cylatec.api.data.CreditsRegistry;
import cylatec.networking.MetroidWinGamePacket;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Passes a player to func_72900_e on the player's world, then sends that player a win packet with a
 * credits key.
 */
public class MC3Win extends CommandBase {

	@Override
	public String func_71517_b() 
	{
		return "mc3win";
	}

	@Override
	public String func_71518_a(ICommandSender icommandsender)
	{
		return "commands.mc3win.usage";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_71515_b(ICommandSender commandSender, String[] args)
	{
		// A sender that is not a player and gives fewer than two arguments leaves the target null;
		// that fails inside the try block below and ends in the usage reply.
		EntityPlayerMP target = args.length < 2 ? (commandSender instanceof EntityPlayerMP ? (EntityPlayerMP)commandSender : null) : func_82359_c(commandSender, args[1]);
		
		try {

			String key = "prime_1";

			if (args.length > 0)
				key = args[0];

			// Out of the world first: the client may answer with MetroidRespawnPacket at once.
			target.field_70170_p.func_72900_e(target);
			Main.network.sendTo(new MetroidWinGamePacket(key), target);
			
			func_152373_a(commandSender, this, "commands.mc3win.success", new Object[] { key, target.func_70005_c_() });
			
		}catch (Exception e){
			
			func_152373_a(commandSender, this, "commands.mc3win.usage", new Object[0]);
			
		}
	}

    @Override
    public List func_71516_a(ICommandSender sender, String[] args)
    {
        if (args.length == 1)
        {
            Set<String> names = CreditsRegistry.getNames();
            return func_71530_a(args, names.toArray(new String[names.size()]));
        }
        else if (args.length == 2)
            return func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z());
        else
            return null;
    }
	
	@Override
    public boolean func_82358_a(String[] args, int i)
    {
        // Only index 1, the player-name argument, makes this override return true.
        return i == 1;
    }

}
