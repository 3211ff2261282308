// Small working replacement of BuildCraft: the engines' block, whose placing reaches the tile.
package buildcraft.energy;

import net.minecraft.server.BlockContainer;
import net.minecraft.server.Material;
import net.minecraft.server.World;

public class BlockEngine extends BlockContainer {
    public BlockEngine(int id) {
        super(id, Material.ORE);
    }

    @Override
    public void postPlace(World world, int x, int y, int z, int face) {
        ((TileEngine) world.getTileEntity(x, y, z)).onBlockPlaced(world, x, y, z, face);
    }
}
