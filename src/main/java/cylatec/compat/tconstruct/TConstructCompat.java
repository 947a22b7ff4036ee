/*
 * Registers this mod's fluids, smeltery recipes and optional tool materials with Tinkers'
 * Construct, and adds event handlers for phazon tools and custom mob drops. runCompat is the entry
 * point: it fills the static fluid fields, adds melting, basin, table and alloy recipes, and then
 * calls one material method per enabled config flag. Each material method builds a new set of
 * tool-part casts from the existing iron ones. The material ids it stores in static fields are
 * later read by the event handlers, which are registered on the Forge bus at the end of runCompat.
 * runCompat must run before the handlers can see a nonzero phazonMat, and before any chozo
 * material method that looks up a chozo FluidType.
 */
package cylatec.compat.tconstruct;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;

import java.util.Iterator;
import java.util.LinkedList;

import cylatec.CommonProxy;
import cylatec.api.MC3CommandPass;
import cylatec.compat.prcompat.PRCompatCompat;
import cylatec.entity.mob.dark.DarkCreeper;
import cylatec.entity.mob.dark.DarkSkeleton;
import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3DamageSources;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tconstruct.TConstruct;
import tconstruct.library.TConstructRegistry;
import tconstruct.library.client.TConstructClientRegistry;
import tconstruct.library.crafting.CastingRecipe;
import tconstruct.library.crafting.FluidType;
import tconstruct.library.crafting.LiquidCasting;
import tconstruct.library.crafting.Smeltery;
import tconstruct.library.entity.ProjectileBase;
import tconstruct.library.tools.DynamicToolPart;
import tconstruct.library.tools.ToolCore;
import tconstruct.library.tools.ToolMaterial;
import tconstruct.library.util.IPattern;
import tconstruct.smeltery.TinkerSmeltery;
import tconstruct.tools.TinkerTools;
import tconstruct.util.ItemHelper;

/**
 * Holds only static registration state plus three instance event handlers; the instance registered
 * on the event bus carries no fields of its own, so all handlers read the shared statics.
 */
public class TConstructCompat {

	public static Logger logger = LogManager.getLogger("MC3 TConstruct Compat");

	/**
	 * These fluid fields are null until runCompat assigns them, and the material methods and
	 * recipes below read them, so those must run after runCompat has created the fluids.
	 */
	public static Fluid liquidRedstone;
	public static Fluid liquidLapis;
	public static Fluid liquidChozoCompound;
	public static Fluid liquidRedChozoCompound;
	public static Fluid liquidOrangeChozoCompound;
	public static Fluid liquidPurpleChozoCompound;

	/**
	 * Material ids stay 0 until the matching add method runs, because the config minimum is 400;
	 * the event handlers treat 0 as meaning no phazon material was registered.
	 */
	public static int phazonMat;
	public static int chozoMat;
	public static int redChozoMat;
	public static int orangeChozoMat;
	public static int purpleChozoMat;

	/**
	 * The flag decides whether liquid redstone comes from PRCompatCompat or is created here;
	 * everything after that branch runs the same way in both cases.
	 */
	public static void runCompat(boolean prcompatCompat)
	{
		Configuration compat = CommonProxy.getConfig("tinkers_construct_compat");

		// When the other mod supplies the fluid, no fluid or block is registered here, so the
		// "liquidredstone" name is not registered twice.
		if (prcompatCompat)
		{
			liquidRedstone = PRCompatCompat.getLiquidRedstone();
		}
		else
		{
			logger.info("Creating liquid redstone");
			liquidRedstone = new Fluid("liquidredstone").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidredstone");
			FluidRegistry.registerFluid(liquidRedstone);
			// The block is created after the fluid is registered and then linked back with
			// setBlock, so the fluid and its placed block refer to each other; the same three
			// steps repeat for every fluid below.
			Block redstoneLiquid = MC3Blocks.addBlock(new LiquidRedstone(liquidRedstone, Material.field_151587_i), "liquidredstone");
			liquidRedstone.setBlock(redstoneLiquid);
		}

		// The FluidType is registered on both branches, so the redstone casting and alloy recipes
		// further down work whichever fluid source was chosen.
		FluidType.registerFluidType("liquidredstone", Blocks.field_150451_bX, 0, 0, liquidRedstone, false);
		logger.info("Creating liquid lapis");
		liquidLapis = new Fluid("lapis").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidlapis");
		FluidRegistry.registerFluid(liquidLapis);
		Block LapisLiquid = MC3Blocks.addBlock(new LiquidLapis(liquidLapis, Material.field_151587_i), "liquidlapis");
		liquidLapis.setBlock(LapisLiquid);
		FluidType.registerFluidType("liquidlapis", Blocks.field_150368_y, 0, 0, liquidLapis, false);
		logger.info("Creating liquid chozo compound");
		liquidChozoCompound = new Fluid("chozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidchozocompound");
		FluidRegistry.registerFluid(liquidChozoCompound);
		Block ChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidChozoCompound(liquidChozoCompound, Material.field_151587_i), "liquidchozocompound");
		liquidChozoCompound.setBlock(ChozoCompoundLiquid);
		FluidType.registerFluidType("liquidchozocompound", MC3Blocks.chozocompoundblock, 0, 500, liquidChozoCompound, false);
		logger.info("Creating liquid red chozo compound");
		liquidRedChozoCompound = new Fluid("redchozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidredchozocompound");
		FluidRegistry.registerFluid(liquidRedChozoCompound);
		Block RedChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidRedChozoCompound(liquidRedChozoCompound, Material.field_151587_i), "liquidredchozocompound");
		liquidRedChozoCompound.setBlock(RedChozoCompoundLiquid);
		FluidType.registerFluidType("liquidredchozocompound", MC3Blocks.redchozocompoundblock, 0, 550, liquidRedChozoCompound, false);
		logger.info("Creating liquid orange chozo compound");
		liquidOrangeChozoCompound = new Fluid("orangechozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidorangechozocompound");
		FluidRegistry.registerFluid(liquidOrangeChozoCompound);
		Block OrangeChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidOrangeChozoCompound(liquidOrangeChozoCompound, Material.field_151587_i), "liquidorangechozocompound");
		liquidOrangeChozoCompound.setBlock(OrangeChozoCompoundLiquid);
		FluidType.registerFluidType("liquidorangechozocompound", MC3Blocks.orangechozocompoundblock, 0, 650, liquidOrangeChozoCompound, false);
		logger.info("Creating liquid purple chozo compound");
		liquidPurpleChozoCompound = new Fluid("purplechozocompound").setLuminosity(12).setDensity(1000).setViscosity(3000).setUnlocalizedName("liquidpurplechozocompound");
		FluidRegistry.registerFluid(liquidPurpleChozoCompound);
		Block PurpleChozoCompoundLiquid = MC3Blocks.addBlock(new LiquidPurpleChozoCompound(liquidPurpleChozoCompound, Material.field_151587_i), "liquidpurplechozocompound");
		liquidPurpleChozoCompound.setBlock(PurpleChozoCompoundLiquid);
		FluidType.registerFluidType("liquidpurplechozocompound", MC3Blocks.purplechozocompoundblock, 0, 700, liquidPurpleChozoCompound, false);
		logger.info("Registering TConstruct smeltery recipies");
		LiquidCasting basinCasting = TConstructRegistry.getBasinCasting();
		LiquidCasting tableCasting = TConstructRegistry.getTableCasting();
		// Metadata 0 of the metal pattern serves as the shared ingot cast that
		// registerIngotCasting both makes and uses.
		ItemStack ingotPattern = new ItemStack(TinkerSmeltery.metalPattern, 1, 0);
		// Amounts follow a 144-per-ingot scale: one item melts to 144 and a full block to 1296,
		// which is 9 × 144, matching the 1296 the basin recipe consumes to cast the block back.
		Smeltery.addMelting(new ItemStack(Items.field_151100_aR, 1, 4), Blocks.field_150368_y, 0, 160, new FluidStack(liquidLapis, 144));
		Smeltery.addMelting(Blocks.field_150368_y, 0, 575, new FluidStack(liquidLapis, 1296));
		// A null cast with 1296 fluid means the basin produces the block straight from a block's
		// worth of liquid, with no cast item.
		basinCasting.addCastingRecipe(new ItemStack(Blocks.field_150368_y), new FluidStack(liquidLapis, 1296), (ItemStack)null, true, 100);

		// the other mod already provides redstone melting when its fluid is shared
		if (!prcompatCompat)
		{
			Smeltery.addMelting(new ItemStack(Items.field_151137_ax, 4), Blocks.field_150451_bX, 0, 160, new FluidStack(liquidRedstone, 144));
			Smeltery.addMelting(Blocks.field_150451_bX, 0, 575, new FluidStack(liquidRedstone, 1296));
		}

		// Casting a redstone block is registered even when melting is left to the other mod, since
		// the shared fluid can still fill a basin.
		basinCasting.addCastingRecipe(new ItemStack(Blocks.field_150451_bX), new FluidStack(liquidRedstone, 1296), (ItemStack)null, true, 100);
		Smeltery.addMelting(new ItemStack(MC3Items.chozoCompound), MC3Blocks.chozocompoundblock, 0, 160, new FluidStack(liquidChozoCompound, 144));
		// Each ore melts to 288, twice an ingot's 144, and both ore blocks feed the same chozo
		// compound fluid.
		Smeltery.addMelting(MC3Blocks.chozoore, 0, 600, new FluidStack(liquidChozoCompound, 288));
		Smeltery.addMelting(MC3Blocks.darkChozoOre, 0, 600, new FluidStack(liquidChozoCompound, 288));
		Smeltery.addMelting(MC3Blocks.chozocompoundblock, 0, 575, new FluidStack(liquidChozoCompound, 1296));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.chozocompoundblock), new FluidStack(liquidChozoCompound, 1296), (ItemStack)null, true, 100);
		registerIngotCasting(liquidChozoCompound, new ItemStack(MC3Items.chozoCompound), tableCasting, ingotPattern);
		Smeltery.addMelting(new ItemStack(MC3Items.redChozoCompound), MC3Blocks.redchozocompoundblock, 0, 160, new FluidStack(liquidRedChozoCompound, 144));
		Smeltery.addMelting(MC3Blocks.redchozocompoundblock, 0, 575, new FluidStack(liquidRedChozoCompound, 1296));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.redchozocompoundblock), new FluidStack(liquidRedChozoCompound, 1296), (ItemStack)null, true, 100);
		registerIngotCasting(liquidRedChozoCompound, new ItemStack(MC3Items.redChozoCompound), tableCasting, ingotPattern);
		// Alloying 288 redstone with 288 chozo compound gives 432 red compound, so 576 units of
		// input yield 432 of output.
		Smeltery.addAlloyMixing(new FluidStack(liquidRedChozoCompound, 432), new FluidStack[] {new FluidStack(liquidRedstone, 288), new FluidStack(liquidChozoCompound, 288)});
		Smeltery.addMelting(new ItemStack(MC3Items.orangeChozoCompound), MC3Blocks.orangechozocompoundblock, 0, 160, new FluidStack(liquidOrangeChozoCompound, 144));
		Smeltery.addMelting(MC3Blocks.orangechozocompoundblock, 0, 575, new FluidStack(liquidOrangeChozoCompound, 1296));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.orangechozocompoundblock), new FluidStack(liquidOrangeChozoCompound, 1296), (ItemStack)null, true, 100);
		registerIngotCasting(liquidOrangeChozoCompound, new ItemStack(MC3Items.orangeChozoCompound), tableCasting, ingotPattern);
		// Orange compound is made from molten gold and red compound, which makes the red alloy
		// above a prerequisite for orange.
		Smeltery.addAlloyMixing(new FluidStack(liquidOrangeChozoCompound, 432), new FluidStack[] {new FluidStack(TinkerSmeltery.moltenGoldFluid, 288), new FluidStack(liquidRedChozoCompound, 288)});
		Smeltery.addMelting(new ItemStack(MC3Items.purpleChozoCompound), MC3Blocks.purplechozocompoundblock, 0, 160, new FluidStack(liquidPurpleChozoCompound, 144));
		Smeltery.addMelting(MC3Blocks.purplechozocompoundblock, 0, 575, new FluidStack(liquidPurpleChozoCompound, 1296));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.purplechozocompoundblock), new FluidStack(liquidPurpleChozoCompound, 1296), (ItemStack)null, true, 100);
		registerIngotCasting(liquidPurpleChozoCompound, new ItemStack(MC3Items.purpleChozoCompound), tableCasting, ingotPattern);
		// Purple needs far more input than it yields: 1296 lapis plus 576 red compound produce
		// only 432 purple.
		Smeltery.addAlloyMixing(new FluidStack(liquidPurpleChozoCompound, 432), new FluidStack[] {new FluidStack(liquidLapis, 1296), new FluidStack(liquidRedChozoCompound, 576)});
		// Phazon uses 250 per block both ways, unlike the 1296 block scale of the other fluids.
		Smeltery.addMelting(MC3Blocks.phazon, 0, 750, new FluidStack(MC3Fluids.liquidPhazon, 250));
		basinCasting.addCastingRecipe(new ItemStack(MC3Blocks.phazon), new FluidStack(MC3Fluids.liquidPhazon, 250), (ItemStack)null, true, 100);

		// Each material has its own boolean under the "register" category, defaulting to true;
		// every flag is read before save, so missing entries are written out with their defaults.
		if (compat.getBoolean("Phazon", "register", true, "register Phazon Tinker's Construct material"))
			addPhazonMaterial(tableCasting, compat);

		if (compat.getBoolean("ChozoCompound", "register", true, "register Chozo Compound Tinker's Construct material"))
			addChozoCompoundMaterial(tableCasting, compat);

		if (compat.getBoolean("RedChozoCompound", "register", true, "register Red Chozo Compound Tinker's Construct material"))
			addRedChozoCompoundMaterial(tableCasting, compat);

		if (compat.getBoolean("OrangeChozoCompound", "register", true, "register Orange Chozo Compound Tinker's Construct material"))
			addOrangeChozoCompoundMaterial(tableCasting, compat);

		if (compat.getBoolean("PurpleChozoCompound", "register", true, "register Purple Chozo Compound Tinker's Construct material"))
			addPurpleChozoCompoundMaterial(tableCasting, compat);

		// Saving happens after every getBoolean and every getInt in the material methods, so all
		// newly defaulted keys reach the config file.
		compat.save();
		// The handlers are registered only at this point, so phazon effects and custom drops do
		// nothing if runCompat is never called.
		MinecraftForge.EVENT_BUS.register(new TConstructCompat());
	}

	// ingot cast from alubrass or gold, then the ingot itself cast from the given fluid
	private static void registerIngotCasting(Fluid fluid, ItemStack ore, LiquidCasting tableCasting, ItemStack pattern)
	{
		// The ingot pattern can be cast from 144 alubrass or 288 gold poured over a fresh one-item
		// stack made from the given stack's item and metadata; that cast is not consumed (false)
		// and cools in 50.
		tableCasting.addCastingRecipe(pattern, new FluidStack(TinkerSmeltery.moltenAlubrassFluid, 144), new ItemStack(ore.func_77973_b(), 1, ore.func_77960_j()), false, 50);
		tableCasting.addCastingRecipe(pattern, new FluidStack(TinkerSmeltery.moltenGoldFluid, 288), new ItemStack(ore.func_77973_b(), 1, ore.func_77960_j()), false, 50);
		// The reverse recipe pours 144 of the material's fluid onto the pattern to produce one
		// item, with a cool time of 80.
		tableCasting.addCastingRecipe(new ItemStack(ore.func_77973_b(), 1, ore.func_77960_j()), new FluidStack(fluid, 144), pattern, 80);
	}

	public static void createLiquidRedstone(boolean prcompatCompat)
	{
		Fluid liquidRedstone = null;
	}

	/**
	 * Registers phazon as a tool material, then copies every iron tool-part table cast for it;
	 * unlike the chozo methods, it also registers the phazon FluidType itself before looking it
	 * up.
	 */
	public static void addPhazonMaterial(LiquidCasting tableCasting, Configuration config)
	{
		// The id comes from the "materials" category with default 400 and bounds 400 to
		// Integer.MAX_VALUE, so a stored id is always at least 400 and can never read as the unset
		// value 0.
		phazonMat = config.getInt("Phazon", "materials", 400, 400, 2147483647, "material ID for Phazon");
		int hlvl = 4;
		int durability = 1000;
		int speed = 800;
		int attack = 5;
		float handle = 1.25F;
		int reinforced = 0;
		float shoddy = 0.0F;
		int color = 127;
		String style = EnumChatFormatting.DARK_BLUE.toString();
		// The arguments in order are harvest level 4, durability 1000, speed 800, attack 5, handle
		// modifier 1.25, reinforced 0, shoddy 0, chat style and color 127.
		ToolMaterial mat = new ToolMaterial("Phazon", "material.mc3.phazon", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		TConstructRegistry.addtoolMaterial(phazonMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(phazonMat);
		TConstructRegistry.addBowMaterial(phazonMat, 55, 4.9F);
		TConstructRegistry.addArrowMaterial(phazonMat, 1.25F, 2.0F);

		// The render mapping and texture registration run only on the client side; a dedicated
		// server registers just the material data and recipes.
		if (FMLCommonHandler.instance().getSide().isClient())
		{
			TConstructClientRegistry.addMaterialRenderMapping(phazonMat, "tinker", mat.name().toLowerCase(), true);
			new TConstructPhazonTexture("Phazon").register();
		}

		// This registration passes true as its last argument, where every fluid registered in
		// runCompat passes false.
		FluidType.registerFluidType(MC3Fluids.liquidPhazon.getName(), MC3Blocks.phazon, 0, 750, MC3Fluids.liquidPhazon, true);
		FluidType fluid = FluidType.getFluidType(MC3Fluids.liquidPhazon);
		// Matching recipes are gathered first and added in a second pass, so the casting list is
		// not extended while it is still being iterated.
		LinkedList<CastingRecipe> duration = new LinkedList<CastingRecipe>();
		Iterator rod = tableCasting.getCastingRecipes().iterator();

		// collect the iron tool part casts and mirror them for this material
		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();

			// A recipe qualifies only if it pours molten iron, has a non-null cast whose item is
			// an IPattern, and produces a DynamicToolPart, which restricts the copy to tool-part
			// casts.
			if (shard.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && shard.cast != null && (Object)shard.cast.func_77973_b() instanceof IPattern && (Object)shard.getResult().func_77973_b() instanceof DynamicToolPart)
			{
				duration.add(shard);
			}
		}

		// Each gathered recipe is reproduced with the same cast, consumeCast flag and cool time,
		// so phazon parts cast like iron ones apart from the fluid used.
		rod = duration.iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();
			ItemStack output = shard.getResult().func_77946_l();
			// The result is given the material id through func_77964_b, which is how the new part
			// is marked as phazon instead of iron.
			output.func_77964_b(phazonMat);
			// The fluid amount is taken from the iron recipe; for example, an iron cast needing
			// 288 becomes a phazon cast needing 288.
			FluidStack liquid = new FluidStack(MC3Fluids.liquidPhazon, shard.castingMetal.amount);
			tableCasting.addCastingRecipe(output, liquid, shard.cast, shard.consumeCast, shard.coolTime);
			// A melting entry for the same amount lets a cast part melt back to exactly the fluid
			// it cost.
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
	}

	/**
	 * Same flow as the phazon method, but the FluidType is only looked up here, so runCompat must
	 * already have registered the chozo compound fluid type.
	 */
	public static void addChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config)
	{
		// Default id 401; each of the five materials has its own default from 400 to 404, so with
		// default config no two collide.
		chozoMat = config.getInt("ChozoCompound", "materials", 401, 400, 2147483647, "material ID for Chozo Compound");
		int hlvl = 3;
		int durability = 750;
		int speed = 1100;
		int attack = 4;
		float handle = 1.3F;
		int reinforced = 0;
		float shoddy = 0.0F;
		int color = 16776960;
		String style = EnumChatFormatting.YELLOW.toString();
		ToolMaterial mat = new ToolMaterial("ChozoCompound", "material.mc3.chozo", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		TConstructRegistry.addtoolMaterial(chozoMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(chozoMat);
		TConstructRegistry.addBowMaterial(chozoMat, 54, 5.2F);
		TConstructRegistry.addArrowMaterial(chozoMat, 3.3F, 0.8F);

		if (FMLCommonHandler.instance().getSide().isClient())
		{
			TConstructClientRegistry.addMaterialRenderMapping(chozoMat, "tinker", mat.name().toLowerCase(), true);
			new TConstructChozoCompoundTexture("ChozoCompound").register();
		}

		// getFluidType depends on the "liquidchozocompound" registration made earlier in
		// runCompat; the melting recipes below pass this value on.
		FluidType fluid = FluidType.getFluidType(liquidChozoCompound);
		LinkedList<CastingRecipe> duration = new LinkedList<CastingRecipe>();
		Iterator rod = tableCasting.getCastingRecipes().iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();

			if (shard.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && shard.cast != null && (Object)shard.cast.func_77973_b() instanceof IPattern && (Object)shard.getResult().func_77973_b() instanceof DynamicToolPart)
			{
				duration.add(shard);
			}
		}

		rod = duration.iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();
			ItemStack output = shard.getResult().func_77946_l();
			output.func_77964_b(chozoMat);
			FluidStack liquid = new FluidStack(liquidChozoCompound, shard.castingMetal.amount);
			tableCasting.addCastingRecipe(output, liquid, shard.cast, shard.consumeCast, shard.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
	}

	/**
	 * Red compound variant of the same registration and part copying, using the red fluid and
	 * redChozoMat.
	 */
	public static void addRedChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config)
	{
		// Default id 402, with the same 400 minimum as the other materials.
		redChozoMat = config.getInt("RedChozoCompound", "materials", 402, 400, 2147483647, "material ID for Red Chozo Compound");
		int hlvl = 3;
		int durability = 900;
		int speed = 1150;
		int attack = 4;
		float handle = 1.4F;
		int reinforced = 0;
		float shoddy = 0.0F;
		int color = 16711680;
		String style = EnumChatFormatting.RED.toString();
		ToolMaterial mat = new ToolMaterial("RedChozoCompound", "material.mc3.redchozo", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		TConstructRegistry.addtoolMaterial(redChozoMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(redChozoMat);
		TConstructRegistry.addBowMaterial(redChozoMat, 54, 5.1F);
		TConstructRegistry.addArrowMaterial(redChozoMat, 3.0F, 1.0F);

		if (FMLCommonHandler.instance().getSide().isClient())
		{
			TConstructClientRegistry.addMaterialRenderMapping(redChozoMat, "tinker", mat.name().toLowerCase(), true);
			new TConstructRedChozoCompoundTexture("RedChozoCompound").register();
		}

		// Looks up the FluidType that runCompat registered under "liquidredchozocompound".
		FluidType fluid = FluidType.getFluidType(liquidRedChozoCompound);
		LinkedList<CastingRecipe> duration = new LinkedList<CastingRecipe>();
		Iterator rod = tableCasting.getCastingRecipes().iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();

			if (shard.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && shard.cast != null && (Object)shard.cast.func_77973_b() instanceof IPattern && (Object)shard.getResult().func_77973_b() instanceof DynamicToolPart)
			{
				duration.add(shard);
			}
		}

		rod = duration.iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();
			ItemStack output = shard.getResult().func_77946_l();
			output.func_77964_b(redChozoMat);
			FluidStack liquid = new FluidStack(liquidRedChozoCompound, shard.castingMetal.amount);
			tableCasting.addCastingRecipe(output, liquid, shard.cast, shard.consumeCast, shard.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
	}

	/**
	 * Orange compound variant, with harvest level 4 like phazon and purple, but higher speed.
	 */
	public static void addOrangeChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config)
	{
		// Default id 403.
		orangeChozoMat = config.getInt("OrangeChozoCompound", "materials", 403, 400, 2147483647, "material ID for Orange Chozo Compound");
		int hlvl = 4;
		int durability = 1000;
		int speed = 1250;
		int attack = 5;
		float handle = 1.5F;
		int reinforced = 0;
		float shoddy = 0.0F;
		int color = 16744192;
		String style = EnumChatFormatting.GOLD.toString();
		ToolMaterial mat = new ToolMaterial("OrangeChozoCompound", "material.mc3.orangechozo", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		TConstructRegistry.addtoolMaterial(orangeChozoMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(orangeChozoMat);
		TConstructRegistry.addBowMaterial(orangeChozoMat, 55, 5.0F);
		TConstructRegistry.addArrowMaterial(orangeChozoMat, 2.0F, 1.5F);

		if (FMLCommonHandler.instance().getSide().isClient())
		{
			TConstructClientRegistry.addMaterialRenderMapping(orangeChozoMat, "tinker", mat.name().toLowerCase(), true);
			new TConstructOrangeChozoCompoundTexture("OrangeChozoCompound").register();
		}

		// Looks up the FluidType that runCompat registered under "liquidorangechozocompound".
		FluidType fluid = FluidType.getFluidType(liquidOrangeChozoCompound);
		LinkedList<CastingRecipe> duration = new LinkedList<CastingRecipe>();
		Iterator rod = tableCasting.getCastingRecipes().iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();

			if (shard.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && shard.cast != null && (Object)shard.cast.func_77973_b() instanceof IPattern && (Object)shard.getResult().func_77973_b() instanceof DynamicToolPart)
			{
				duration.add(shard);
			}
		}

		rod = duration.iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();
			ItemStack output = shard.getResult().func_77946_l();
			output.func_77964_b(orangeChozoMat);
			FluidStack liquid = new FluidStack(liquidOrangeChozoCompound, shard.castingMetal.amount);
			tableCasting.addCastingRecipe(output, liquid, shard.cast, shard.consumeCast, shard.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
	}

	/**
	 * Purple compound variant, with the highest durability, speed and attack of the five
	 * materials.
	 */
	public static void addPurpleChozoCompoundMaterial(LiquidCasting tableCasting, Configuration config)
	{
		// Default id 404.
		purpleChozoMat = config.getInt("PurpleChozoCompound", "materials", 404, 400, 2147483647, "material ID for Purple Chozo Compound");
		int hlvl = 4;
		int durability = 1100;
		int speed = 1300;
		int attack = 6;
		float handle = 1.75F;
		// Purple is the only one of the five materials that passes reinforced 1; all the others
		// pass 0.
		int reinforced = 1;
		float shoddy = 0.0F;
		int color = 8323199;
		String style = EnumChatFormatting.DARK_PURPLE.toString();
		ToolMaterial mat = new ToolMaterial("PurpleChozoCompound", "material.mc3.purplechozo", hlvl, durability, speed, attack, handle, reinforced, shoddy, style, color);
		TConstructRegistry.addtoolMaterial(purpleChozoMat, mat);
		TConstructRegistry.addDefaultToolPartMaterial(purpleChozoMat);
		TConstructRegistry.addBowMaterial(purpleChozoMat, 55, 4.9F);
		TConstructRegistry.addArrowMaterial(purpleChozoMat, 1.5F, 2.0F);

		if (FMLCommonHandler.instance().getSide().isClient())
		{
			TConstructClientRegistry.addMaterialRenderMapping(purpleChozoMat, "tinker", mat.name().toLowerCase(), true);
			new TConstructPurpleChozoCompoundTexture("PurpleChozoCompound").register();
		}

		// Looks up the FluidType that runCompat registered under "liquidpurplechozocompound".
		FluidType fluid = FluidType.getFluidType(liquidPurpleChozoCompound);
		LinkedList<CastingRecipe> duration = new LinkedList<CastingRecipe>();
		Iterator rod = tableCasting.getCastingRecipes().iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();

			if (shard.castingMetal.getFluid() == TinkerSmeltery.moltenIronFluid && shard.cast != null && (Object)shard.cast.func_77973_b() instanceof IPattern && (Object)shard.getResult().func_77973_b() instanceof DynamicToolPart)
			{
				duration.add(shard);
			}
		}

		rod = duration.iterator();

		while (rod.hasNext())
		{
			CastingRecipe shard = (CastingRecipe)rod.next();
			ItemStack output = shard.getResult().func_77946_l();
			output.func_77964_b(purpleChozoMat);
			FluidStack liquid = new FluidStack(liquidPurpleChozoCompound, shard.castingMetal.amount);
			tableCasting.addCastingRecipe(output, liquid, shard.cast, shard.consumeCast, shard.coolTime);
			Smeltery.addMelting(fluid, output, 0, liquid.amount);
		}
	}

	// players without phazon protection are hurt by carrying phazon tools
	@SubscribeEvent
	public void onEntityUpdate(LivingEvent.LivingUpdateEvent event)
	{
		// Runs only on the effective server side and only for players; other living entities are
		// ignored here.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER && event.entityLiving instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)event.entityLiving;
			// Every slot up to func_70302_i_ is checked, not just the held item, so a tool
			// anywhere in the inventory counts.
			int slots = player.field_71071_by.func_70302_i_();

			for (int i = 0; i < slots; i++)
			{
				ItemStack stack = player.field_71071_by.func_70301_a(i);

				// Only ToolCore items are inspected, and stacks with no tag are skipped before the
				// "InfiTool" compound is read.
				if (stack != null && (Object)stack.func_77973_b() instanceof ToolCore)
				{
					NBTTagCompound tag = stack.func_77978_p();

					if (tag != null)
					{
						tag = tag.func_74775_l("InfiTool");

						// The tool counts as phazon if any of its four part keys equals phazonMat;
						// the phazonMat > 0 check stops matches while the material is unregistered
						// and the id is still 0.
						if (tag != null && phazonMat > 0 && !MC3CommandPass.instance.hasPhazon(player) && (tag.func_74762_e("Accessory") == phazonMat || tag.func_74762_e("Extra") == phazonMat || tag.func_74762_e("Handle") == phazonMat || tag.func_74762_e("Head") == phazonMat))
						{
							// Each matching stack applies two effects lasting 200 with level 0,
							// plus 1.0 phazon damage, on every update; two phazon tools therefore
							// mean two hits per update.
							player.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
							player.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
							player.func_70097_a(MC3DamageSources.phazondamage, 1.0F);
						}
					}
				}
			}
		}
	}

	/**
	 * When a phazon tool strikes a living target, whether directly or through a Tinkers'
	 * projectile, the target gets the two phazon effects, unless it is a player that
	 * MC3CommandPass reports as having phazon; no extra damage is added.
	 */
	@SubscribeEvent
	public void onEntityAttacked(LivingAttackEvent event)
	{
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
		{
			NBTTagCompound tag;

			// The indirect case must be tested first: EntityDamageSourceIndirect is a subclass of
			// EntityDamageSource, so the else branch would otherwise catch projectile hits as
			// well.
			if (event.source instanceof EntityDamageSourceIndirect)
			{
				if ((Object)event.source.func_76364_f() instanceof ProjectileBase)
				{
					ProjectileBase proj = (ProjectileBase)(Object)event.source.func_76364_f();
					// For projectiles, the tool is read from the projectile's stored item and not
					// from the shooter, so the check follows whatever was fired.
					ItemStack stack = proj.getEntityItem();

					if (stack != null && (Object)stack.func_77973_b() instanceof ToolCore)
					{
						tag = stack.func_77978_p();

						if (tag != null)
						{
							tag = tag.func_74775_l("InfiTool");

							// Non-player targets always qualify; a player target is spared only if
							// MC3CommandPass reports phazon for that player.
							if (tag != null && phazonMat > 0 && (!(event.entityLiving instanceof EntityPlayer) || !MC3CommandPass.instance.hasPhazon((EntityPlayer)event.entityLiving)) && (tag.func_74762_e("Accessory") == phazonMat || tag.func_74762_e("Extra") == phazonMat || tag.func_74762_e("Handle") == phazonMat || tag.func_74762_e("Head") == phazonMat))
							{
								event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
								event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
							}
						}
					}
				}
			}
			else if (event.source instanceof EntityDamageSource)
			{
				EntityDamageSource source = (EntityDamageSource)event.source;

				if (source.func_76364_f() instanceof EntityLivingBase)
				{
					// In the direct case, the tool is the stack that func_70694_bm returns for the
					// attacking living entity.
					ItemStack stack = ((EntityLivingBase)source.func_76364_f()).func_70694_bm();

					if (stack != null && (Object)stack.func_77973_b() instanceof ToolCore)
					{
						tag = stack.func_77978_p();

						if (tag != null)
						{
							tag = tag.func_74775_l("InfiTool");

							if (tag != null && phazonMat > 0 && (!(event.entityLiving instanceof EntityPlayer) || !MC3CommandPass.instance.hasPhazon((EntityPlayer)event.entityLiving)) && (tag.func_74762_e("Accessory") == phazonMat || tag.func_74762_e("Extra") == phazonMat || tag.func_74762_e("Handle") == phazonMat || tag.func_74762_e("Head") == phazonMat))
							{
								event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76431_k.func_76396_c(), 200, 0));
								event.entityLiving.func_70690_d(Util.createEffectNoCurative(Potion.field_76421_d.func_76396_c(), 200, 0));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Adds extra skull and material drops for this mod's dark mobs, only when the death counts as
	 * recently hit.
	 */
	@SubscribeEvent
	public void onLivingDrop(LivingDropsEvent event)
	{
		if (event.entityLiving != null && event.recentlyHit)
		{
			EntityPlayer source;
			ItemStack stack;

			// The player-specific drops apply only when the source's field_76373_n equals
			// "player", and the func_76346_g entity is then cast to EntityPlayer.
			if (event.source.field_76373_n.equals("player"))
			{
				source = (EntityPlayer)event.source.func_76346_g();
				stack = source.func_71045_bC();

				if (stack != null && stack.func_77942_o() && (Object)stack.func_77973_b() instanceof ToolCore)
				{
					// The Beheading level is read from the tool's "InfiTool" compound; the cleaver
					// adds 2, so a cleaver with no Beheading still reaches 2.
					int beheading = stack.func_77978_p().func_74775_l("InfiTool").func_74762_e("Beheading");

					if (stack.func_77973_b() == TinkerTools.cleaver)
					{
						beheading += 2;
					}

					// Classes are compared exactly, so a subclass of DarkSkeleton, DarkZombie or
					// DarkCreeper gets none of these drops.
					if (((Object)event.entityLiving).getClass() == DarkSkeleton.class)
					{
						DarkSkeleton skeleton = (DarkSkeleton)event.entityLiving;

						// The chance is beheading × 10 out of 100: level 3 passes for nextInt
						// values 0 to 29, which is 30%, and level 10 or more always passes.
						if (beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10)
						{
							// The skull metadata is 1 minus func_82202_m, so a value of 0 gives
							// skull 1 and a value of 1 gives skull 0.
							ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 1 - skeleton.func_82202_m()));
						}
					}

					// Zombie and creeper each make their own separate random roll, giving skull
					// metadata 2 and 3.
					if (((Object)event.entityLiving).getClass() == DarkZombie.class && beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10)
					{
						ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 2));
					}

					if (((Object)event.entityLiving).getClass() == DarkCreeper.class && beheading > 0 && TConstruct.random.nextInt(100) < beheading * 10)
					{
						ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 3));
					}
				}

				// This second cleaver roll is a flat 10% and separate from the Beheading roll
				// above, so one dark zombie kill can add a skull from each roll.
				if (stack != null && stack.func_77942_o() && stack.func_77973_b() == TinkerTools.cleaver && TConstruct.random.nextInt(100) < 10 && ((Object)event.entityLiving).getClass() == DarkZombie.class)
				{
					ItemHelper.addDrops(event, new ItemStack(MC3Items.skull, 1, 2));
				}
			}

			// This drop does not require a player killer. The bound is 5 minus looting, floored at
			// 1 so nextInt never gets zero or a negative value: looting 0 gives 1 in 5, looting 2
			// gives 1 in 3, and looting 4 or more always drops.
			if (((Object)event.entityLiving).getClass() == DarkSkeleton.class && ((DarkSkeleton)event.entity).func_82202_m() == 1 && TConstruct.random.nextInt(Math.max(1, 5 - event.lootingLevel)) == 0)
			{
				ItemHelper.addDrops(event, new ItemStack(TinkerTools.materials, 1, 8));
			}
		}
	}
}
