/*
 * Renders a beam item held by an entity, in third person and in first person. The stack chooses
 * the texture and the model's render type: phazon first, then hyper, otherwise its BeamType. The
 * shared powerbeam model is drawn under transforms that differ per view. Phazon and hyper add a
 * slightly enlarged glow shell. Any other beam adds a charge model whose size follows the player's
 * charge from Main.proxy.getCharge. Each branch pushes and pops matrices in pairs, leaving the
 * caller's transform unchanged.
 */
package cylatec.client.renderers.item;

import cylatec.Main;
import cylatec.api.BeamType;
import cylatec.client.models.entity.projectile.ModelAnnihilatorCharge;
import cylatec.client.models.entity.projectile.ModelIceBeam;
import cylatec.client.models.entity.projectile.ModelPlasmaBeam;
import cylatec.client.models.entity.projectile.ModelWaveBeam;
import cylatec.client.models.item.ModelCharge;
import cylatec.client.models.item.ModelPowerBeam;
import cylatec.client.models.item.ModelSonicBoomInitiate;
import cylatec.items.Beam;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class BeamRenderer implements IItemRenderer {
	
	public ResourceLocation hypertexture = new ResourceLocation("mc3", "item3d/hypertexture.png"),
							hyperglow = new ResourceLocation("mc3", "item3d/hypertextureglow.png"),
							phazontexture = new ResourceLocation("mc3", "item3d/phazonbeam.png"),
							phazonglow = new ResourceLocation("mc3", "item3d/phazonbeamglow.png");
	
	protected ModelPowerBeam powerbeam;
	protected ModelIceBeam icebeam;
	protected ModelWaveBeam wavebeam;
	protected ModelPlasmaBeam plasmabeam;
	protected ModelCharge modelcharge;
	protected ModelAnnihilatorCharge modelannihilatorcharge;
	protected ModelSonicBoomInitiate modelsonicboominitiate;
	
	/**
	 * Builds the models once so that every frame reuses them.
	 */
	public BeamRenderer() {
		 powerbeam = new ModelPowerBeam();
		 modelcharge = new ModelCharge();
		 modelannihilatorcharge = new ModelAnnihilatorCharge();
		 modelsonicboominitiate = new ModelSonicBoomInitiate();
	}
	
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		switch(type)
		{
			case EQUIPPED:
				return true;
			case EQUIPPED_FIRST_PERSON:
				return true;
			default:
				return false;
		}
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item,
			ItemRendererHelper helper) {
		// Returning false means Forge applies no helper transforms, so renderItem sets up all
		// positioning itself.
		return false;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data_) {
		int charge = 0;
		Beam beam = (Beam) item.func_77973_b();
		// sonictimer is read from the item object, not from the stack.
		int sonictimer = ((Beam)(item.func_77973_b())).sonictimer;
		// Charge stays 0 unless data_[1] is a player; later casts still require data_[1] to be an
		// Entity.
		if(data_[1] instanceof EntityPlayer)
		{
			charge = Main.proxy.getCharge((EntityPlayer)data_[1]);
		}
		// Charge is clamped to 0..40; for example, 20 gives chargepercent 0.5 and scalefactor
		// 0.15.
		if(charge > 40) charge = 40;
		if(charge < 0) charge = 0;
		float chargepercent = ((float)charge / 40F);
		float sonicscale = 0;
		// Each timer unit adds 0.3 to the charge model's scale; for example, a timer of 2 adds
		// 0.6.
		if(sonictimer != 0) sonicscale = 0.3F * sonictimer;
		float scalefactor = 0.3F * chargepercent;
		boolean thirdperson = false;
		int rType;
		ResourceLocation chargeTex;
		boolean cType;
		boolean phazon = false, hyper = false;
		// Phazon wins over hyper, and the assignments inside the conditions record which branch
		// ran. Both fixed branches leave chargeTex null, which is harmless because the charge
		// model is drawn only when neither flag is set.
		if((phazon = Beam.getPhazon(item)))
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(phazontexture);
			rType = 5;
			cType = false;
			chargeTex = null;
		}
		else if((hyper = Beam.getHyper(item)))
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(hypertexture);
			rType = 2;
			cType = false;
			chargeTex = null;
		}
		else {
			// Only ordinary beams take their texture, render type, charge-model choice and charge
			// texture from BeamType.
			BeamType bType = Beam.getBeamType(item);
			Minecraft.func_71410_x().field_71446_o.func_110577_a(bType.getTex(item));
			rType = bType.getRenderType(item);
			cType = bType.chargeSonic;
			chargeTex = bType.getChargeTex(item);
		}
		switch(type)
		{
			case EQUIPPED:
			{
				GL11.glPushMatrix();
				GL11.glRotated(190, 1D, 0D, 0D);
				GL11.glRotated(-15, 0D, 1D, 0D);
				GL11.glRotated(-13, 0D, 0D, 1D);
				GL11.glTranslated(0.425D, 0.16D, 0D);
				GL11.glScaled(2.2D, 2.2D, 2.2D);
				GL11.glScaled(0.9D, 1.2D, 1.0D);
				// Culling back faces hides the far side of the base model.
				GL11.glEnable(GL11.GL_CULL_FACE);
				GL11.glCullFace(GL11.GL_BACK);
				// rType and chargepercent reach the model through its render arguments.
				powerbeam.func_78088_a((Entity)data_[1], rType, 0.0F, chargepercent, 0.0F, 0.0F, 0.0625F);
				if(phazon)
				{
					GL11.glColor4f(1, 1, 1, 1);
					// With front faces culled, only the inner side of the 5 percent larger copy
					// shows, which forms a glowing rim around the base model.
					GL11.glCullFace(GL11.GL_FRONT);
					GL11.glPushMatrix();
					GL11.glScaled(1.05D, 1.05D, 1.05D);
					Minecraft.func_71410_x().field_71446_o.func_110577_a(phazonglow);
					powerbeam.func_78088_a((Entity)data_[1], rType, 0.0F, chargepercent, 0.0F, 0.0F, 0.0625F);
					GL11.glPopMatrix();
					GL11.glCullFace(GL11.GL_BACK);
				}
				else if(hyper)
				{
					GL11.glColor4f(1, 1, 1, 1);
					GL11.glCullFace(GL11.GL_FRONT);
					GL11.glPushMatrix();
					GL11.glScaled(1.03D, 1.03D, 1.03D);
					Minecraft.func_71410_x().field_71446_o.func_110577_a(hyperglow);
					powerbeam.func_78088_a((Entity)data_[1], rType, 0.0F, chargepercent, 0.0F, 0.0F, 0.0625F);
					GL11.glPopMatrix();
					GL11.glCullFace(GL11.GL_BACK);
				}
				GL11.glDisable(GL11.GL_CULL_FACE);
				GL11.glPopMatrix();
				if(!phazon && !hyper)
				{
					// The charge model shows only above 2 ticks of charge.
					if(charge > 2)
					{
						GL11.glPushMatrix(); //deeper on arm, just the charge beam model
						GL11.glRotated(11, 1D, 0D, 0D);
						GL11.glRotated(16, 0D, 1D, 0D);
						GL11.glRotated(12, 0D, 0D, 1D);
						GL11.glTranslated(0.35D, -0.1D, 3D);
						if(cType)
						{
							// Sonic-type charge models use a base size of 4.5; others use 1.5,
							// then a further 2.5 below. For example, a full non-sonic charge gives
							// 1.5 × 0.3 × 2.5 = 1.125.
							GL11.glScaled(4.5, 4.5, 4.5);
						}
						else
						{
							GL11.glScaled(1.5, 1.5, 1.5);
						}
						GL11.glScalef(scalefactor + sonicscale, scalefactor + sonicscale, scalefactor + sonicscale);
						Minecraft.func_71410_x().field_71446_o.func_110577_a(chargeTex);
						if(cType)
						{
							// A timer of 0 selects the annihilator charge model; any other value
							// selects the sonic boom model.
							if(sonictimer == 0)
							{
								modelannihilatorcharge.func_78088_a((Entity)data_[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
							}
							else
							{
								modelsonicboominitiate.func_78088_a((Entity)data_[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
							}
						}
						else
						{
							GL11.glScaled(2.5, 2.5, 2.5);
							modelcharge.func_78088_a((Entity)data_[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
						}
						GL11.glPopMatrix();
					}
				}
				break;
			}
			case EQUIPPED_FIRST_PERSON:
			{
				// First-person view; culling is not enabled here, so the cull-face changes below
				// depend on the caller's culling state.
				GL11.glPushMatrix();
				GL11.glTranslated(0.75,0.2,0.1);
				GL11.glRotated(-101, 0D, 1D, 0D);
				GL11.glRotated(30, 1D, 0D, 0D);
				GL11.glRotated(-180, 0D, 0D, 1D);
				GL11.glScaled(1.5D,1.5D,1.5D);
				GL11.glScaled(0.9D, 1.2D, 1.0D);
				powerbeam.func_78088_a((Entity)data_[1], rType, 0.0F, chargepercent, 0.0F, 0.0F, 0.0625F);
				if(phazon)
				{
					GL11.glCullFace(GL11.GL_FRONT);
					GL11.glPushMatrix();
					GL11.glScaled(1.05D, 1.05D, 1.05D);
					Minecraft.func_71410_x().field_71446_o.func_110577_a(phazonglow);
					powerbeam.func_78088_a((Entity)data_[1], rType, 0.0F, chargepercent, 0.0F, 0.0F, 0.0625F);
					GL11.glPopMatrix();
					GL11.glCullFace(GL11.GL_BACK);
				}
				else if(hyper)
				{
					GL11.glCullFace(GL11.GL_FRONT);
					GL11.glPushMatrix();
					GL11.glScaled(1.03D, 1.03D, 1.03D);
					Minecraft.func_71410_x().field_71446_o.func_110577_a(hyperglow);
					powerbeam.func_78088_a((Entity)data_[1], rType, 0.0F, chargepercent, 0.0F, 0.0F, 0.0625F);
					GL11.glPopMatrix();
					GL11.glCullFace(GL11.GL_BACK);
				}
				GL11.glPopMatrix();
				if(!phazon && !hyper)
				{
					GL11.glPushMatrix(); //deeper on arm, just the charge beam model
					GL11.glRotated(84, 0D, 1D, 0D);
					GL11.glRotated(-30, 1D, 0D, 0D);
					GL11.glRotated(180, 0D, 0D, 1D);
					GL11.glTranslated(0.2D, 0.15D, 3D);
					// Unlike the third-person branch, the scale and texture bind happen before the
					// charge test, so they run even when no charge model is drawn.
					if(cType)
					{
						GL11.glScaled(4.5, 4.5, 4.5);
					}
					else
					{
						GL11.glScaled(1.5, 1.5, 1.5);
					}
					GL11.glScalef(scalefactor + sonicscale, scalefactor + sonicscale, scalefactor + sonicscale);
					Minecraft.func_71410_x().field_71446_o.func_110577_a(chargeTex);
					// Uses the same threshold above 2 as the third-person view.
					if(charge > 2)
					{
						if(cType)
						{
							if(sonictimer == 0)
							{
								modelannihilatorcharge.func_78088_a((Entity)data_[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
							}
							else
							{
								modelsonicboominitiate.func_78088_a((Entity)data_[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
							}
						}
						else
						{
							GL11.glScaled(2.5, 2.5, 2.5);
							modelcharge.func_78088_a((Entity)data_[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
						}
					}
					// Pops the charge matrix whether or not a model was drawn, which keeps the
					// push and pop balanced.
					GL11.glPopMatrix();
				}		
				break;
			}	
		}
	}
}
