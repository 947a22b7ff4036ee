// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.world;

import java.util.Map;
import java.util.TreeMap;

public class GameRules
{
    public Map<String, Value> field_82771_a = new TreeMap<String, Value>();

    public GameRules()
    {
        for (String rule : new String[] {"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops", "commandBlockOutput", "naturalRegeneration", "doDaylightCycle"})
            func_82769_a(rule, "true");
        func_82769_a("keepInventory", "false");
    }

    public void func_82769_a(String name, String value)
    {
        field_82771_a.put(name, new Value(value));
    }

    public void func_82764_b(String name, String value)
    {
        Value v = field_82771_a.get(name);
        if (v == null) func_82769_a(name, value);
        else v.func_82757_a(value);
    }

    public String func_82767_a(String name)
    {
        Value v = field_82771_a.get(name);
        return v == null ? "" : v.valueString;
    }

    public boolean func_82766_b(String name)
    {
        Value v = field_82771_a.get(name);
        return v != null && v.valueBoolean;
    }

    public boolean func_82765_e(String name)
    {
        return field_82771_a.containsKey(name);
    }

    public static class Value
    {
        private String valueString;
        private boolean valueBoolean;
        public int field_82761_c;

        public Value(String value)
        {
            func_82757_a(value);
        }

        public void func_82757_a(String value)
        {
            valueString = value;
            valueBoolean = Boolean.parseBoolean(value);
            try
            {
                field_82761_c = Integer.parseInt(value);
            }
            catch (NumberFormatException e)
            {
                // A value that is not a whole number sets the integer to 0 here. Minecraft keeps
                // the earlier integer.
                field_82761_c = 0;
            }
        }
    }
}
