// Stand-in for an outside mod's tooltip API: the mod itself, which reads the registration messages sent to it.
package mcp.mobius.waila;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import mcp.mobius.waila.api.impl.ModuleRegistrar;

@Mod(modid = "Waila")
public class Waila {
    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) throws ReflectiveOperationException {
        ModuleRegistrar.instance().runCallbacks();
    }
}
