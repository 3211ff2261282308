package DorbeRo;

import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.ICrafting;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.Slot;

/**
 * GUI container of the petrochemical generator: its two slots, the player's inventory, and its
 * four channels on every update.
 */
public class ContainerPetrochemicalGenerator extends Container {
	private TileEntityPetrochemicalGenerator tile;

	public ContainerPetrochemicalGenerator(PlayerInventory inventory, TileEntityPetrochemicalGenerator tile) {
		this.tile = tile;
		for (int i = 0; i < tile.getSize(); i++) a(new Slot(tile, i));
		for (int i = 0; i < inventory.getSize(); i++) a(new Slot(inventory, i));
	}

	public boolean b(EntityHuman entityhuman) {
		return tile.a(entityhuman);
	}

	public void a() {
		super.a();
		for (ICrafting listener : listeners) tile.sendGUINetworkData(this, listener);
	}

	public void updateProgressBar(int i, int j) {
		tile.getGUINetworkData(i, j);
	}
}
