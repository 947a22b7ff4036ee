// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;

/**
 * Keys keep insertion order here; Forge's category sorts them by name.
 */
public class ConfigCategory extends LinkedHashMap<String, Property> {
    public String comment;
    private final String name;

    public ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
