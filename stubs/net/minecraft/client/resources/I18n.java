// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

/** Translates with the en_US lang files found on the class path; an unknown key stays as it is. */
public class I18n {
    private static Map<String, String> table;

    public static String func_135052_a(String key, Object... args) {
        String text = translations().get(key);
        if (text == null) {
            text = key;
        }
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            // The game returns the text prefixed with "Format error: " here; this stub returns it
            // unchanged.
            return text;
        }
    }

    private static synchronized Map<String, String> translations() {
        if (table == null) {
            table = new HashMap<String, String>();
            // The game reads the chosen language from every resource domain; this stub reads en_US
            // from these two.
            for (String domain : new String[] {"minecraft", "mc3"}) {
                load("/assets/" + domain + "/lang/en_US.lang");
            }
        }
        return table;
    }

    private static void load(String path) {
        InputStream in = I18n.class.getResourceAsStream(path);
        if (in == null) {
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line; (line = reader.readLine()) != null;) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) {
                    table.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
            reader.close();
        } catch (IOException e) {
            // an unreadable file adds no entries
        }
    }
}
