// Example: does the host's part on the stand-ins. It loads the mod as ModLoader does, places the
// three blocks from their items, feeds and powers them, ticks the world and right-clicks each.

import DorbeRo.TileEntityElectricEngine;
import DorbeRo.TileEntityOilMaterializer;
import DorbeRo.TileEntityPetrochemicalGenerator;

import net.minecraft.server.Block;
import net.minecraft.server.BuildCraftEnergy;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.Item;
import net.minecraft.server.ItemBlock;
import net.minecraft.server.ItemStack;
import net.minecraft.server.ModLoader;
import net.minecraft.server.World;
import net.minecraft.server.mod_BCIC2Crossover;
import net.minecraft.server.mod_IC2;

/**
 * Plays the host's part in one run, with one world and one player shared by every step; each step
 * needs the blocks that the steps before it placed.
 */
public class ExampleServer {
    public static void main(String[] args) throws ReflectiveOperationException {
        // Loading runs first because the block ids and the items that place looks up in Item.byId
        // belong to the mod.
        ModLoader.loadMod("net.minecraft.server.mod_BCIC2Crossover");
        World world = new World(false);
        EntityHuman player = new EntityHuman();

        // A generator with an oil bucket, a Small electric engine beside it, and a materializer.
        place(world, player, mod_BCIC2Crossover.blockCrossoverGeneratorId, 0, 0, 0, 0);
        // The arguments are block id, data, then x, y, z, so the engine sits at x 1, next to the
        // generator at the origin.
        place(world, player, mod_BCIC2Crossover.blockElectricEngineId, 0, 1, 0, 0);
        place(world, player, mod_BCIC2Crossover.blockOilMaterializerId, 0, 0, 0, 5);
        // Each cast relies on the tile entity that the placed block made at the same coordinates
        // that were passed to place.
        TileEntityPetrochemicalGenerator generator = (TileEntityPetrochemicalGenerator) world.getTileEntity(0, 0, 0);
        TileEntityElectricEngine engine = (TileEntityElectricEngine) world.getTileEntity(1, 0, 0);
        TileEntityOilMaterializer materializer = (TileEntityOilMaterializer) world.getTileEntity(0, 0, 5);
        generator.setItem(1, new ItemStack(BuildCraftEnergy.bucketOil, 1));
        materializer.setItem(0, new ItemStack(mod_IC2.itemMatter, 1));
        world.setPowered(1, 0, 0, true);

        for (int tick = 0; tick < 400; tick++) {
            world.tick();
        }
        System.out.println("generator: oil " + generator.getLiquidQuantity() + ", EU stored " + generator.storage);
        System.out.println("engine: EU " + engine.engine.ICenergy + ", BuildCraft energy " + engine.engine.energy
                + ", facing " + engine.engine.orientation);
        System.out.println("materializer: oil " + materializer.oilQty + ", progress " + materializer.progress);

        for (int[] at : new int[][] {{0, 0, 0}, {1, 0, 0}, {0, 0, 5}}) {
            // Finds each block through the type id stored at its position and right-clicks it as
            // the player.
            Block.byId[world.getTypeId(at[0], at[1], at[2])].interact(world, at[0], at[1], at[2], player);
            // Sends the open GUI's values to its listeners, and the player is one of them, so this
            // fills guiData; it relies on interact having set activeContainer.
            player.activeContainer.a();
            System.out.println("right-click opened GUI " + player.guiId + " with channels " + player.guiData);
            // Clearing the map keeps one block's channels out of the next block's printout.
            player.guiData.clear();
        }
    }

    private static void place(World world, EntityHuman player, int blockId, int data, int x, int y, int z) {
        // The data rides on the stack, and ItemBlock.place keeps it only where the item's
        // filterData passes it through.
        ItemStack stack = new ItemStack(Item.byId[blockId], 1, data);
        ((ItemBlock) stack.getItem()).place(stack, player, world, x, y, z, 1);
    }
}
