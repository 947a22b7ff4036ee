// Stand-in for LaunchWrapper: only what this mod calls.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The start: finds the coremod plugin (a jar manifest's FMLCorePlugin entry, or -Dfml.coreMods.load),
 * registers its transformers in a LaunchClassLoader and starts the dedicated server through that loader.
 */
public class Launch {
    public static Map<String, Object> blackboard = new HashMap<String, Object>();
    public static LaunchClassLoader classLoader;

    static {
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
    }

    public static void main(String[] args) throws Exception {
        boolean client = Arrays.asList(args).contains("client");
        blackboard.put("fml.side", client ? "CLIENT" : "SERVER");
        List<URL> urls = new ArrayList<URL>();
        List<String> plugins = new ArrayList<String>();
        String named = System.getProperty("fml.coreMods.load");
        if (named != null)
            for (String s : named.split(",")) if (!s.trim().isEmpty()) plugins.add(s.trim());
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            File f = new File(entry);
            urls.add(toURL(f));
            if (!f.isFile()) continue;
            JarFile jar = new JarFile(f);
            Manifest mf = jar.getManifest();
            String plugin = mf == null ? null : mf.getMainAttributes().getValue("FMLCorePlugin");
            if (plugin != null && !plugins.contains(plugin)) plugins.add(plugin);
            jar.close();
        }
        classLoader = new LaunchClassLoader(urls.toArray(new URL[urls.size()]));
        Thread.currentThread().setContextClassLoader(classLoader);
        for (String name : plugins) loadPlugin(name);
        Class<?> server = Class.forName("net.minecraft.server.MinecraftServer", true, classLoader);
        server.getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static URL toURL(File f) {
        try {
            return f.toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(f.toString(), e);
        }
    }

    /** Builds the plugin in the LaunchClassLoader and registers what it names (IFMLLoadingPlugin). */
    private static void loadPlugin(String name) throws Exception {
        System.out.println("[LaunchWrapper] coremod plugin " + name);
        Class<?> c = Class.forName(name, true, classLoader);
        for (java.lang.annotation.Annotation a : c.getAnnotations()) {
            if (!a.annotationType().getSimpleName().equals("TransformerExclusions")) continue;
            for (String prefix : (String[]) a.annotationType().getMethod("value").invoke(a)) classLoader.addTransformerExclusion(prefix);
        }
        Object plugin = c.newInstance();
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("runtimeDeobfuscationEnabled", !(Boolean) blackboard.get("fml.deobfuscatedEnvironment"));
        data.put("mcLocation", new File("run"));
        // Always null here, where FML passes the coremod's jar when the plugin came from one.
        data.put("coremodLocation", null);
        call(plugin, "injectData", data);
        String setup = (String) call(plugin, "getSetupClass", null);
        if (setup != null) {
            Object hook = Class.forName(setup, true, classLoader).newInstance();
            call(hook, "injectData", data);
            if (hook instanceof Callable) ((Callable<?>) hook).call();
        }
        // Only the ASM transformers are taken: this stub ignores a plugin's mod container, access
        // transformer and sorting index, all of which FML uses.
        String[] transformers = (String[]) call(plugin, "getASMTransformerClass", null);
        if (transformers != null) for (String t : transformers) classLoader.registerTransformer(t);
    }

    /** Calls a plugin method if the plugin has it: the plugin's interface comes from the other class loader. */
    private static Object call(Object target, String method, Map<String, Object> arg) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(method)) continue;
            if (arg == null && m.getParameterTypes().length == 0) return m.invoke(target);
            if (arg != null && m.getParameterTypes().length == 1) return m.invoke(target, arg);
        }
        return null;
    }
}
