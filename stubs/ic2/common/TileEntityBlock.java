// Small working replacement of IC2: a tile entity with an active flag.
package ic2.common;

import net.minecraft.server.TileEntity;

public class TileEntityBlock extends TileEntity {
    private boolean active;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
