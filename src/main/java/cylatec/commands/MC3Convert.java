/*
 * Converts entities near the sender, or inside a given box, through DimensionHandler.convert,
 * limited to entity names from a list of types. The argument count selects the mode. Six or seven
 * arguments give two corners of a box. One, two, four or five give a radius around the sender or
 * around given coordinates. The last optional argument is a comma-separated type list that
 * replaces DimensionHandler.getTypes(). Matching entities are converted one by one, and counts of
 * successes and failures are reported back.
 */
package cylatec.commands;

import java.util.ArrayList;
import java.util.List;

import cylatec.dimensions.DimensionHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class MC3Convert extends CommandBase {

    @Override
    public String func_71517_b() {
        return "mc3convert";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public String func_71518_a(ICommandSender commandSender) {
        return "commands.mc3convert.usage";
    }

    @Override
    public void func_71515_b(ICommandSender commandSender, String[] args) {
        // The accepted counts are 1, 2, 4, 5, 6 and 7; 0, 3 and anything above 7 are rejected.
        if (args.length != 1 && args.length != 2 && (args.length < 4 || args.length > 7)) {
            throw new WrongUsageException("commands.mc3convert.usage", new Object[0]);
        }
        else {
            World world_obj = commandSender.func_130014_f_();
            String[] types = DimensionHandler.getTypes();
            List<Entity> entities = new ArrayList<Entity>();
            if (args.length >= 6) {
                // Each coordinate is resolved against the sender's block position as base, with
                // the base centered in X and Z.
                double x1 = func_110666_a(commandSender, commandSender.func_82114_b().field_71574_a + 0.5D, args[0]);
                double y1 = func_110666_a(commandSender, commandSender.func_82114_b().field_71572_b, args[1]);
                double z1 = func_110666_a(commandSender, commandSender.func_82114_b().field_71573_c + 0.5D, args[2]);
                double x2 = func_110666_a(commandSender, commandSender.func_82114_b().field_71574_a + 0.5D, args[3]);
                double y2 = func_110666_a(commandSender, commandSender.func_82114_b().field_71572_b, args[4]);
                double z2 = func_110666_a(commandSender, commandSender.func_82114_b().field_71573_c + 0.5D, args[5]);
                // Using min and max lets the two corners be given in either order.
                AxisAlignedBB bb = AxisAlignedBB.func_72330_a(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
                entities.addAll(world_obj.func_72839_b(null, bb));
                if(args.length == 7) {
                    types = args[6].split(",");
                }
            }
            else {
                // The center defaults to the sender's position; only the four- and five-argument
                // forms replace it.
                double x = commandSender.func_82114_b().field_71574_a + 0.5D;
                double y = commandSender.func_82114_b().field_71572_b;
                double z = commandSender.func_82114_b().field_71573_c + 0.5D;
                if (args.length >= 4) {
                    x = func_110666_a(commandSender, x, args[0]);
                    y = func_110666_a(commandSender, y, args[1]);
                    z = func_110666_a(commandSender, z, args[2]);
                    if(args.length == 5) {
                        types = args[4].split(",");
                    }
                }
                else if(args.length == 2) {
                    types = args[1].split(",");
                }
                // The radius is the fourth argument when coordinates are given and the first
                // argument otherwise; its sign is dropped.
                double r = Math.abs(func_82363_b(commandSender, args[args.length >= 4 ? 3 : 0]));
                AxisAlignedBB bb = AxisAlignedBB.func_72330_a(x - r, y - r, z - r, x + r, y + r, z + r);
                // The box only narrows the search. Entities in its corners are then dropped by
                // comparing func_70092_e against the squared radius, so an r of 3 is tested
                // against 9.
                r *= r;
                List<Entity> entities2 = world_obj.func_72839_b(null, bb);
                for (Entity entity: entities2) {
                    if(entity.func_70092_e(x, y, z) <= r) {
                        entities.add(entity);
                    }
                }
            }
            int convertSuccesses = 0;
            int convertFailures = 0;
            for (Entity entity: entities) {
                String name = entity.func_70022_Q();
                // Entities whose name comes back null are never converted or counted.
                if (name == null) {
                    continue;
                }
                for (String type: types) {
                    if (name.equals(type)) {
                        // Entity is of an approved type
                        Entity spawned = DimensionHandler.convert(entity, world_obj);
                        if (spawned != null) {
                            convertSuccesses++;
                        }
                        else {
                            convertFailures++;
                        }
                        // Stopping at the first match keeps a type listed twice from converting
                        // the same entity twice.
                        break;
                    }
                }
            }
            // The success and failure messages can both be sent; the none message appears only
            // when no entity matched any type.
            if (convertSuccesses > 0 || convertFailures > 0) {
                if (convertSuccesses > 0) {
                    func_152373_a(commandSender, this, "commands.mc3convert.success", new Object[] {convertSuccesses});
                }
                if (convertFailures > 0) {
                    func_152373_a(commandSender, this, "commands.mc3convert.failure", new Object[] {convertFailures});
                }
            }
            else {
                func_152373_a(commandSender, this, "commands.mc3convert.none", new Object[0]);
            }
        }
    }

    @Override
    public List func_71516_a(ICommandSender commandSender, String[] args) {
        // Argument counts 2, 5 and 7 are the positions where the type list goes, so type names are
        // offered only there.
        return args.length == 2 || args.length == 5 || args.length == 7 ? func_71530_a(args, DimensionHandler.getTypes()): null;
    }
}
