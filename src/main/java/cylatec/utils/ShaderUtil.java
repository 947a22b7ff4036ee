/*
 * Builds a GLSL program from a vertex and a fragment shader read through the client resource
 * manager. Both sources are read and compiled and their logs checked; then both are passed to
 * linkShader, the program is linked, and its log is checked. Any non-empty log is written to
 * Main.logger as an error without stopping, so the program id is returned even when compiling or
 * linking failed.
 */
package cylatec.utils;

import extendedshaders.api.GLSLHelper;

import cylatec.Main;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class ShaderUtil {
	/**
	 * Loads the vertex and fragment shaders specified by the parameter name. The
	 * files are expected to be placed at mc3:shaders/name.vsh and mc3:shaders/name.fsh
	 * within the ResourceLocation system.
	 */
	public static int createShader(String name) throws Exception {
		// An exception from either read propagates before createProgram is reached.
		String vshsrc = GLSLHelper.readFileAsString(new ResourceLocation(Constants.MOD_ID, "shaders/" + name + ".vsh"), Minecraft.func_71410_x().func_110442_L());
		String fshsrc = GLSLHelper.readFileAsString(new ResourceLocation(Constants.MOD_ID, "shaders/" + name + ".fsh"), Minecraft.func_71410_x().func_110442_L());
		int prog = GLSLHelper.createProgram();
		int vsh = GLSLHelper.createVertShader();
		int fsh = GLSLHelper.createFragShader();
		GLSLHelper.shaderSource(vsh, vshsrc);
		GLSLHelper.shaderSource(fsh, fshsrc);
		GLSLHelper.compileShader(vsh);
		GLSLHelper.compileShader(fsh);
		String verr = GLSLHelper.getShaderLog(vsh);
		if (verr.length() > 0)
			Main.logger.error("VSH ERROR\n" + verr);
		String ferr = GLSLHelper.getShaderLog(fsh);
		if (ferr.length() > 0)
			Main.logger.error("FSH ERROR\n" + ferr);
		GLSLHelper.linkShader(prog, vsh);
		GLSLHelper.linkShader(prog, fsh);
		GLSLHelper.linkProgram(prog);
		String perr = GLSLHelper.getProgramLog(prog);
		if (perr.length() > 0)
			Main.logger.error("PROGRAM ERROR\n" + perr);
		return prog;
	}

}
