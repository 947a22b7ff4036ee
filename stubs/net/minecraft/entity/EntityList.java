// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityList {
    public static Map field_75625_b = new HashMap();
    public static Map field_75626_c = new HashMap();
    public static Map field_75623_d = new HashMap();
    public static Map field_75624_e = new HashMap();

    static {
        // The vanilla entities that have stand-ins, under their vanilla names and ids.
        func_75618_a(net.minecraft.entity.item.EntityItem.class, "Item", 1);
        func_75618_a(net.minecraft.entity.item.EntityXPOrb.class, "XPOrb", 2);
        func_75618_a(net.minecraft.entity.projectile.EntityArrow.class, "Arrow", 10);
        func_75618_a(net.minecraft.entity.monster.EntityCreeper.class, "Creeper", 50);
        func_75618_a(net.minecraft.entity.monster.EntitySkeleton.class, "Skeleton", 51);
        func_75618_a(net.minecraft.entity.monster.EntityZombie.class, "Zombie", 54);
        func_75618_a(net.minecraft.entity.monster.EntityEnderman.class, "Enderman", 58);
        func_75618_a(net.minecraft.entity.monster.EntitySilverfish.class, "Silverfish", 60);
        func_75618_a(net.minecraft.entity.monster.EntityBlaze.class, "Blaze", 61);
        func_75618_a(net.minecraft.entity.passive.EntityCow.class, "Cow", 92);
    }

    @SuppressWarnings("unchecked")
    public static void func_75618_a(Class cls, String name, int id) {
        field_75625_b.put(name, cls);
        field_75626_c.put(cls, name);
        field_75623_d.put(id, cls);
        field_75624_e.put(cls, id);
    }

    public static Entity func_75620_a(String name, World world) {
        Class<?> cls = (Class<?>) field_75625_b.get(name);
        if (cls == null) return null;
        try {
            return (Entity) cls.getConstructor(World.class).newInstance(world);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The entity named by the tag's "id", loaded from the tag. */
    public static Entity func_75615_a(NBTTagCompound tag, World world) {
        // Vanilla logs a warning when the id is unknown, while this stub just returns null.
        Entity entity = func_75620_a(tag.func_74779_i("id"), world);
        if (entity != null) entity.func_70020_e(tag);
        return entity;
    }

    public static String func_75621_b(Entity entity) { return (String) field_75626_c.get(entity.getClass()); }
    public static Class func_90035_a(int id) { return (Class) field_75623_d.get(id); }
}
