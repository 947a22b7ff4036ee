// Stand-in for an outside mod's shader API (a world shader part): only what this mod calls.
package extendedshaders.api;

import net.minecraft.util.ResourceLocation;

public class ShaderData {
    /** Optional declarations file, the code file, and the names of the uniforms it adds. */
    public final ResourceLocation define;
    public final ResourceLocation code;
    public final String[] uniforms;

    public ShaderData(ResourceLocation code) {
        this(null, code, new String[0]);
    }

    public ShaderData(ResourceLocation define, ResourceLocation code, String[] uniforms) {
        this.define = define;
        this.code = code;
        this.uniforms = uniforms;
    }
}
