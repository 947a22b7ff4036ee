// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Text form: category { T:key=value } with T one of S, I, B, D; lists as T:key < one value a line >.
public class Configuration {
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
    private boolean changed;

    /**
     * The file is only stored here, unlike Forge, whose constructor already loads it, so load()
     * must run before any value is read.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public File getConfigFile() {
        return file;
    }


    public boolean hasKey(String category, String key) {
        ConfigCategory c = categories.get(category);
        return c != null && c.containsKey(key);
    }

    public ConfigCategory getCategory(String category) {
        ConfigCategory c = categories.get(category);
        if (c == null) {
            c = new ConfigCategory(category);
            categories.put(category, c);
            changed = true;
        }
        return c;
    }

    public boolean hasChanged() {
        if (changed)
            return true;
        for (ConfigCategory c : categories.values())
            for (Property p : c.values())
                if (p.hasChanged())
                    return true;
        return false;
    }

    public Property get(String category, String key, String def, String comment) {
        return get(category, key, def, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, int def, String comment) {
        return get(category, key, Integer.toString(def), comment, Property.Type.INTEGER);
    }

    public Property get(String category, String key, boolean def, String comment) {
        return get(category, key, Boolean.toString(def), comment, Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, String def) {
        return get(category, key, def, null);
    }

    public Property get(String category, String key, boolean def) {
        return get(category, key, def, null);
    }

    public Property get(String category, String key, double def) {
        return get(category, key, def, null);
    }

    public Property get(String category, String key, double def, String comment) {
        return get(category, key, Double.toString(def), comment, Property.Type.DOUBLE);
    }

    public Property get(String category, String key, String[] def, String comment) {
        return getList(category, key, def, comment, Property.Type.STRING);
    }

    public Property get(String category, String key, int[] def, String comment) {
        String[] values = new String[def.length];
        for (int i = 0; i < def.length; i++)
            values[i] = Integer.toString(def[i]);
        return getList(category, key, values, comment, Property.Type.INTEGER);
    }

    public int getInt(String name, String category, int def, int min, int max, String comment) {
        Property p = get(category, name, def, comment + " [range: " + min + " ~ " + max + ", default: " + def + "]");
        int v = p.getInt(def);
        return v < min ? min : v > max ? max : v;
    }

    public boolean getBoolean(String name, String category, boolean def, String comment) {
        return get(category, name, def, comment + " [default: " + def + "]").getBoolean(def);
    }

    public String getString(String name, String category, String def, String comment) {
        return get(category, name, def, comment + " [default: " + def + "]").getString();
    }

    private Property get(String category, String key, String def, String comment, Property.Type type) {
        ConfigCategory c = getCategory(category);
        Property p = c.get(key);
        // A stored value that does not parse as the asked type, or a stored list, is swapped for
        // the default and marks the file changed here, unlike Forge, which keeps the stored
        // property.
        if (p == null || p.isList() || !valid(p.getString(), type)) {
            p = new Property(key, def, type);
            c.put(key, p);
            changed = true;
        }
        if (comment != null)
            p.comment = comment;
        return p;
    }

    private Property getList(String category, String key, String[] def, String comment, Property.Type type) {
        ConfigCategory c = getCategory(category);
        Property p = c.get(key);
        if (p == null || !p.isList()) {
            p = new Property(key, def, type);
            c.put(key, p);
            changed = true;
        }
        if (comment != null)
            p.comment = comment;
        return p;
    }

    private static boolean valid(String v, Property.Type type) {
        try {
            switch (type) {
                case INTEGER: Integer.parseInt(v.trim()); return true;
                case DOUBLE: Double.parseDouble(v.trim()); return true;
                case BOOLEAN: return v.trim().equalsIgnoreCase("true") || v.trim().equalsIgnoreCase("false");
                default: return v != null;
            }
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void load() {
        categories.clear();
        changed = false;
        if (!file.isFile())
            return;
        try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            List<String> path = new ArrayList<String>();
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                if (line.equals("}")) {
                    if (!path.isEmpty())
                        path.remove(path.size() - 1);
                } else if (line.endsWith("{")) {
                    path.add(unquote(line.substring(0, line.length() - 1).trim()));
                } else if (!path.isEmpty()) {
                    // Nested blocks become one flat category named by the dotted path, and save
                    // writes it back as a single top-level block, unlike Forge, which keeps child
                    // categories nested.
                    ConfigCategory c = getCategory(String.join(".", path));
                    Property.Type type = Property.Type.STRING;
                    if (line.length() > 1 && line.charAt(1) == ':') {
                        type = Property.Type.of(line.charAt(0));
                        line = line.substring(2);
                    }
                    String key;
                    if (line.startsWith("\"") && line.indexOf('"', 1) > 0) {
                        key = line.substring(1, line.indexOf('"', 1));
                        line = line.substring(key.length() + 2).trim();
                    } else {
                        int eq = line.indexOf('='), lt = line.indexOf('<');
                        int end = eq < 0 ? lt : lt < 0 ? eq : Math.min(eq, lt);
                        if (end < 0)
                            continue;
                        key = line.substring(0, end).trim();
                        line = line.substring(end);
                    }
                    if (line.startsWith("=")) {
                        c.put(key, new Property(key, line.substring(1), type));
                    } else if (line.startsWith("<")) {
                        List<String> values = new ArrayList<String>();
                        while ((line = in.readLine()) != null && !line.trim().equals(">"))
                            values.add(line.trim());
                        c.put(key, new Property(key, values.toArray(new String[0]), type));
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
        changed = false;
    }

    public void save() {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null)
            dir.mkdirs();
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))) {
            out.println("# Configuration file");
            for (ConfigCategory c : categories.values()) {
                out.println();
                comment(out, "", c.comment);
                out.println(quote(c.getName()) + " {");
                for (Property p : c.values()) {
                    comment(out, "    ", p.comment);
                    String head = "    " + p.getType().id + ":" + quote(p.getName());
                    if (p.isList()) {
                        out.println(head + " <");
                        for (String v : p.getStringList())
                            out.println("        " + v);
                        out.println("     >");
                    } else {
                        out.println(head + "=" + p.getString());
                    }
                    p.resetChangedState();
                }
                out.println("}");
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
        changed = false;
    }

    private static void comment(PrintWriter out, String indent, String comment) {
        if (comment != null && !comment.isEmpty())
            for (String line : comment.split("\\r?\\n"))
                out.println(indent + "# " + line);
    }

    private static String quote(String name) {
        return name.matches("[A-Za-z0-9_.\\-]+") ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        return name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }
}
