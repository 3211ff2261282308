// Stand-in of the host (Minecraft server): the item that places a block.
package net.minecraft.server;

public class ItemBlock extends Item {
    private final int blockId;

    public ItemBlock(int i) {
        super(i);
        blockId = i + 256;
    }

    public int filterData(int data) {
        return 0;
    }

    /** Places the block at x, y, z with filterData of the stack's data, then runs its placing hooks. */
    public boolean place(ItemStack stack, EntityHuman player, World world, int x, int y, int z, int face) {
        if (stack.count <= 0) {
            return false;
        }
        Block block = Block.byId[blockId];
        world.setTypeIdAndData(x, y, z, blockId, filterData(stack.getData()));
        block.postPlace(world, x, y, z, face);
        block.postPlace(world, x, y, z, player);
        stack.count--;
        return true;
    }
}
