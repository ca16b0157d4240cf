// Stand-in for Minecraft's compound NBT tag. Numbers are read across types as the game does
// (getDouble of an int gives its value); missing keys give 0, "", false or a new detached tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    /**
     * A stored double is truncated toward zero here (-1.5 gives -1); Minecraft floors it (-2).
     */
    public int getInt(String key) {
        return number(key).intValue();
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public boolean getBoolean(String key) {
        return number(key).byteValue() != 0;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public Tag put(String key, Tag value) {
        Object old = values.put(key, value);
        return old instanceof Tag t ? t : null;
    }

    public void remove(String key) {
        values.remove(key);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public int m_128451_(String key) {
        return getInt(key);
    }

    public void m_128405_(String key, int value) {
        putInt(key, value);
    }

    public double m_128459_(String key) {
        return getDouble(key);
    }

    public void m_128347_(String key, double value) {
        putDouble(key, value);
    }

    public String m_128461_(String key) {
        return getString(key);
    }

    public void m_128359_(String key, String value) {
        putString(key, value);
    }

    public boolean m_128471_(String key) {
        return getBoolean(key);
    }

    public void m_128379_(String key, boolean value) {
        putBoolean(key, value);
    }

    public void m_128473_(String key) {
        remove(key);
    }

    public boolean m_128441_(String key) {
        return contains(key);
    }

    @Override
    public String toString() {
        return values.entrySet().stream().map(e -> e.getKey() + ":" + format(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    /**
     * Strings are wrapped in double quotes as they are, unlike Minecraft, which escapes
     * backslashes in them.
     */
    private static String format(Object value) {
        if (value instanceof String s) return "\"" + s + "\"";
        if (value instanceof Double d) return d + "d";
        if (value instanceof Byte b) return b + "b";
        return String.valueOf(value);
    }
}
