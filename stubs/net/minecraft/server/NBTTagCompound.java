// Stand-in of the host (Minecraft server): named values a tile entity saves and loads.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> values = new HashMap<>();

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return (Integer) values.getOrDefault(key, 0);
    }

    public void setFloat(String key, float value) {
        values.put(key, value);
    }

    public float getFloat(String key) {
        return (Float) values.getOrDefault(key, 0F);
    }

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return (Boolean) values.getOrDefault(key, false);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return (String) values.getOrDefault(key, "");
    }

    public void set(String key, NBTTagCompound value) {
        values.put(key, value);
    }

    public NBTTagCompound getCompound(String key) {
        return (NBTTagCompound) values.getOrDefault(key, new NBTTagCompound());
    }
}
