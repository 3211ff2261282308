// Small working replacement of IC2's mod class: its matter item and a machine's explosion, which
// here only removes the block and its tile.
package net.minecraft.server;

public class mod_IC2 {
    public static Item itemMatter = new Item(29000);

    public static void explodeMachineAt(World world, int x, int y, int z) {
        world.setTypeId(x, y, z, 0);
    }
}
