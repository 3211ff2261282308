// Stand-in of the host (Minecraft server): one slot of an inventory in a container.
package net.minecraft.server;

public class Slot {
    public final IInventory inventory;
    public final int index;

    public Slot(IInventory inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }
}
