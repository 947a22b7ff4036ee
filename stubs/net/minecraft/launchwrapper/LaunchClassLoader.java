// Stand-in for LaunchWrapper: only what this mod calls.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the game and the mods from the class path itself and runs every registered transformer on each
 * class's bytes before defining it. Libraries and the JDK come from the parent loader.
 */
public class LaunchClassLoader extends URLClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.objectweb.asm.", "org.apache.logging.",
        "org.lwjgl.", "io.netty.", "net.minecraft.launchwrapper."};
    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
    private final List<String> exclusions = new ArrayList<String>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, LaunchClassLoader.class.getClassLoader());
    }

    /** Classes whose names start with the prefix are defined as they are, untransformed. */
    public void addTransformerExclusion(String prefix) { exclusions.add(prefix); }

    public void registerTransformer(String className) {
        try {
            transformers.add((IClassTransformer) loadClass(className).newInstance());
            System.out.println("[LaunchWrapper] registered transformer " + className);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot register transformer " + className, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String p : PARENT_FIRST) if (name.startsWith(p)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) c = findClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] original = readClass(name);
        byte[] bytes = original;
        boolean excluded = false;
        for (String p : exclusions) excluded |= name.startsWith(p);
        for (IClassTransformer t : excluded ? new ArrayList<IClassTransformer>() : transformers) {
            // Both names are always the same here; LaunchWrapper passes a renamed transformedName
            // when a name transformer is registered.
            byte[] out = t.transform(name, name, bytes);
            if (out != bytes && out != null && !Arrays.equals(out, bytes))
                System.out.println("[LaunchWrapper] " + t.getClass().getName() + " patched " + name);
            bytes = out;
        }
        if (bytes == null) throw new ClassNotFoundException(name);
        // LaunchWrapper itself keeps the class file version that the transformers return.
        if (bytes != original && !Arrays.equals(bytes, original)) bytes = asJava6(bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    /**
     * A patched class is defined as a Java 6 class file, as the game's were: the transformers add jumps
     * without stack map frames, which only the old verifier accepts.
     */
    private static byte[] asJava6(byte[] b) {
        if (b.length > 8 && ((b[6] & 0xff) << 8 | (b[7] & 0xff)) > 50) {
            b = b.clone();
            b[6] = 0;
            b[7] = 50;
        }
        return b;
    }

    private byte[] readClass(String name) throws ClassNotFoundException {
        InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) throw new ClassNotFoundException(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
