/*
 * Hostile mob that walks, wanders and attacks on contact, and switches its talon animation between
 * an attack pose and a rest pose. The constructor creates an AnimationHandlerMetroid and fills two
 * task lists: movement and looking on one, target picking on the other. Each tick first runs the
 * inherited update, then compares the target state with the attacking flag to start the matching
 * animation, then advances the animations. Damage that succeeds stores its source entity in
 * field_70789_a, which that same tick check reads as a target.
 */
package cylatec.entity.mob.tallonmetroid.common;

import cylatec.api.entity.IEntityMetroidFriendly;
import cylatec.entity.ai.MetroidTargetableSelector;
import cylatec.utils.MCACommonLibrary.IMCAnimatedEntity;
import cylatec.utils.MCACommonLibrary.animation.AnimationHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityTallonMetroid extends EntityMob implements IMCAnimatedEntity, IEntityMetroidFriendly
{
	/**
	 * Created in the constructor and returned by getAnimationHandler, so the renderer and the tick
	 * share one handler.
	 */
	protected AnimationHandler animHandler;
	/**
	 * Holds the target state seen last tick; animations restart only when the state flips, not on
	 * every tick.
	 */
	private boolean attacking;
	
	public EntityTallonMetroid(World world) 
	{
		super(world);
		animHandler = new AnimationHandlerMetroid(this);
		
		this.field_70728_aV = 50;
        this.func_70105_a(1.5F, 1F);
        
        this.field_70178_ae = true;
        
        // Lower numbers are given higher priority; swimming sits at 0 and both look tasks share
        // priority 8.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityLivingBase.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        // Targets are picked first from whoever hurt it, then from the nearest EntityLivingBase
        // that MetroidTargetableSelector accepts for this mob.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 0, true, false, new MetroidTargetableSelector(this)));
        
	}
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Talons go into the attack pose while it has a target and back once it has none.
		boolean target = this.func_70638_az() != null || this.field_70789_a != null;
		if (target != this.attacking)
		{
			this.attacking = target;
			// Stopping the other animation by name before starting the new one at frame 0 keeps
			// just one of the two poses running; with no target the names swap.
			this.animHandler.stopAnimation(target ? "OutOfAttack" : "IntoAttack");
			this.animHandler.activateAnimation(target ? "IntoAttack" : "OutOfAttack", 0);
		}
		this.animHandler.animationsUpdate();
	}
	
	protected boolean func_70650_aV()
    {
        return true;
    }
	
    public boolean func_70648_aU()
    {
        return true;
    }
	
	@Override
    public float func_70047_e()
    {
        return this.field_70131_O * 0.5F;
    }
	
	public boolean shouldRenderInPass(int pass)
    {
        // Drawn only in pass 1; any other pass returns false.
        return pass == 1;
    }
	
	/**
	* Called when the entity is attacked.
	*/
	@Override
	public boolean func_70097_a(DamageSource p_70097_1_, float p_70097_2_)
    {
        // When func_85032_ar() is true, no damage is taken and false is returned before super is
        // called.
        if (this.func_85032_ar())
        {
            return false;
        }
        else if (super.func_70097_a(p_70097_1_, p_70097_2_))
        {
            Entity entity = p_70097_1_.func_76346_g();

            // The source entity is stored as a target only if it is not this mob and differs from
            // both field_70153_n and field_70154_o; both branches report the hit as taken.
            if (this.field_70153_n != entity && this.field_70154_o != entity)
            {
                if (entity != this)
                {
                    this.field_70789_a = entity;
                }

                return true;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return false;
        }
    }
	
	@Override
	public boolean func_70601_bi()
    {
        // Spawning is refused outright on PEACEFUL difficulty; otherwise the inherited checks
        // decide.
        return this.field_70170_p.field_73013_u != EnumDifficulty.PEACEFUL && super.func_70601_bi();
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D); //MAX HEALTH
        // These two attribute values are set without a label here: 50 and 0.25.
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(50.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D); //ATTACK DAMAGE.
    }

	@Override
	public AnimationHandler getAnimationHandler() 
	{
		return this.animHandler;
	}
	
	protected boolean func_70814_o()
    {
        return true;
    }

	@Override
	public boolean canTarget(EntityLivingBase metroid) {
		// Returns false for every argument.
		return false;
	}
}
