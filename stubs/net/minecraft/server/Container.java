// Stand-in of the host (Minecraft server): an open GUI's slots and the listeners it updates.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
    public final List<Slot> slots = new ArrayList<>();
    public final List<ICrafting> listeners = new ArrayList<>();

    protected void a(Slot slot) {
        slots.add(slot);
    }

    public void addSlotListener(ICrafting listener) {
        listeners.add(listener);
    }

    /** The update sent to the listeners; the stand-in sends no slot contents. */
    public void a() {
    }

    /** Whether the player may use it. */
    public abstract boolean b(EntityHuman player);
}
