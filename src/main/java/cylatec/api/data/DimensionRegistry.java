package cylatec.api.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/**Class used to registry various data about dimensions*/
public class DimensionRegistry {

	/**Values are the darkness value of the dimension.*/
	public static final Map<Integer, Float> darkdims = new HashMap<Integer, Float>();
	/**Values are the brightness value of the dimension. Same rules as {@link #darkdims}*/
	public static final Map<Integer, Float> lightdims = new HashMap<Integer, Float>();
	/**Values are the heat value of the dimension. Same rules as {@link #darkdims}*/
	public static final Map<Integer, Float> heatdims = new HashMap<Integer, Float>();
	
	/**Keys are the normal mobs, values are their dark equivalent*/
	public static final Map<Class<? extends Entity>, Class<? extends Entity>> lightToDark = new HashMap<Class<? extends Entity>, Class<? extends Entity>>();
	
	/**Adds a dimension as a "dark" dimension.*/
	public static void registerDarkDim(int dimID, float darkness) {
		// Keys are dimension IDs, and put replaces any earlier value. The three dimension maps are
		// independent, so one dimension may sit in several.
		darkdims.put(dimID, darkness);
	}
	
	/**Adds a dimension as a "brightly lit" dimension.
	 * @see #registerDarkDim(int, float)*/
	public static void registerLightDim(int dimID, float light) {
		lightdims.put(dimID, light);
	}
	
	/**Adds a dimension as a "hot" dimension.
	 * @see #registerDarkDim(int, float)*/
	public static void registerHeatDim(int dimID, float heat) {
		heatdims.put(dimID, heat);
	}
	
	/**
	 * Registering the same light mob again replaces its earlier pairing. One dark class may serve
	 * several light mobs.
	 */
	public static void registerDarkMob(Class<? extends Entity> lightMob, Class<? extends Entity> darkMob) {
		lightToDark.put(lightMob, darkMob);
	}
}
