package DorbeRo;

import net.minecraft.server.Block;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.Item;
import net.minecraft.server.ItemBlock;
import net.minecraft.server.ItemStack;
import net.minecraft.server.ModLoader;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;
import net.minecraft.server.mod_BCIC2Crossover;

/** The mod loaded as the host loads it, a server world and a player in it. */
class ModWorld {
	static final int ENGINE = mod_BCIC2Crossover.blockElectricEngineId;
	static final int GENERATOR = mod_BCIC2Crossover.blockCrossoverGeneratorId;
	static final int MATERIALIZER = mod_BCIC2Crossover.blockOilMaterializerId;

	final World world = new World(false);
	final EntityHuman player = new EntityHuman();

	ModWorld() throws ReflectiveOperationException {
		ModLoader.loadMod("net.minecraft.server.mod_BCIC2Crossover");
	}

	/** Places the block from its item with that data, as a player does. */
	<T extends TileEntity> T place(int blockId, int data, int x, int y, int z) {
		return place(world, blockId, data, x, y, z);
	}

	@SuppressWarnings("unchecked")
	<T extends TileEntity> T place(World into, int blockId, int data, int x, int y, int z) {
		ItemStack stack = new ItemStack(Item.byId[blockId], 1, data);
		((ItemBlock) stack.getItem()).place(stack, player, into, x, y, z, 1);
		return (T) into.getTileEntity(x, y, z);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) world.tick();
	}

	boolean rightClick(int x, int y, int z) {
		return Block.byId[world.getTypeId(x, y, z)].interact(world, x, y, z, player);
	}

	/** Writes the tile and loads it into a new one, as the host saves and loads a world. */
	@SuppressWarnings("unchecked")
	static <T extends TileEntity> T reload(T tile) throws ReflectiveOperationException {
		NBTTagCompound tag = new NBTTagCompound();
		tile.b(tag);
		return (T) TileEntity.c(tag);
	}
}
