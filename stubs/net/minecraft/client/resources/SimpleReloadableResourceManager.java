// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import net.minecraft.util.ResourceLocation;

/** Finds resources on the class path under assets/DOMAIN/PATH, as the game's resource packs hold them. */
public class SimpleReloadableResourceManager implements IResourceManager {
    public IResource func_110536_a(ResourceLocation location) throws IOException {
        String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        // Class path only; the game searches resource packs.
        InputStream in = SimpleReloadableResourceManager.class.getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new SimpleResource(in);
    }
}
