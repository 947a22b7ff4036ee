// Stand-in for an outside mod's shader API (active shader list): no GL here, it only keeps what is added.
package extendedshaders.api;

import java.util.ArrayList;
import java.util.List;

public class ShaderRegistry {
    /** True while the shader pipeline runs; without GL it stays off unless something sets it. */
    public static boolean shadersActive;
    public static final List<ShaderData> shaders = new ArrayList<ShaderData>();
    public static final List<PostProcessor> postProcessors = new ArrayList<PostProcessor>();

    public static void addShader(ShaderData shader) {
        if (!shaders.contains(shader)) shaders.add(shader);
    }

    public static void removeShader(ShaderData shader) { shaders.remove(shader); }

    public static void addPostProcessor(PostProcessor post) {
        if (!postProcessors.contains(post)) postProcessors.add(post);
    }

    public static void removePostProcessor(PostProcessor post) { postProcessors.remove(post); }
}
