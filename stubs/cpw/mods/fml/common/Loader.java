// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import net.minecraft.server.MinecraftServer;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/** Finds the @Mod classes on the class path, builds them and passes them the lifecycle events. */
public class Loader {
    private static final String MOD_DESC = "Lcpw/mods/fml/common/Mod;";
    private static final Loader INSTANCE = new Loader();
    /** Outside mods: present when one class of their API stand-in is on the class path. */
    private static final String[][] API_PROBES = {
        {"TConstruct", "tconstruct.TConstruct"},
        {"GalacticraftCore", "micdoodle8.mods.galacticraft.core.util.ConfigManagerCore"},
        {"GalacticraftMars", "micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars"},
        {"exnihilo", "exnihilo.registries.SieveRegistry"},
        {"Waila", "mcp.mobius.waila.api.IWailaRegistrar"},
        {"extendedshaders", "extendedshaders.api.ShaderRegistry"},
    };

    private final Map<String, Object> mods = new LinkedHashMap<String, Object>();
    private File configDir;
    private String activeMod = "minecraft";

    public static Loader instance() { return INSTANCE; }

    /**
     * Besides the mods this loader built, each listed outside mod counts as loaded when its probe
     * class is on the class path, whereas FML answers only from the mods it actually loaded.
     */
    public static boolean isModLoaded(String modId) {
        if (INSTANCE.mods.containsKey(modId)) return true;
        for (String[] p : API_PROBES) {
            if (!p[0].equals(modId)) continue;
            try {
                Class.forName(p[1], false, Loader.class.getClassLoader());
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    public String activeModId() { return activeMod; }

    /** Constructs every @Mod class found, fills its instance and proxy fields, then runs preInit, init and postInit. */
    public void loadMods(File runDir) {
        if (configDir != null) return;
        configDir = new File(runDir, "config");
        configDir.mkdirs();
        ClassLoader cl = Loader.class.getClassLoader();
        for (String name : findModClasses()) {
            try {
                Class<?> c = Class.forName(name, true, cl);
                Mod mod = c.getAnnotation(Mod.class);
                // A second class with the same mod id is skipped without notice, whereas FML
                // reports duplicate mod ids as an error.
                if (mod == null || mods.containsKey(mod.modid())) continue;
                activeMod = mod.modid();
                System.out.println("[FML] " + mod.modid() + ": construct " + name + " " + mod.version());
                Object instance = c.newInstance();
                injectFields(c, instance);
                mods.put(mod.modid(), instance);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not construct mod " + name, e);
            } finally {
                activeMod = "minecraft";
            }
        }
        // Only preInit, init and postInit run here. FML also sends construction, inter-mod message
        // and load-complete events, and handlers for those never run in this stub.
        for (String modId : mods.keySet()) fire(modId, "preInit", new FMLPreInitializationEvent(modId, configDir));
        for (String modId : mods.keySet()) fire(modId, "init", new FMLInitializationEvent());
        for (String modId : mods.keySet()) fire(modId, "postInit", new FMLPostInitializationEvent());
    }

    public void serverStarting(MinecraftServer server) {
        for (String modId : mods.keySet()) fire(modId, "serverStarting", new FMLServerStartingEvent(server));
    }

    private void injectFields(Class<?> c, Object instance) throws ReflectiveOperationException {
        boolean client = FMLCommonHandler.instance().getSide().isClient();
        for (Field f : c.getDeclaredFields()) {
            f.setAccessible(true);
            Object value = null;
            // The annotation's value is ignored here, so the field always gets this mod's own
            // instance. In FML, a non-empty value names another mod, and that mod's instance is
            // injected.
            if (f.isAnnotationPresent(Mod.Instance.class)) {
                value = instance;
            } else if (f.isAnnotationPresent(SidedProxy.class)) {
                SidedProxy p = f.getAnnotation(SidedProxy.class);
                value = Class.forName(client ? p.clientSide() : p.serverSide(), true, c.getClassLoader()).newInstance();
            } else {
                continue;
            }
            f.set(Modifier.isStatic(f.getModifiers()) ? null : instance, value);
        }
    }

    private void fire(String modId, String phase, FMLEvent event) {
        Object mod = mods.get(modId);
        System.out.println("[FML] " + modId + ": " + phase);
        activeMod = modId;
        try {
            for (Method m : mod.getClass().getDeclaredMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (!m.isAnnotationPresent(Mod.EventHandler.class) || p.length != 1 || !p[0].isInstance(event)) continue;
                m.setAccessible(true);
                m.invoke(mod, event);
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            // A failing handler's exception escapes at once, and no later mod's handler runs in
            // this phase. FML records the failure against the mod and reports it after the phase.
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            activeMod = "minecraft";
        }
    }

    // ---- class path scan ----

    private List<String> findModClasses() {
        // Only class path entries and the jars their manifests list are searched, whereas FML also
        // reads the mods folder.
        Set<File> roots = new LinkedHashSet<File>();
        ClassLoader cl = Loader.class.getClassLoader();
        if (cl instanceof URLClassLoader)
            for (URL u : ((URLClassLoader) cl).getURLs()) addRoot(roots, u);
        for (String prop : new String[] {"java.class.path", "surefire.test.class.path"}) {
            String cp = System.getProperty(prop);
            if (cp != null)
                for (String s : cp.split(File.pathSeparator)) if (!s.isEmpty()) addRoot(roots, new File(s));
        }
        List<String> found = new ArrayList<String>();
        List<File> todo = new ArrayList<File>(roots);
        for (int i = 0; i < todo.size(); i++) {
            File f = todo.get(i);
            try {
                if (f.isDirectory()) scanDir(f, found);
                else if (f.isFile()) scanJar(f, found, todo);
            } catch (IOException e) {
                System.out.println("[FML] cannot scan " + f + ": " + e);
            }
        }
        return found;
    }

    private static void addRoot(Set<File> roots, URL u) {
        try {
            if ("file".equals(u.getProtocol())) roots.add(new File(u.toURI()));
        } catch (Exception e) {
            // not a local file: nothing to scan
        }
    }

    private static void addRoot(Set<File> roots, File f) {
        try {
            roots.add(f.getCanonicalFile());
        } catch (IOException e) {
            roots.add(f);
        }
    }

    private static void scanDir(File dir, List<String> found) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) scanDir(f, found);
            else if (f.getName().endsWith(".class")) check(new FileInputStream(f), found);
        }
    }

    private static void scanJar(File file, List<String> found, List<File> todo) throws IOException {
        JarFile jar = new JarFile(file);
        try {
            Manifest mf = jar.getManifest();
            String extra = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
            if (extra != null) {
                for (String s : extra.trim().split("\\s+")) {
                    try {
                        File f = s.startsWith("file:") ? new File(new URL(s).toURI()) : new File(file.getParentFile(), s);
                        if (!todo.contains(f)) todo.add(f);
                    } catch (Exception e) {
                        // unreadable entry: skipped
                    }
                }
            }
            for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                JarEntry e = en.nextElement();
                if (e.getName().endsWith(".class")) check(jar.getInputStream(e), found);
            }
        } finally {
            jar.close();
        }
    }

    /** Cheap byte search first, then ASM reads the class annotations without loading the class. */
    private static void check(InputStream in, List<String> found) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        byte[] bytes = out.toByteArray();
        if (!new String(bytes, "ISO-8859-1").contains(MOD_DESC)) return;
        final boolean[] isMod = {false};
        ClassReader reader = new ClassReader(bytes);
        reader.accept(new ClassVisitor(Opcodes.ASM5) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (MOD_DESC.equals(desc)) isMod[0] = true;
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        String name = reader.getClassName().replace('/', '.');
        if (isMod[0] && !found.contains(name)) found.add(name);
    }
}
