// Stand-in of the host (ModLoader on the server): loads a mod, takes its blocks and tile entity
// classes, and opens GUIs.
package net.minecraft.server;

public class ModLoader {
    /** Loads a mod by its class name, as the host does at start. */
    public static BaseMod loadMod(String className) throws ReflectiveOperationException {
        BaseMod mod = (BaseMod) Class.forName(className).getDeclaredConstructor().newInstance();
        mod.load();
        return mod;
    }

    public static void RegisterBlock(Block block) {
        RegisterBlock(block, ItemBlock.class);
    }

    /** Makes the block's item of that class, under the block's id. */
    public static void RegisterBlock(Block block, Class<? extends ItemBlock> itemClass) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.id - 256);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void RegisterTileEntity(Class<? extends TileEntity> tileClass, String id) {
        TileEntity.a(tileClass, id);
    }

    /** Opens the container for the player under the id, the player listening to it. */
    public static void OpenGUI(EntityHuman player, int id, IInventory inventory, Container container) {
        player.activeContainer = container;
        player.guiId = id;
        container.addSlotListener(player);
    }
}
