/*
 * Registers the mod's three blocks with ModLoader, gives each tile entity class a save name, and
 * sets six fixed GUI ids. The engine and generator blocks get their own item classes, while the
 * materializer gets the default item block. The block ids are public static fields, and the
 * example and tests read them to find both blocks and items. They must hold their values before
 * load runs, because the block constructors take them.
 */
package net.minecraft.server;

import DorbeRo.BlockCrossoverGenerator;
import DorbeRo.BlockElectricEngine;
import DorbeRo.BlockOilMaterializer;
import DorbeRo.ItemCrossoverGenerator;
import DorbeRo.ItemElectricEngine;
import DorbeRo.TileEntityElectricEngine;
import DorbeRo.TileEntityOilMaterializer;
import DorbeRo.TileEntityPetrochemicalGenerator;

/**
 * The mod's start, loaded by ModLoader: creates the three blocks with their items, registers
 * their tile entities and sets the GUI ids the blocks open.
 */
public class mod_BCIC2Crossover extends BaseMod {
	/**
	 * The item for each block is found under the same id, as in Item.byId[blockId], so these
	 * numbers pick out both the block and its item.
	 */
	public static int blockElectricEngineId = 220;
	public static int blockCrossoverGeneratorId = 221;
	public static int blockOilMaterializerId = 222;

	/**
	 * These stay null until load runs, and unboxing one before that throws.
	 */
	public static Integer guiIdSmallElectricEngine;
	public static Integer guiIdMediumElectricEngine;
	public static Integer guiIdLargeElectricEngine;
	public static Integer guiIdIndustrialElectricEngine;
	public static Integer guiIdPetrochemicalGenerator;
	public static Integer guiIdOilMaterializer;

	public void load() {
		ModLoader.RegisterBlock(new BlockElectricEngine(blockElectricEngineId), ItemElectricEngine.class);
		ModLoader.RegisterBlock(new BlockCrossoverGenerator(blockCrossoverGeneratorId), ItemCrossoverGenerator.class);
		ModLoader.RegisterBlock(new BlockOilMaterializer(blockOilMaterializerId));
		// These names are what the host saves with a tile entity and uses to make the right class
		// again when it loads, which the tests check through a reload.
		ModLoader.RegisterTileEntity(TileEntityElectricEngine.class, "ElectricEngine");
		ModLoader.RegisterTileEntity(TileEntityPetrochemicalGenerator.class, "PetrochemicalGenerator");
		ModLoader.RegisterTileEntity(TileEntityOilMaterializer.class, "OilMaterializer");
		// The six ids are distinct and nonzero; the first test checks exactly that.
		guiIdSmallElectricEngine = 80;
		guiIdMediumElectricEngine = 81;
		guiIdLargeElectricEngine = 82;
		guiIdIndustrialElectricEngine = 83;
		guiIdPetrochemicalGenerator = 84;
		guiIdOilMaterializer = 85;
	}
}
