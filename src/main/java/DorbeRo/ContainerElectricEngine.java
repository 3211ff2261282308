package DorbeRo;

import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.ICrafting;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.Slot;

/**
 * GUI container of an electric engine: its slot, the player's inventory, and the engine's GUI
 * data on every update.
 */
public class ContainerElectricEngine extends Container {
	private TileEntityElectricEngine tile;

	public ContainerElectricEngine(PlayerInventory inventory, TileEntityElectricEngine tile) {
		this.tile = tile;
		a(new Slot(tile, 0));
		for (int i = 0; i < inventory.getSize(); i++) a(new Slot(inventory, i));
	}

	public boolean b(EntityHuman entityhuman) {
		return tile.a(entityhuman);
	}

	public void a() {
		super.a();
		for (ICrafting listener : listeners) tile.engine.sendGUINetworkData(this, listener);
	}

	public void updateProgressBar(int i, int j) {
		tile.engine.getGUINetworkData(i, j);
	}
}
