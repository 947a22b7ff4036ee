package cylatec.api.data;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.block.Block;

/**
 * Static registries shared by the whole game. put replaces any earlier entry for the same block,
 * so the last registration wins.
 */
public class BlockRegistry {
	
	/**Map for XRay blocks, key is block instance, and value is color to be rendered.*/
	public static final HashMap<Block, Integer> xrayBlocks = new HashMap<Block, Integer>();

	/**Not used serverside, for client only.*/
	@SideOnly(Side.CLIENT)
	public static HashMap<Block, Integer> xrayBlocksClient;
	
	/**
	 * Maps each block to the heat it gives off, as passed to registerHeatedBlock.
	 */
	public static final HashMap<Block, Float> heatedBlocks = new HashMap<Block, Float>();
	
	/**Adds a block to the X-Ray registry.
	 * @param block Block instance to be registered
	 * @param color Color to be rendered
	 */
	public static void registerXRayBlock(Block block, int color) {
		xrayBlocks.put(block, color);
	}
	
	/**Adds a block as a heated block, determining the amount of heat provided
	 * @param block {@code Block} instance
	 * @param heat Amount of heat
	 */
	public static void registerHeatedBlock(Block block, float heat) {
		heatedBlocks.put(block, heat);
	}
}
