package cylatec.asm;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import cpw.mods.fml.relauncher.FMLLaunchHandler;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import cylatec.utils.Constants;

/**
 * The loading plugin (named by the jar's FMLCorePlugin entry): registers the class transformers.
 * Sorted after FML's deobfuscation, as the transformers match deobfuscated class names.
 */
@IFMLLoadingPlugin.MCVersion("1.7.10")
@IFMLLoadingPlugin.TransformerExclusions("cylatec.asm")
@IFMLLoadingPlugin.SortingIndex(1001)
public class MC3ASMCorePlugin implements IFMLLoadingPlugin
{

	public static Logger logger = LogManager.getLogger("MC3 ASM");

	@Override
	public String[] getASMTransformerClass()
	{
		// Servers get only the common transformer. Clients add one of two client transformers,
		// chosen by Constants.DEOBF.
		if (!FMLLaunchHandler.side().isClient())
			return new String[] {"cylatec.asm.MC3ASMCommon"};
		return new String[] {"cylatec.asm.MC3ASMCommon", Constants.DEOBF ? "cylatec.asm.MC3ASMClientDeob" : "cylatec.asm.MC3ASMClient"};
	}

	@Override
	public String getModContainerClass()
	{
		// No mod container, setup class or access transformer of its own; all three return null.
		return null;
	}

	@Override
	public String getSetupClass()
	{
		return null;
	}

	/**
	 * Launch data is ignored.
	 */
	@Override
	public void injectData(Map<String, Object> data)
	{
	}

	@Override
	public String getAccessTransformerClass()
	{
		return null;
	}

}
