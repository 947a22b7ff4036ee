// Stand-in for Forge 1.7.10: only what this mod calls.
package net.minecraftforge.common.config;

import java.util.Arrays;

public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        final char id;

        Type(char id) {
            this.id = id;
        }

        static Type of(char id) {
            for (Type t : values())
                if (t.id == id)
                    return t;
            return STRING;
        }
    }

    public String comment;
    private String name;
    private final Type type;
    private final boolean isList;
    private String value;
    private String[] values;
    private boolean changed;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.isList = false;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.values = values.clone();
        this.type = type;
        this.isList = true;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public boolean isList() {
        return isList;
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }

    public String getString() {
        return value;
    }

    public int getInt() {
        return getInt(0);
    }

    public int getInt(int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public double getDouble() {
        return getDouble(0.0);
    }

    public double getDouble(double def) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public boolean getBoolean() {
        return getBoolean(false);
    }

    public boolean getBoolean(boolean def) {
        if (value == null)
            return def;
        String v = value.trim();
        return v.equalsIgnoreCase("true") || (!v.equalsIgnoreCase("false") && def);
    }

    public String[] getStringList() {
        return values == null ? new String[0] : values.clone();
    }

    public int[] getIntList() {
        String[] list = getStringList();
        int[] out = new int[list.length];
        int n = 0;
        for (String s : list) {
            try {
                out[n] = Integer.parseInt(s.trim());
                n++;
            } catch (NumberFormatException e) {
                // skipped, as an entry that is not a number has no value
            }
        }
        return Arrays.copyOf(out, n);
    }

    public void set(String v) {
        // Only a different, non-null value marks the property changed here, unlike Forge, where
        // every set marks it changed.
        if (v != null && !v.equals(value))
            changed = true;
        value = v;
    }

    public void set(String[] v) {
        if (!Arrays.equals(v, values))
            changed = true;
        values = v.clone();
    }

    public void setValue(String v) {
        set(v);
    }

    public void setValue(int v) {
        set(Integer.toString(v));
    }

    public void setValue(double v) {
        set(Double.toString(v));
    }

    public void setValue(boolean v) {
        set(Boolean.toString(v));
    }
}
