/*
 * Applies damage to living entities in registered dark and heat dimensions, and now and then swaps
 * mobs in light dimensions for their dark counterparts. damageEntity checks each hazard on its
 * own, so one entity can take both in the same call. update scans every server world and hands
 * chosen entities to convert. convert spawns the replacement by reflection and copies the old
 * entity's saved data into it. getTypes lists the entity names of the classes that can be
 * converted.
 */
package cylatec.dimensions;

import java.util.ArrayList;
import java.util.List;

import cylatec.CommonProxy;
import cylatec.MC3Data;
import cylatec.Main;
import cylatec.api.MC3CommandPass;
import cylatec.api.data.DimensionRegistry;
import cylatec.api.entity.IEntityNether;
import cylatec.init.MC3DamageSources;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class DimensionHandler
{
    public static void damageEntity(EntityLivingBase entity)
    {
        int dimID = entity.field_71093_bK;

        //Dark Dimensions
        if(MC3Data.get(entity).darkRes <= 0 && !CommonProxy.darkaethermobs.contains(entity.func_70022_Q()) && DimensionRegistry.darkdims.containsKey(dimID))
        {
            // The per-dimension damage comes straight from the registry. For example, 5.0 becomes
            // 1.0 for a player with hasDark only, and 0 if the player also has hasLight.
            float dmg = DimensionRegistry.darkdims.get(dimID);

            if(entity instanceof EntityPlayer && MC3CommandPass.instance.hasDark((EntityPlayer) entity))
            {
                if(entity instanceof EntityPlayer && MC3CommandPass.instance.hasLight((EntityPlayer) entity))
                    dmg = 0;
                else
                    dmg *= 0.2f;
            }

            // A value of zero or less skips the call, which covers players who have both hasDark
            // and hasLight.
            if(dmg > 0)
                MC3EntityHelper.damageEntity(entity, MC3DamageSources.darkdamage, dmg);
        }

        //Heat Dimensions
        if((!(entity instanceof IEntityNether) || ((IEntityNether) entity).takeDamageInNether()) && !CommonProxy.nethermobs.contains(entity.func_70022_Q()) && DimensionRegistry.heatdims.containsKey(dimID) && !entity.func_70045_F())
            if(!(entity instanceof EntityPlayer && MC3CommandPass.instance.hasVaria((EntityPlayer) entity)))
                MC3EntityHelper.damageEntity(entity, MC3DamageSources.heatdamage, DimensionRegistry.heatdims.get(dimID));
    }

    public static void update()
    {
        //Convert mobs in light worlds
        for(WorldServer world : MinecraftServer.func_71276_C().field_71305_c)
        {
            if(DimensionRegistry.lightdims.containsKey(world.field_73011_w.field_76574_g))
            {
                // The world's entity collection is copied first, so any changes convert makes to
                // the world don't happen while that collection is being iterated.
                List<Entity> list = new ArrayList<Entity>();
                list.addAll(world.field_72996_f);

                for(Entity entity : list)
                    if(DimensionRegistry.lightToDark.containsKey(entity.getClass()) && Math.random() < 0.0001)
                        convert(entity, world);
            }
        }
    }

    public static Entity convert(Entity entity, World world)
    {
        try
        {
            EntityLivingBase entityLiving = null;
            if(entity instanceof EntityLivingBase)
                entityLiving = (EntityLivingBase) entity;
            BaseAttributeMap attr = entityLiving != null ? entityLiving.func_110140_aT() : null;

            // The target class must have a public constructor that takes a World; otherwise the
            // exception path returns null.
            Entity entity2 = DimensionRegistry.lightToDark.get(entity.getClass()).getConstructor(World.class).newInstance(world);

            // The old entity's saved data becomes the starting data for the new one, so state
            // carries over.
            NBTTagCompound tag = new NBTTagCompound();
            entity.func_70109_d(tag);
            entity.func_70106_y();

            if(entityLiving != null)
            {
                BaseAttributeMap attr2 = ((EntityLivingBase) entity2).func_110140_aT();
                // The ratio of the new field_111267_a attribute value to the old one. For example,
                // 30 over 20 gives 1.5.
                float multiplier = (float) (attr2.func_111151_a(SharedMonsterAttributes.field_111267_a).func_111126_e() / attr.func_111151_a(SharedMonsterAttributes.field_111267_a).func_111126_e());

                // The new entity's attributes replace the copied ones so the old entity's values
                // don't override them.
                tag.func_74782_a("Attributes", SharedMonsterAttributes.func_111257_a(attr2));
                tag.func_74776_a("HealF", entityLiving.func_110143_aJ() * multiplier);
                // With a multiplier of 1.5 and 7 health, HealF becomes 10.5 and Health becomes
                // ceil(10.5), which is 11.
                tag.func_74777_a("Health", (short) (int) Math.ceil((double) entityLiving.func_110143_aJ() * multiplier));
            }

            entity2.func_70020_e(tag);
            world.func_72838_d(entity2);

            return entity2;
        } catch(Exception e)
        {
            Main.logger.error("Failed to convert mob!");
            return null;
        }
    }

    public static String[] getTypes()
    {
        String[] types = new String[DimensionRegistry.lightToDark.size()];
        // The array order follows the map's key set, and each slot is filled by looking up that
        // class in EntityList.field_75626_c.
        Class[] classes = DimensionRegistry.lightToDark.keySet().toArray(new Class[types.length]);
        for(int i = 0; i < types.length; i++)
            types[i] = (String) EntityList.field_75626_c.get(classes[i]);
        return types;
    }
}
