// Small working replacement of IC2: a tile that takes EU from the energy net.
package ic2.api;

import net.minecraft.server.TileEntity;

public interface IEnergySink {
    boolean acceptsEnergyFrom(TileEntity emitter, Direction direction);

    boolean isAddedToEnergyNet();

    boolean demandsEnergy();

    /** Returns what it does not take. */
    int injectEnergy(Direction directionFrom, int amount);
}
