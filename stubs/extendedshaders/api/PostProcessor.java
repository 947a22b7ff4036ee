// Stand-in for an outside mod's shader API (a screen post-processing pass): only what this mod calls.
package extendedshaders.api;

import net.minecraft.util.ResourceLocation;

public class PostProcessor {
    public final ResourceLocation define;
    public final ResourceLocation code;
    public final String[] uniforms;

    public PostProcessor(ResourceLocation define, ResourceLocation code, String[] uniforms) {
        this.define = define;
        this.code = code;
        this.uniforms = uniforms;
    }
}
