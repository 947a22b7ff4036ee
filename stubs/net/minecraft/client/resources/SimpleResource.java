// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.resources;

import java.io.InputStream;

public class SimpleResource implements IResource {
    private final InputStream stream;

    public SimpleResource(InputStream stream) {
        this.stream = stream;
    }

    public InputStream func_110527_b() {
        return stream;
    }
}
