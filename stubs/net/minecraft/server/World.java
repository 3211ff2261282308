// Stand-in of the host (Minecraft server): blocks with their data and tile entities, redstone
// power that a caller sets, ticks, particles, drops and sent packets, on a server or a client.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class World {
    public final boolean isClient;
    public final List<String> particles = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<Packet> sentPackets = new ArrayList<>();
    private final Map<List<Integer>, int[]> blocks = new LinkedHashMap<>();
    private final Map<List<Integer>, TileEntity> tiles = new LinkedHashMap<>();
    private final Set<List<Integer>> powered = new HashSet<>();
    private long time;

    public World(boolean isClient) {
        this.isClient = isClient;
    }

    private static List<Integer> at(int x, int y, int z) {
        return List.of(x, y, z);
    }

    public int getTypeId(int x, int y, int z) {
        return blocks.getOrDefault(at(x, y, z), new int[2])[0];
    }

    public int getData(int x, int y, int z) {
        return blocks.getOrDefault(at(x, y, z), new int[2])[1];
    }

    public void setData(int x, int y, int z, int data) {
        blocks.put(at(x, y, z), new int[] {getTypeId(x, y, z), data});
    }

    public void setTypeId(int x, int y, int z, int id) {
        setTypeIdAndData(x, y, z, id, 0);
    }

    /** Removes the block there (its remove hook, then its tile), then sets the new one and its tile. */
    public void setTypeIdAndData(int x, int y, int z, int id, int data) {
        // Unlike the game's world, no neighbour is told of the change, no light is updated and the
        // new block's placement hook is not called; only a container block gets its tile here.
        Block old = Block.byId[getTypeId(x, y, z)];
        if (old != null) {
            old.remove(this, x, y, z);
            TileEntity tile = tiles.remove(at(x, y, z));
            if (tile != null) {
                tile.i();
            }
        }
        blocks.put(at(x, y, z), new int[] {id, data});
        if (Block.byId[id] instanceof BlockContainer) {
            setTileEntity(x, y, z, ((BlockContainer) Block.byId[id]).getBlockEntity(data));
        }
    }

    public void breakBlock(int x, int y, int z) {
        Block.byId[getTypeId(x, y, z)].dropNaturally(this, x, y, z, getData(x, y, z));
        setTypeId(x, y, z, 0);
    }

    public TileEntity getTileEntity(int x, int y, int z) {
        return tiles.get(at(x, y, z));
    }

    public void setTileEntity(int x, int y, int z, TileEntity tile) {
        tile.world = this;
        tile.x = x;
        tile.y = y;
        tile.z = z;
        tiles.put(at(x, y, z), tile);
    }

    public void setPowered(int x, int y, int z, boolean on) {
        if (on) {
            powered.add(at(x, y, z));
        } else {
            powered.remove(at(x, y, z));
        }
    }

    /**
     * True only where setPowered marked the spot, while the game works this out from redstone in
     * neighbouring blocks.
     */
    public boolean isBlockIndirectlyPowered(int x, int y, int z) {
        return powered.contains(at(x, y, z));
    }

    public long getTime() {
        return time;
    }

    /** One tick: every tile entity still in the world ticks once. */
    public void tick() {
        time++;
        for (TileEntity tile : new ArrayList<>(tiles.values())) {
            if (getTileEntity(tile.x, tile.y, tile.z) == tile) {
                tile.l_();
            }
        }
    }

    /** Spawns a particle. */
    public void a(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        particles.add(name);
    }

    public void dropItem(int x, int y, int z, ItemStack stack) {
        drops.add(stack);
    }
}
