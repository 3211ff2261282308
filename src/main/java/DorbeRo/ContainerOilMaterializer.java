package DorbeRo;

import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.ICrafting;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.Slot;

/**
 * GUI container of the oil materializer: its slot, the player's inventory, and its oil and
 * progress on every update.
 */
public class ContainerOilMaterializer extends Container {
	private TileEntityOilMaterializer tile;

	public ContainerOilMaterializer(PlayerInventory inventory, TileEntityOilMaterializer tile) {
		this.tile = tile;
		a(new Slot(tile, 0));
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
