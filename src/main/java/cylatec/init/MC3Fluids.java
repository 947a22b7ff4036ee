/*
 * Defines and registers the mod's two fluids, pure phazon and dark water, each with a block that
 * places it and a bucket item. The Fluid objects exist from class load, but init registers them,
 * and it runs the same sequence for each fluid. It registers the Fluid with FluidRegistry and
 * builds its block through MC3Blocks.addBlock, then links the fluid back to that block. It creates
 * the bucket, registers the filled and empty pair with FluidContainerRegistry, and records the
 * block in MetroidEventHandler.buckets.
 */
package cylatec.init;

import cylatec.MetroidEventHandler;
import cylatec.blocks.DarkWater;
import cylatec.blocks.LiquidPhazon;
import cylatec.items.DarkWaterBucket;
import cylatec.items.PhazonBucket;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;

public class MC3Fluids {
  
  public static Block phazonLiquid;
  /**
   * Forge's Fluid defaults both density and viscosity to 1000, so pure phazon is twice as dense
   * and four times as viscous; darkWater keeps the defaults.
   */
  public static Fluid liquidPhazon = new Fluid("purephazon").setDensity(2000).setViscosity(4000).setUnlocalizedName("purephazon");
  public static Item phazonBucket;
  public static Block waterDark;
  
  public static Fluid darkWater = new Fluid("darkwater").setUnlocalizedName("darkwater");
  public static Item darkWaterBucket;
  
  /** Initialize all Fluids. */
  public static void init() {
	
	FluidRegistry.registerFluid(liquidPhazon);
	phazonLiquid = MC3Blocks.addBlock(new LiquidPhazon(liquidPhazon, Material.field_151586_h), "liquidphazon");
	// The block's constructor takes the fluid, so the fluid can only point back to its block after
	// the block exists.
	liquidPhazon.setBlock(phazonLiquid);
	phazonBucket = MC3Items.addItem(new PhazonBucket(phazonLiquid), "phazonbucket").func_77642_a(Items.field_151133_ar);
	FluidContainerRegistry.registerFluidContainer(liquidPhazon, new ItemStack(phazonBucket), new ItemStack(Items.field_151133_ar));
	MetroidEventHandler.buckets.put(phazonLiquid, Items.field_151133_ar);
	
	FluidRegistry.registerFluid(darkWater);
	waterDark = MC3Blocks.addBlock(new DarkWater(darkWater, Material.field_151586_h), "darkwater");
	darkWater.setBlock(waterDark);
	darkWaterBucket = MC3Items.addItem(new DarkWaterBucket(waterDark), "darkwaterbucket").func_77642_a(Items.field_151133_ar);
	FluidContainerRegistry.registerFluidContainer(darkWater, new ItemStack(darkWaterBucket), new ItemStack(Items.field_151133_ar));
	// Maps the dark water block to its own bucket item.
	MetroidEventHandler.buckets.put(waterDark, darkWaterBucket);
  }
}
