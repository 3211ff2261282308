// Stand-in of the host (Minecraft server with Forge): a block whose placing makes a tile entity.
package net.minecraft.server;

public class BlockContainer extends Block {
    protected BlockContainer(int id, Material material) {
        super(id, material);
    }

    public TileEntity a_() {
        return null;
    }

    /** The tile entity the world makes for a block of this metadata. */
    public TileEntity getBlockEntity(int meta) {
        return a_();
    }
}
