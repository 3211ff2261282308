// Stand-in of the host (Minecraft server): an inventory of slots.
package net.minecraft.server;

public interface IInventory {
    int getSize();

    ItemStack getItem(int slot);

    ItemStack splitStack(int slot, int amount);

    void setItem(int slot, ItemStack stack);

    String getName();

    int getMaxStackSize();

    /** Whether the player may use it. */
    boolean a(EntityHuman player);
}
