// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.Loader;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * Writes blocks, items and tile entity classes straight into the game's tables under the active
 * mod id. Recipes are only kept in the recipes list, whereas FML builds each one and adds it to
 * the crafting manager.
 */
public class GameRegistry {
    /** Recipes as added: {output, "shaped"/"shapeless"/"smelting", inputs...}. */
    public static final List<Object[]> recipes = new ArrayList<Object[]>();
    private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

    private static String prefixed(String name) { return Loader.instance().activeModId() + ":" + name; }

    public static Item registerItem(Item item, String name) {
        Item.register(prefixed(name), item);
        return item;
    }

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name, Object... itemCtorArgs) {
        int id = Block.register(prefixed(name), block);
        if (itemClass != null) Item.register(id, prefixed(name), makeItemBlock(itemClass, block, itemCtorArgs));
        return block;
    }

    private static ItemBlock makeItemBlock(Class<? extends ItemBlock> cls, Block block, Object[] args) {
        Object[] all = new Object[args.length + 1];
        all[0] = block;
        System.arraycopy(args, 0, all, 1, args.length);
        for (Constructor<?> c : cls.getConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length != all.length) continue;
            boolean fits = true;
            for (int i = 0; i < p.length && fits; i++) fits = all[i] == null ? !p[i].isPrimitive() : MethodType.methodType(p[i]).wrap().returnType().isInstance(all[i]);
            if (!fits) continue;
            try {
                return (ItemBlock) c.newInstance(all);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not build " + cls.getName(), e);
            }
        }
        throw new IllegalArgumentException("No constructor of " + cls.getName() + " fits " + all.length + " arguments");
    }

    @SuppressWarnings("unchecked")
    public static void registerTileEntity(Class<? extends TileEntity> cls, String id) {
        if (TileEntity.field_145855_i.containsKey(id)) throw new IllegalArgumentException("Duplicate tile entity id " + id);
        TileEntity.field_145855_i.put(id, cls);
        TileEntity.field_145853_j.put(cls, id);
    }

    public static void addRecipe(ItemStack output, Object... params) { recipes.add(recipe(output, "shaped", params)); }




    private static Object[] recipe(ItemStack output, String kind, Object[] params) {
        Object[] r = new Object[params.length + 2];
        r[0] = output;
        r[1] = kind;
        System.arraycopy(params, 0, r, 2, params.length);
        return r;
    }



    /**
     * Nothing here adds to fuelHandlers, so this returns 0, unlike FML, where registerFuelHandler
     * fills the list.
     */
    public static int getFuelValue(ItemStack stack) {
        int fuel = 0;
        for (IFuelHandler h : fuelHandlers) fuel = Math.max(fuel, h.getBurnTime(stack));
        return fuel;
    }
}
