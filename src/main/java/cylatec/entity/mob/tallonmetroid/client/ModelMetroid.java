/*
 * Defines the three-dimensional shape of the Tallon Metroid as a tree of boxed parts and draws it
 * with the pose supplied by the animation library. The constructor builds seventeen parts, gives
 * each a box, pivot, starting rotation and texture region, files every one in the shared name map
 * and hangs it under a parent, with the flat main body as the root. At draw time the animation
 * handler receives that map and the entity, then only the root is rendered, which carries every
 * child with it. Parts can also be fetched by name from the same map.
 */
package cylatec.entity.mob.tallonmetroid.client;

import java.util.HashMap;

import cylatec.client.MCAClientLibrary.MCAModelRenderer;
import cylatec.entity.mob.tallonmetroid.common.EntityTallonMetroid;
import cylatec.utils.MCACommonLibrary.MCAVersionChecker;
import cylatec.utils.MCACommonLibrary.animation.AnimationHandler;
import cylatec.utils.MCACommonLibrary.math.Matrix4f;
import cylatec.utils.MCACommonLibrary.math.Quaternion;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

public class ModelMetroid extends ModelBase {
	/*----------Version fields----------*/
	public final int MCA_MIN_REQUESTED_VERSION = 5;

	/*----------Shape fields----------*/
	public HashMap<String, MCAModelRenderer> parts = new HashMap<>();
	MCAModelRenderer mainBody;
	MCAModelRenderer orbLeft;
	MCAModelRenderer orbRight;
	MCAModelRenderer orbBack;
	MCAModelRenderer tallonRightBack;
	MCAModelRenderer tallonLeftBack;
	MCAModelRenderer tallonLeftFront;
	MCAModelRenderer tallonRightFront;
	MCAModelRenderer orbTop;
	MCAModelRenderer upperBody;
	MCAModelRenderer fleshyPlate;
	MCAModelRenderer tallonRightBackTip;
	MCAModelRenderer tallonLeftBackTip;
	MCAModelRenderer tallonLeftFrontTip;
	MCAModelRenderer tallonRightFrontTip;
	MCAModelRenderer tallonRightBackPointyBits;
	MCAModelRenderer tallonLeftBackPointyBits;

	/*----------Constructor----------*/
	public ModelMetroid() {

		// Runs first, so the version check happens before any parts are built.
		MCAVersionChecker.checkForLibraryVersion(getClass(), MCA_MIN_REQUESTED_VERSION);
		// The texture sheet is 64 by 64, and each part repeats 64, 64 in its own texture-size call
		// so all their texture offsets address this one sheet.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		mainBody = new MCAModelRenderer(this, "Main Body", 0, 47);
		mainBody.field_78809_i = false;
		// Box offset is x, y, z, then size 16, 0, 14: a zero-height sheet spanning x -8..8 and z
		// -7..7 at y 0.1.
		mainBody.func_78789_a(-8F, 0.1F, -7F, 16, 0, 14);
		mainBody.setInitialRotationPoint(0.0F, 0.0F, 0.0F);
		// Quaternion order is x, y, z, w, so (0, 0, 0, 1) is the identity and the part starts
		// unrotated; the unrotated parts below use the same pattern.
		mainBody.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		mainBody.func_78787_b(64, 64);
		parts.put(mainBody.field_78802_n, mainBody);

		orbLeft = new MCAModelRenderer(this, "Orb Left", 0, 25);
		orbLeft.field_78809_i = false;
		orbLeft.func_78789_a(-8F, 0F, -7F, 4, 4, 4);
		// The pivot plus the box offset places the orb: x 2-8..2-4 = -6..-2, y 1..5, z 8-7..8-3 =
		// 1..5.
		orbLeft.setInitialRotationPoint(2F, 1F, 8F);
		orbLeft.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		orbLeft.func_78787_b(64, 64);
		parts.put(orbLeft.field_78802_n, orbLeft);
		// Attaching as a child makes the orb follow the main body's transform and get drawn by the
		// main body's render call.
		mainBody.func_78792_a(orbLeft);

		orbRight = new MCAModelRenderer(this, "Orb Right", 0, 25);
		orbRight.field_78809_i = false;
		orbRight.func_78789_a(-8F, 0F, -7F, 4, 4, 4);
		// Same box with pivot x 10 gives x 2..6, the mirror image of the left orb around x = 0.
		orbRight.setInitialRotationPoint(10F, 1F, 8F);
		orbRight.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		orbRight.func_78787_b(64, 64);
		parts.put(orbRight.field_78802_n, orbRight);
		mainBody.func_78792_a(orbRight);

		orbBack = new MCAModelRenderer(this, "Orb Back", 0, 25);
		orbBack.field_78809_i = false;
		orbBack.func_78789_a(-8F, 0F, -7F, 4, 4, 4);
		// Pivot (6, 1, 1) centres this orb on x (-2..2) and puts it at z -6..-2, opposite the two
		// side orbs.
		orbBack.setInitialRotationPoint(6F, 1F, 1F);
		orbBack.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		orbBack.func_78787_b(64, 64);
		parts.put(orbBack.field_78802_n, orbBack);
		mainBody.func_78792_a(orbBack);

		orbTop = new MCAModelRenderer(this, "Orb Top", 0, 25);
		orbTop.field_78809_i = false;
		orbTop.func_78789_a(-8F, 0F, -7F, 4, 4, 4);
		// Four units above the back orb's y and four further forward: x -2..2, y 5..9, z -2..2.
		orbTop.setInitialRotationPoint(6F, 5F, 5F);
		orbTop.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		orbTop.func_78787_b(64, 64);
		parts.put(orbTop.field_78802_n, orbTop);
		mainBody.func_78792_a(orbTop);

		tallonRightBack = new MCAModelRenderer(this, "Tallon Right Back", 30, 25);
		tallonRightBack.field_78809_i = false;
		tallonRightBack.func_78789_a(-1.5F, -4F, -1.5F, 3, 4, 3);
		tallonRightBack.setInitialRotationPoint(-5F, 0F, -4F);
		// y = 0.309017 and w = 0.95105654 are sin and cos of 18 degrees, a 36-degree turn about Y;
		// the left back tallon negates y for the opposite turn.
		tallonRightBack.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.309017F, 0.0F, 0.95105654F)).transpose());
		tallonRightBack.func_78787_b(64, 64);
		parts.put(tallonRightBack.field_78802_n, tallonRightBack);
		mainBody.func_78792_a(tallonRightBack);

		tallonLeftBack = new MCAModelRenderer(this, "Tallon Left Back", 30, 25);
		tallonLeftBack.field_78809_i = false;
		tallonLeftBack.func_78789_a(-1.5F, -4F, -1.5F, 3, 4, 3);
		tallonLeftBack.setInitialRotationPoint(5F, 0F, -4F);
		tallonLeftBack.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, -0.309017F, 0.0F, 0.95105654F)).transpose());
		tallonLeftBack.func_78787_b(64, 64);
		parts.put(tallonLeftBack.field_78802_n, tallonLeftBack);
		mainBody.func_78792_a(tallonLeftBack);

		tallonLeftFront = new MCAModelRenderer(this, "Tallon Left Front", 5, 0);
		tallonLeftFront.field_78809_i = false;
		tallonLeftFront.func_78789_a(-0.5F, -2F, -0.5F, 1, 2, 1);
		// The front tallons are thin 1 by 2 by 1 boxes pivoted at x -3 and 3, z 4, with no
		// starting rotation.
		tallonLeftFront.setInitialRotationPoint(-3F, 0F, 4F);
		tallonLeftFront.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		tallonLeftFront.func_78787_b(64, 64);
		parts.put(tallonLeftFront.field_78802_n, tallonLeftFront);
		mainBody.func_78792_a(tallonLeftFront);

		tallonRightFront = new MCAModelRenderer(this, "Tallon Right Front", 5, 0);
		tallonRightFront.field_78809_i = false;
		tallonRightFront.func_78789_a(-0.5F, -2F, -0.5F, 1, 2, 1);
		tallonRightFront.setInitialRotationPoint(3F, 0F, 4F);
		tallonRightFront.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		tallonRightFront.func_78787_b(64, 64);
		parts.put(tallonRightFront.field_78802_n, tallonRightFront);
		mainBody.func_78792_a(tallonRightFront);

		tallonRightBackTip = new MCAModelRenderer(this, "Tallon Right Back Tip", 30, 33);
		tallonRightBackTip.field_78809_i = false;
		tallonRightBackTip.func_78789_a(-1F, -4F, 0F, 2, 4, 2);
		tallonRightBackTip.setInitialRotationPoint(0F, -4F, -1F);
		// x = -0.21643962 and w = 0.976296 are sin and cos of -12.5 degrees, a -25-degree tilt
		// about X.
		tallonRightBackTip.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.21643962F, 0.0F, 0.0F, 0.976296F)).transpose());
		tallonRightBackTip.func_78787_b(64, 64);
		parts.put(tallonRightBackTip.field_78802_n, tallonRightBackTip);
		// As a child of the back tallon it inherits that tallon's 36-degree turn; its pivot y of
		// -4 sits at the end of the tallon box, which spans y -4..0.
		tallonRightBack.func_78792_a(tallonRightBackTip);

		tallonLeftBackTip = new MCAModelRenderer(this, "Tallon Left Back Tip", 30, 33);
		tallonLeftBackTip.field_78809_i = false;
		tallonLeftBackTip.func_78789_a(-1F, -4F, 0F, 2, 4, 2);
		tallonLeftBackTip.setInitialRotationPoint(0F, -4F, -1F);
		tallonLeftBackTip.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.21643962F, 0.0F, 0.0F, 0.976296F)).transpose());
		tallonLeftBackTip.func_78787_b(64, 64);
		parts.put(tallonLeftBackTip.field_78802_n, tallonLeftBackTip);
		tallonLeftBack.func_78792_a(tallonLeftBackTip);

		tallonLeftFrontTip = new MCAModelRenderer(this, "Tallon Left Front Tip", 0, 0);
		tallonLeftFrontTip.field_78809_i = false;
		// This tip's box covers x 0..1, while the right tip's box covers x -1..0, so the two front
		// tips extend in opposite directions.
		tallonLeftFrontTip.func_78789_a(0F, -1F, 0F, 1, 1, 1);
		tallonLeftFrontTip.setInitialRotationPoint(0F, -2F, -1F);
		tallonLeftFrontTip.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		tallonLeftFrontTip.func_78787_b(64, 64);
		parts.put(tallonLeftFrontTip.field_78802_n, tallonLeftFrontTip);
		tallonLeftFront.func_78792_a(tallonLeftFrontTip);

		tallonRightFrontTip = new MCAModelRenderer(this, "Tallon Right Front Tip", 0, 0);
		tallonRightFrontTip.field_78809_i = false;
		tallonRightFrontTip.func_78789_a(-1F, -1F, 0F, 1, 1, 1);
		tallonRightFrontTip.setInitialRotationPoint(0F, -2F, -1F);
		tallonRightFrontTip.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		tallonRightFrontTip.func_78787_b(64, 64);
		parts.put(tallonRightFrontTip.field_78802_n, tallonRightFrontTip);
		tallonRightFront.func_78792_a(tallonRightFrontTip);

		tallonRightBackPointyBits = new MCAModelRenderer(this, "Tallon Right Back Pointy bits", 30, 40);
		tallonRightBackPointyBits.field_78809_i = false;
		tallonRightBackPointyBits.func_78789_a(-0.5F, -3F, 0F, 1, 3, 1);
		tallonRightBackPointyBits.setInitialRotationPoint(0F, -4F, 1F);
		// Sin and cos of -21 degrees give a -42-degree tilt about X, added on top of the tip's own
		// -25 degrees because this part hangs under the tip.
		tallonRightBackPointyBits.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.35836795F, 0.0F, 0.0F, 0.9335804F)).transpose());
		tallonRightBackPointyBits.func_78787_b(64, 64);
		parts.put(tallonRightBackPointyBits.field_78802_n, tallonRightBackPointyBits);
		tallonRightBackTip.func_78792_a(tallonRightBackPointyBits);

		tallonLeftBackPointyBits = new MCAModelRenderer(this, "Tallon Left Back Pointy bits", 30, 40);
		tallonLeftBackPointyBits.field_78809_i = false;
		tallonLeftBackPointyBits.func_78789_a(-0.5F, -3F, 0F, 1, 3, 1);
		tallonLeftBackPointyBits.setInitialRotationPoint(0F, -4F, 1F);
		tallonLeftBackPointyBits.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(-0.35836795F, 0.0F, 0.0F, 0.9335804F)).transpose());
		tallonLeftBackPointyBits.func_78787_b(64, 64);
		parts.put(tallonLeftBackPointyBits.field_78802_n, tallonLeftBackPointyBits);
		tallonLeftBackTip.func_78792_a(tallonLeftBackPointyBits);

		fleshyPlate = new MCAModelRenderer(this, "Fleshy Plate", 0, 0);
		fleshyPlate.field_78809_i = false;
		// Same footprint as the main body, x -8..8 and z -7..7, but raised 11 units to y 11.
		fleshyPlate.func_78789_a(-8F, 0F, -7F, 16, 11, 14);
		fleshyPlate.setInitialRotationPoint(0F, 0F, 0F);
		fleshyPlate.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		fleshyPlate.func_78787_b(64, 64);
		parts.put(fleshyPlate.field_78802_n, fleshyPlate);
		mainBody.func_78792_a(fleshyPlate);

		upperBody = new MCAModelRenderer(this, "Upper Body", 0, 34);
		upperBody.field_78809_i = false;
		upperBody.func_78789_a(-8F, 0F, -7F, 8, 1, 12);
		// Pivot plus offset gives x -4..4, y 11..12, z -6..6, resting on the top face of the
		// fleshy plate.
		upperBody.setInitialRotationPoint(4F, 11F, 1F);
		upperBody.setInitialRotationMatrix(new Matrix4f().set(new Quaternion(0.0F, 0.0F, 0.0F, 1F)).transpose());
		upperBody.func_78787_b(64, 64);
		parts.put(upperBody.field_78802_n, upperBody);
		mainBody.func_78792_a(upperBody);
	}

	/*-----Rendering method-----*/
	@Override
	public void func_78088_a(Entity entity, float p_78088_2_, float p_78088_3_, float p_78088_4_, float p_78088_5_, float p_78088_6_, float p_78088_7_) {
		// The cast accepts only Tallon Metroid entities; any other entity type throws
		// ClassCastException here.
		EntityTallonMetroid tallonMetroid = (EntityTallonMetroid) entity;
		// Posing must come before the draw call, because the render below uses whatever rotations
		// the parts hold at that moment.
		AnimationHandler.performAnimationInModel(parts, tallonMetroid);
		// Only the root is drawn; every other part is reached through the child links set in the
		// constructor, and the last argument is the scale passed through from the renderer.
		mainBody.func_78785_a(p_78088_7_);
	}

	/*-----Model rotation method-----*/
	@Override
	public void func_78087_a(float p_78087_1_, float p_78087_2_, float p_78087_3_, float p_78087_4_, float p_78087_5_, float p_78087_6_, Entity p_78087_7_) {
	}

	/*----------Helper methods----------*/
	/**
	 * Returns the ModelRenderer associated with the name given
	 */
	public MCAModelRenderer getModelRendererFromName(String string) {
		// Uses the same name keys as the map; an unknown name gives null.
		return parts.get(string);
	}
}
