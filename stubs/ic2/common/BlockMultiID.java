// Small working replacement of IC2: a machine block making its tile by metadata.
package ic2.common;

import net.minecraft.server.BlockContainer;
import net.minecraft.server.Material;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

public abstract class BlockMultiID extends BlockContainer {
    public BlockMultiID(int id, Material material) {
        super(id, material);
    }

    @Override
    public abstract TileEntityBlock getBlockEntity(int meta);

    public boolean isActive(World world, int x, int y, int z) {
        TileEntity tile = world.getTileEntity(x, y, z);
        return tile instanceof TileEntityBlock && ((TileEntityBlock) tile).getActive();
    }
}
