// Stand-in of the host (Minecraft server): a player's 36 slots, the first 9 the hot bar.
package net.minecraft.server;

public class PlayerInventory implements IInventory {
    public final ItemStack[] items = new ItemStack[36];
    public int itemInHandIndex;

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public ItemStack splitStack(int slot, int amount) {
        ItemStack stack = items[slot].a(amount);
        if (items[slot].count == 0) {
            items[slot] = null;
        }
        return stack;
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public String getName() {
        return "Inventory";
    }

    public int getMaxStackSize() {
        return 64;
    }

    /**
     * Always true here, unlike the game, which refuses a dead owner or a distant player.
     */
    public boolean a(EntityHuman player) {
        return true;
    }
}
