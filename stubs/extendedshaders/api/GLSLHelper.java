// Stand-in for an outside mod's shader API (GLSL helpers): no GL here, so programs, shaders and uniforms are only kept in memory.
package extendedshaders.api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class GLSLHelper {
    private static int nextId = 1;
    /** shader id -> source; program id -> attached shader ids; uniform location -> last value. */
    public static final Map<Integer, String> shaderSources = new HashMap<Integer, String>();
    public static final Map<Integer, List<Integer>> programs = new HashMap<Integer, List<Integer>>();
    public static final Map<String, Integer> uniformLocations = new HashMap<String, Integer>();
    public static final Map<Integer, Number> uniformValues = new HashMap<Integer, Number>();
    public static int currentProgram;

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

    public static int createProgram() {
        programs.put(nextId, new ArrayList<Integer>());
        return nextId++;
    }

    public static int createVertShader() { return createShader(); }

    public static int createFragShader() { return createShader(); }

    private static int createShader() {
        shaderSources.put(nextId, "");
        return nextId++;
    }

    public static void shaderSource(int shader, String source) { shaderSources.put(shader, source); }

    public static void compileShader(int shader) {}

    /** Compile and link logs: nothing is compiled here, so they are empty. */
    public static String getShaderLog(int shader) { return ""; }

    public static String getProgramLog(int program) { return ""; }

    public static void linkShader(int program, int shader) {
        List<Integer> attached = programs.get(program);
        if (attached != null) attached.add(shader);
    }

    public static void linkProgram(int program) {}

    public static void deleteProgram(int program) {
        programs.remove(program);
        if (currentProgram == program) currentProgram = 0;
    }

    public static void runProgram(int program) { currentProgram = program; }

    public static int getUniformLocation(int program, String name) {
        String key = program + ":" + name;
        Integer loc = uniformLocations.get(key);
        if (loc == null) uniformLocations.put(key, loc = nextId++);
        return loc;
    }

    public static void uniform1i(int location, int value) { uniformValues.put(location, value); }

    public static void uniform1f(int location, float value) { uniformValues.put(location, value); }
}
