// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.common.util;

import java.lang.reflect.Constructor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

// New values are made through the type's public constructor whose first parameter is the name.
public class EnumHelper {
    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability) {
        return addEnum(ItemArmor.ArmorMaterial.class, name, new Class<?>[] {int.class, int[].class, int.class}, durability, reductionAmounts, enchantability);
    }

    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        return addEnum(Item.ToolMaterial.class, name, new Class<?>[] {int.class, int.class, float.class, float.class, int.class}, harvestLevel, maxUses, efficiency, damage, enchantability);
    }

    public static <T> T addEnum(Class<T> type, String name, Class<?>[] paramTypes, Object... values) {
        Class<?>[] types = new Class<?>[paramTypes.length + 1];
        Object[] args = new Object[values.length + 1];
        types[0] = String.class;
        args[0] = name;
        System.arraycopy(paramTypes, 0, types, 1, paramTypes.length);
        System.arraycopy(values, 0, args, 1, values.length);
        try {
            // This only calls the constructor, unlike Forge, which also appends the new constant
            // to the enum's list of values.
            Constructor<T> ctor = type.getDeclaredConstructor(types);
            ctor.setAccessible(true);
            return ctor.newInstance(args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new IllegalStateException("Cannot add " + name + " to " + type.getName(), e);
        }
    }
}
