// Stand-in for an outside mod's shader API (GLSL helpers): no GL here, so nothing is built; ids are 0 and logs empty.
package extendedshaders.api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class GLSLHelper {
    public static String readFileAsString(ResourceLocation file, IResourceManager manager) throws Exception {
        InputStream in = manager.func_110536_a(file).func_110527_b();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    public static int createProgram() { return 0; }

    public static int createVertShader() { return 0; }

    public static int createFragShader() { return 0; }

    public static void shaderSource(int shader, String source) {}

    public static void compileShader(int shader) {}

    public static String getShaderLog(int shader) { return ""; }

    public static String getProgramLog(int program) { return ""; }

    public static void linkShader(int program, int shader) {}

    public static void linkProgram(int program) {}

    public static void deleteProgram(int program) {}

    public static void runProgram(int program) {}

    public static int getUniformLocation(int program, String name) { return 0; }

    public static void uniform1i(int location, int value) {}

    public static void uniform1f(int location, float value) {}
}
