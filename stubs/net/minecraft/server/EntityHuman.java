// Stand-in of the host (Minecraft server): a player, its inventory and the GUI it has open,
// keeping the value last sent on each channel of that GUI.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

public class EntityHuman extends EntityLiving implements ICrafting {
    public final PlayerInventory inventory = new PlayerInventory();
    public final Map<Integer, Integer> guiData = new HashMap<>();
    public Container activeContainer;
    public int guiId;

    /** The held stack. */
    public ItemStack P() {
        return inventory.getItem(inventory.itemInHandIndex);
    }

    public void a(Container container, int channel, int value) {
        guiData.put(channel, value);
    }
}
