/*
 * Mod-wide constants: the mod id, its asset prefix, a version string, and a flag read from the
 * launch blackboard when the interface loads.
 */
package cylatec.utils;

import net.minecraft.launchwrapper.Launch;

public interface Constants {
	public static final String MOD_ID = "mc3";
	public static final String ASSETS = MOD_ID + ":";
	public static final String VERSION = "0.3.30.11";
	public static final boolean DEOBF = (Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
	
}
