// Small working replacement of BuildCraft: an engine's tile, its facing and its stroke packets.
package buildcraft.energy;

import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;

import net.minecraft.server.IInventory;
import net.minecraft.server.Packet;
import net.minecraft.server.Packet230ModLoader;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

public abstract class TileEngine extends TileEntity implements IPowerReceptor, IInventory {
    public Engine engine;
    public int orientation;
    public int progressPart;
    public float serverPistonSpeed;

    /** Turns to the next side with a power receptor, the engine following. */
    public void switchOrientation() {
        for (int i = orientation + 1; i <= orientation + 6; i++) {
            Position pos = new Position(x, y, z, Orientations.values()[i % 6]);
            pos.moveForwards(1);
            if (world.getTileEntity((int) pos.x, (int) pos.y, (int) pos.z) instanceof IPowerReceptor) {
                orientation = i % 6;
                if (engine != null) {
                    engine.orientation = pos.orientation;
                }
                return;
            }
        }
    }

    public void onBlockPlaced(World world, int x, int y, int z, int face) {
    }

    /**
     * Only appends the packet to the world's sentPackets list, while BuildCraft sends its update
     * packets to the players near the tile.
     */
    public void sendNetworkUpdate() {
        world.sentPackets.add(getUpdatePacket());
    }

    public Packet230ModLoader getUpdatePacket() {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.dataInt = new int[] {orientation, progressPart};
        packet.dataFloat = new float[] {serverPistonSpeed};
        return packet;
    }

    @Override
    public Packet k() {
        return getUpdatePacket();
    }

    public void handleUpdatePacket(Packet230ModLoader packet) {
        orientation = packet.dataInt[0];
        progressPart = packet.dataInt[1];
        serverPistonSpeed = packet.dataFloat[0];
        if (engine != null) {
            engine.orientation = Orientations.values()[orientation];
        }
    }

    public void handleDescriptionPacket(Packet230ModLoader packet) {
        handleUpdatePacket(packet);
    }
}
