/*
 * Static helpers that act on Entity and EntityLivingBase from inside the net.minecraft.entity
 * package, which gives them that package's access. setSize and jump each forward a single call.
 * damageEntity is a self-contained damage routine. It first runs player-only gates and difficulty
 * scaling, then the shared living-entity path. That path applies the amount, broadcasts a
 * MetroidHurtPacket and sets the attacker fields. It calls func_70645_a once func_110143_aJ() is
 * at or below zero.
 */
package net.minecraft.entity;

import cylatec.networking.MetroidHurtPacket;
import cylatec.utils.Util;

import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.potion.Potion;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.common.ForgeHooks;

public class MC3EntityHelper
{
    public static void setSize(Entity entity, float width, float height)
    {
    	entity.func_70105_a(width, height);
    }
    public static void jump(EntityLivingBase entity)
    {
    	entity.func_70664_aZ();
    }
    /**
     * Returns false whenever a gate rejects the hit, and true only after func_70665_d has run in
     * the shared path. p_70097_2_ is the amount and is rewritten in place by scaling and
     * reductions.
     */
    public static boolean damageEntity(EntityLivingBase living, DamageSource p_70097_1_, float p_70097_2_)
    {
    	EntityPlayer ent = null;
    	if(living instanceof EntityPlayer)
    	{
    		ent = (EntityPlayer)living;

            // For a player, ForgeHooks.onLivingAttack is consulted here and again in the shared
            // path below, so a player hit has to pass both chains.
            if (ForgeHooks.onLivingAttack(ent, p_70097_1_, p_70097_2_))
            {
                return false;
            }
            if (ent.func_85032_ar())
            {
                return false;
            }
            else if (ent.field_71075_bZ.field_75102_a && !p_70097_1_.func_76357_e())
            {
                return false;
            }
            else
            {
                ent.field_70708_bq = 0;

                    if (ent.func_110143_aJ() <= 0.0F)
                    {
                        return false;
                    }
                    else
                    {
                        if(ent.func_70608_bn() && !ent.field_70170_p.field_72995_K)
                        {
                        	ent.func_70999_a(true, true, false);
                        }

                        // Scaling applies only to sources whose func_76350_n() is true. With 6,
                        // EASY gives 6/2+1 = 4, HARD gives 6*3/2 = 9 and NORMAL leaves 6. PEACEFUL
                        // gives 0, which returns false just below.
                        if (p_70097_1_.func_76350_n())
                        {
                            if (ent.field_70170_p.field_73013_u == EnumDifficulty.PEACEFUL)
                            {
                                p_70097_2_ = 0.0F;
                            }

                            if (ent.field_70170_p.field_73013_u == EnumDifficulty.EASY)
                            {
                                p_70097_2_ = p_70097_2_ / 2.0F + 1.0F;
                            }

                            if (ent.field_70170_p.field_73013_u == EnumDifficulty.HARD)
                            {
                                p_70097_2_ = p_70097_2_ * 3.0F / 2.0F;
                            }
                        }

                        if (p_70097_2_ == 0.0F)
                        {
                            return false;
                        }
                        else
                        {

                            Entity entity = p_70097_1_.func_76346_g();

                            if (entity instanceof EntityArrow && ((EntityArrow)entity).field_70250_c != null)
                            {
                                entity = ((EntityArrow)entity).field_70250_c;
                            }

                            // The stat is counted in tenths: an amount of 4 is recorded as
                            // Math.round(40) = 40.
                            ent.func_71064_a(StatList.field_75961_x, Math.round(p_70097_2_ * 10.0F));

                        }
                    }
            }
    	}
        // Shared path for every entity, players included when the block above did not return.
        if (ForgeHooks.onLivingAttack(living, p_70097_1_, p_70097_2_))
        {
            return false;
        }
        else if (living.func_85032_ar())
        {
            return false;
        }
        else if (living.field_70170_p.field_72995_K)
        {
            return false;
        }
        else
        {
            living.field_70708_bq = 0;

            if (living.func_110143_aJ() <= 0.0F)
            {
                return false;
            }
            else if (p_70097_1_.func_76347_k() && living.func_70644_a(Potion.field_76426_n))
            {
                return false;
            }
            else
            {
                // For these two sources, when func_71124_b(4) is non-null, that item takes
                // amount*4 plus up to amount*2 of random damage, truncated to int. The hit is then
                // cut to 75%: an amount of 4 gives 16 to 23 item damage and a hit of 3.
                if ((p_70097_1_ == DamageSource.field_82728_o || p_70097_1_ == DamageSource.field_82729_p) && living.func_71124_b(4) != null)
                {
                    living.func_71124_b(4).func_77972_a((int)(p_70097_2_ * 4.0F + living.field_70146_Z.nextFloat() * p_70097_2_ * 2.0F), living);
                    p_70097_2_ *= 0.75F;
                }

                living.field_70721_aZ = 1.5F;

                    // The value of func_110143_aJ() is saved in field_70735_aL before func_70665_d
                    // is called with the final amount.
                    living.field_70735_aL = living.func_110143_aJ();
                    living.func_70665_d(p_70097_1_, p_70097_2_);

                // Raises field_70737_aN to a floor of 5; field_70738_aO is set to
                // Integer.MAX_VALUE only when that raise happens.
                if (living.field_70737_aN < 5)
                {
                    living.field_70737_aN = 5;
                    living.field_70738_aO = Integer.MAX_VALUE;
                }

                Util.sendToAllAround(new MetroidHurtPacket(living), living, 256.0D);
                living.field_70739_aP = 0.0F;
                Entity entity1 = p_70097_1_.func_76346_g();

                if (entity1 != null)
                {
                    if (entity1 instanceof EntityLivingBase)
                    {
                        living.func_70604_c((EntityLivingBase)entity1);
                    }

                    // A player attacker sets field_70718_bc to 100 and is stored in
                    // field_70717_bb. A tameable attacker whose func_70909_n() is true sets the
                    // same counter but clears field_70717_bb.
                    if (entity1 instanceof EntityPlayer)
                    {
                        living.field_70718_bc = 100;
                        living.field_70717_bb = (EntityPlayer)entity1;
                    }
                    else if (entity1 instanceof EntityTameable)
                    {
                        EntityTameable entitywolf = (EntityTameable)entity1;

                        if (entitywolf.func_70909_n())
                        {
                            living.field_70718_bc = 100;
                            living.field_70717_bb = null;
                        }
                    }
                }

                // DamageSource.field_76369_e is the only source that skips func_70018_K.
                if (p_70097_1_ != DamageSource.field_76369_e)
                {
                    living.func_70018_K();
                }

                if (entity1 != null)
                {
                    // Horizontal offset from living to the attacker. If it is shorter than 0.01
                    // (squared under 1.0E-4), both parts are rerolled to random values within
                    // ±0.01 until it is not. This keeps atan2 from getting a zero vector, for
                    // example when the attacker stands at the same x and z.
                    double d0 = entity1.field_70165_t - living.field_70165_t;
                    double d1;

                    for (d1 = entity1.field_70161_v - living.field_70161_v; d0 * d0 + d1 * d1 < 1.0E-4D; d1 = (Math.random() - Math.random()) * 0.01D)
                    {
                        d0 = (Math.random() - Math.random()) * 0.01D;
                    }

                    // Direction to the attacker in degrees, made relative to field_70177_z.
                    living.field_70739_aP = (float)(Math.atan2(d1, d0) * 180.0D / Math.PI) - living.field_70177_z;
                }
                else
                {
                    // Without a source entity, (int)(Math.random()*2) is 0 or 1, giving 0 or 180.
                    living.field_70739_aP = (int)(Math.random() * 2.0D) * 180;
                }

                String s;

                // Re-read after the amount was applied. At or below zero, the func_70673_aS()
                // sound plays when non-null, then func_70645_a receives the source.
                if (living.func_110143_aJ() <= 0.0F)
                {
                    s = living.func_70673_aS();

                    if (s != null)
                    {
                        living.func_85030_a(s, living.func_70599_aP(), living.func_70647_i());
                    }

                    living.func_70645_a(p_70097_1_);
                }

                return true;
            }
        }
    }
}
