// Stand-in of the host (Minecraft server): a block's tile entity, ticked, saved and loaded by the world.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> classes = new HashMap<>();

    public World world;
    public int x;
    public int y;
    public int z;

    /** Registers a tile entity class under the id it is saved with. */
    public static void a(Class<? extends TileEntity> tileClass, String id) {
        classes.put(id, tileClass);
    }

    /** Makes the registered tile entity that a saved compound names, and loads it. */
    public static TileEntity c(NBTTagCompound tag) throws ReflectiveOperationException {
        TileEntity tile = classes.get(tag.getString("id")).getDeclaredConstructor().newInstance();
        tile.a(tag);
        return tile;
    }

    /** The tick. */
    public void l_() {
    }

    /** Called when the tile is removed from its world. */
    public void i() {
    }

    /** The description packet. */
    public Packet k() {
        return null;
    }

    public void a(NBTTagCompound tag) {
        x = tag.getInt("x");
        y = tag.getInt("y");
        z = tag.getInt("z");
    }

    public void b(NBTTagCompound tag) {
        for (Map.Entry<String, Class<? extends TileEntity>> entry : classes.entrySet()) {
            if (entry.getValue() == getClass()) {
                tag.setString("id", entry.getKey());
            }
        }
        tag.setInt("x", x);
        tag.setInt("y", y);
        tag.setInt("z", z);
    }
}
