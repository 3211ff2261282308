// Small working replacement of IC2: one energy net a world, every tile on it joined, handing the
// EU a source emits to the sinks that demand and accept it.
package ic2.common;

import ic2.api.Direction;
import ic2.api.IEnergySink;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

public class EnergyNet {
    private static final Map<World, EnergyNet> nets = new WeakHashMap<>();
    private final List<TileEntity> tiles = new ArrayList<>();

    public static EnergyNet getForWorld(World world) {
        return nets.computeIfAbsent(world, w -> new EnergyNet());
    }

    public void addTileEntity(TileEntity tile) {
        if (!tiles.contains(tile)) {
            tiles.add(tile);
        }
    }

    public void removeTileEntity(TileEntity tile) {
        tiles.remove(tile);
    }

    /** Returns the EU that no sink took. */
    public int emitEnergyFrom(TileEntity source, int amount) {
        // Unlike IC2, which routes EU only through connected conductors, this stub offers it to
        // every sink joined to the world's net, in join order, at any distance.
        for (TileEntity tile : new ArrayList<>(tiles)) {
            if (amount > 0 && tile instanceof IEnergySink && tiles.contains(tile)) {
                IEnergySink sink = (IEnergySink) tile;
                Direction from = directionTowards(tile, source);
                if (sink.demandsEnergy() && sink.acceptsEnergyFrom(source, from)) {
                    amount = sink.injectEnergy(from, amount);
                }
            }
        }
        return amount;
    }

    private static Direction directionTowards(TileEntity from, TileEntity to) {
        int dx = to.x - from.x;
        int dy = to.y - from.y;
        int dz = to.z - from.z;
        if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz)) {
            return dx < 0 ? Direction.XN : Direction.XP;
        }
        if (Math.abs(dy) >= Math.abs(dz)) {
            return dy < 0 ? Direction.YN : Direction.YP;
        }
        return dz < 0 ? Direction.ZN : Direction.ZP;
    }
}
