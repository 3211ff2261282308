// Small working replacement of BuildCraft: the engines' item block, with subtypes.
package buildcraft.energy;

import net.minecraft.server.ItemBlock;

public class ItemEngine extends ItemBlock {
    public ItemEngine(int id) {
        super(id);
        a(true);
    }
}
