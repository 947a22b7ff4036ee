// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.event;

import java.io.File;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent extends FMLEvent {
    private final String modId;
    private final File configDir;

    public FMLPreInitializationEvent(String modId, File configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }


    public File getSuggestedConfigurationFile() { return new File(configDir, modId + ".cfg"); }

}
