// Small working replacement of BuildCraft's utilities.
package buildcraft.core;

import buildcraft.api.Orientations;
import buildcraft.api.Position;

import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

public class Utils {
    /** The horizontal side one steps out of from towards to. */
    public static Orientations get2dOrientation(Position from, Position to) {
        double dx = to.x - from.x;
        double dz = to.z - from.z;
        if (Math.abs(dx) > Math.abs(dz)) {
            return dx > 0 ? Orientations.XPos : Orientations.XNeg;
        }
        return dz > 0 ? Orientations.ZPos : Orientations.ZNeg;
    }

    /** Drops every stack of the inventory into the world and empties it. */
    public static void dropItems(World world, IInventory inventory, int x, int y, int z) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack != null) {
                world.dropItem(x, y, z, stack);
                inventory.setItem(slot, null);
            }
        }
    }
}
