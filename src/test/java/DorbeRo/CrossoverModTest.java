/*
 * Tests the mod from end to end through a ModWorld helper. The helper places blocks from their
 * items, ticks the world, right-clicks blocks and reloads tile entities from saved state. Each
 * test builds a small layout, drives it for a few ticks, and then checks tile fields, sent
 * packets, GUI channels or reloaded copies. Test methods set engine fields directly when they need
 * a starting state.
 */
package DorbeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import buildcraft.api.Orientations;

import ic2.api.Direction;
import ic2.common.EnergyNet;
import ic2.common.ItemBattery;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.server.Block;
import net.minecraft.server.BuildCraftCore;
import net.minecraft.server.BuildCraftEnergy;
import net.minecraft.server.Item;
import net.minecraft.server.ItemBlock;
import net.minecraft.server.ItemStack;
import net.minecraft.server.Packet230ModLoader;
import net.minecraft.server.World;
import net.minecraft.server.mod_BCIC2Crossover;
import net.minecraft.server.mod_IC2;

import org.junit.Test;

/** One test for each thing the mod does, from its start as the host loads it. */
public class CrossoverModTest {
	private final ModWorld mod;

	/**
	 * JUnit makes a new instance for each test method, so every test starts with its own world and
	 * loaded mod.
	 */
	public CrossoverModTest() throws ReflectiveOperationException {
		mod = new ModWorld();
	}

	@Test
	public void startCreatesBlocksItemsTileEntitiesAndGuiIds() throws ReflectiveOperationException {
		assertTrue(Block.byId[ModWorld.ENGINE] instanceof BlockElectricEngine);
		assertTrue(Block.byId[ModWorld.GENERATOR] instanceof BlockCrossoverGenerator);
		assertTrue(Block.byId[ModWorld.MATERIALIZER] instanceof BlockOilMaterializer);
		assertTrue(Item.byId[ModWorld.ENGINE] instanceof ItemElectricEngine);
		assertTrue(Item.byId[ModWorld.GENERATOR] instanceof ItemCrossoverGenerator);
		// The materializer was registered without an item class, so its item is exactly the plain
		// ItemBlock and not a subclass.
		assertSame(ItemBlock.class, Item.byId[ModWorld.MATERIALIZER].getClass());
		// The host makes each registered tile entity again from what it saved.
		TileEntityElectricEngine engine = mod.place(ModWorld.ENGINE, 0, 0, 0, 0);
		TileEntityPetrochemicalGenerator generator = mod.place(ModWorld.GENERATOR, 0, 2, 0, 0);
		TileEntityOilMaterializer materializer = mod.place(ModWorld.MATERIALIZER, 0, 4, 0, 0);
		mod.tick(1);
		assertTrue(ModWorld.reload(engine) instanceof TileEntityElectricEngine);
		assertTrue(ModWorld.reload(generator) instanceof TileEntityPetrochemicalGenerator);
		assertTrue(ModWorld.reload(materializer) instanceof TileEntityOilMaterializer);
		List<Integer> ids = List.of(mod_BCIC2Crossover.guiIdSmallElectricEngine, mod_BCIC2Crossover.guiIdMediumElectricEngine,
				mod_BCIC2Crossover.guiIdLargeElectricEngine, mod_BCIC2Crossover.guiIdIndustrialElectricEngine,
				mod_BCIC2Crossover.guiIdPetrochemicalGenerator, mod_BCIC2Crossover.guiIdOilMaterializer);
		// Six distinct values in a set mean no two GUIs share an id.
		assertEquals(6, new HashSet<>(ids).size());
		assertFalse(ids.contains(0));
	}

	@Test
	public void placingAnEngineBuildsItsKindFacingAPowerReceptor() {
		// The generator at the origin is the only receptor the engines could face.
		mod.place(ModWorld.GENERATOR, 0, 0, 0, 0);
		String[] names = {"blockSmallElectricEngine.name", "blockMediumElectricEngine.name",
				"blockLargeElectricEngine.name", "blockIndustrialElectricEngine.name"};
		Class<?>[] kinds = {SmallElectricEngine.class, MediumElectricEngine.class, LargeElectricEngine.class,
				IndustrialElectricEngine.class};
		TileEntityElectricEngine[] tiles = new TileEntityElectricEngine[4];
		for (int kind = 0; kind < 4; kind++) {
			// The kind is both the item's data and the block's metadata. Engines go at z = 0, 3, 6
			// and 9, so only the first one, at (1,0,0), touches the generator.
			tiles[kind] = mod.place(ModWorld.ENGINE, kind, 1, 0, 3 * kind);
			assertEquals(kind, mod.world.getData(1, 0, 3 * kind));
			assertEquals(names[kind], ((ItemElectricEngine) Item.byId[ModWorld.ENGINE]).getItemNameIS(new ItemStack(Item.byId[ModWorld.ENGINE], 1, kind)));
		}
		mod.tick(1);
		for (int kind = 0; kind < 4; kind++) assertSame(kinds[kind], tiles[kind].engine.getClass());
		// Only the first engine has the generator beside it; the others keep facing up.
		assertEquals(Orientations.XNeg, tiles[0].engine.orientation);
		assertEquals(Orientations.YPos, tiles[1].engine.orientation);
	}

	@Test
	public void anEngineTakesEuFromTheEnergyNetAndABattery() {
		TileEntityPetrochemicalGenerator generator = mod.place(ModWorld.GENERATOR, 0, 0, 0, 0);
		// A fill with doFill true puts 1000 oil straight into the tank, without a bucket.
		generator.fill(Orientations.Unknown, 1000, BuildCraftEnergy.oilStill.id, true);
		// At x = 5 the engine does not touch the generator, so any EU it gets comes over the
		// energy net.
		TileEntityElectricEngine engine = mod.place(ModWorld.ENGINE, 0, 5, 0, 0);
		mod.tick(3);
		// Three ticks give 30 EU, which is 10 per tick, and the generator keeps none of it in
		// storage.
		assertEquals(30, engine.engine.ICenergy);
		assertEquals(0, generator.storage);

		// Starting at 745, an offer of 10 fills the engine to its 750 cap and returns the 5 it
		// could not take.
		engine.engine.ICenergy = 745;
		assertEquals(5, engine.injectEnergy(Direction.XN, 10));
		assertEquals(750, engine.engine.ICenergy);
		// 33 is one over the Small engine's input of 32, so the engine explodes and leaves air (id
		// 0) with no tile entity behind.
		engine.injectEnergy(Direction.XN, 33);
		assertEquals(0, mod.world.getTypeId(5, 0, 0));
		assertNull(mod.world.getTileEntity(5, 0, 0));
		// With the engine gone, the net hands back the full 10 it was offered.
		assertEquals(10, EnergyNet.getForWorld(mod.world).emitEnergyFrom(generator, 10));

		TileEntityElectricEngine charged = mod.place(ModWorld.ENGINE, 0, 9, 0, 0);
		// The battery is created with a charge of 1000 in its data. The generator is taken off the
		// net first, so the battery is the only source. One tick then moves 100 EU: the engine
		// holds 100 and the battery is left with 900.
		ItemStack battery = new ItemStack(new ItemBattery(3900, 1, 100), 1, 1000);
		charged.setItem(0, battery);
		EnergyNet.getForWorld(mod.world).removeTileEntity(generator);
		mod.tick(1);
		assertEquals(100, charged.engine.ICenergy);
		assertEquals(900, battery.getData());
	}

	@Test
	public void aRunningEngineStrokesEnergyIntoTheReceptorInFront() {
		TileEntityPetrochemicalGenerator generator = mod.place(ModWorld.GENERATOR, 0, 0, 0, 0);
		TileEntityElectricEngine engine = mod.place(ModWorld.ENGINE, 0, 1, 0, 0);
		// A battery holding 5000 keeps the engine supplied for all 40 ticks.
		engine.setItem(0, new ItemStack(new ItemBattery(3900, 1, 100), 1, 5000));
		mod.world.setPowered(1, 0, 0, true);
		mod.tick(40);
		assertTrue(generator.energy > 0);
		// The first packet sent is the stroke update. Its float, 0.04, is the Small engine's
		// piston speed in its lowest band, as the rules test shows.
		Packet230ModLoader stroke = (Packet230ModLoader) mod.world.sentPackets.get(0);
		assertEquals(1, stroke.dataInt[1]);
		assertEquals(0.04F, stroke.dataFloat[0], 0);

		// A client world builds the engine from the packets and runs the stroke at that speed.
		World client = new World(true);
		// This overload places the engine in the client world instead of the test's server world.
		TileEntityElectricEngine shown = mod.place(client, ModWorld.ENGINE, 0, 1, 0, 0);
		// The description packet from k() brings the engine's facing, and the stroke packet brings
		// its speed. One client tick then moves progress from 0 by exactly 0.04.
		shown.handleDescriptionPacket((Packet230ModLoader) engine.k());
		shown.handleUpdatePacket(stroke);
		client.tick();
		assertEquals(Orientations.XNeg, shown.engine.orientation);
		assertEquals(0.04F, shown.engine.progress, 1e-6);

		mod.world.setPowered(1, 0, 0, false);
		// Once the signal is cut, one tick sets burnTime to 0 and takes 1 from the stored energy.
		int energy = engine.engine.energy;
		mod.tick(1);
		assertEquals(0, engine.engine.burnTime);
		assertEquals(energy - 1, engine.engine.energy);
	}

	@Test
	public void largerEnginesTakeWaterAsCoolant() {
		TileEntityElectricEngine medium = mod.place(ModWorld.ENGINE, 1, 0, 0, 0);
		TileEntityElectricEngine small = mod.place(ModWorld.ENGINE, 0, 3, 0, 0);
		mod.tick(1);
		int water = Block.STATIONARY_WATER.id;
		// A dry run with doFill false reports that 1000 would fit but leaves coolantQty at 0. Only
		// the second call actually fills the tank.
		assertEquals(1000, medium.fill(Orientations.Unknown, 1000, water, false));
		assertEquals(0, ((MediumElectricEngine) medium.engine).coolantQty);
		assertEquals(1000, medium.fill(Orientations.Unknown, 1000, water, true));
		assertEquals(0, medium.fill(Orientations.Unknown, 1000, Block.STATIONARY_LAVA.id, true));
		// The Small engine has no coolant tank and takes no liquid at all.
		assertEquals(0, small.fill(Orientations.Unknown, 1000, water, true));
		// A water bucket in slot 0 adds 1000 on the next tick, bringing the tank to 2000 and
		// leaving an empty bucket.
		medium.setItem(0, new ItemStack(Item.WATER_BUCKET, 1));
		mod.tick(1);
		assertEquals(2000, ((MediumElectricEngine) medium.engine).coolantQty);
		assertEquals(Item.BUCKET.id, medium.getItem(0).id);
	}

	@Test
	public void aWrenchSwitchesTheEngineAndOpensNoGui() {
		mod.place(ModWorld.GENERATOR, 0, 0, 0, 0);
		TileEntityElectricEngine engine = mod.place(ModWorld.ENGINE, 0, 1, 0, 0);
		// A second generator at z = 1 next to the engine gives the wrench another receptor to turn
		// the engine toward.
		mod.place(ModWorld.GENERATOR, 0, 1, 0, 1);
		mod.tick(1);
		mod.player.inventory.items[0] = new ItemStack(BuildCraftCore.wrenchItem, 1);
		assertTrue(mod.rightClick(1, 0, 0));
		assertEquals(Orientations.ZPos, engine.engine.orientation);
		// The wrench updates both the engine's enum facing and the tile's int copy, and no GUI
		// opens.
		assertEquals(Orientations.ZPos.ordinal(), engine.orientation);
		assertNull(mod.player.activeContainer);
	}

	@Test
	public void eachEngineOpensItsGuiAndSendsItsChannels() {
		int[] guiIds = {mod_BCIC2Crossover.guiIdSmallElectricEngine, mod_BCIC2Crossover.guiIdMediumElectricEngine,
				mod_BCIC2Crossover.guiIdLargeElectricEngine, mod_BCIC2Crossover.guiIdIndustrialElectricEngine};
		// The channels carry Small and Medium values exactly, but Large and Industrial values lose
		// what is below a thousand. For example, 26123 arrives as 26000, 30500 as 30000, and
		// 185001 as 185000.
		int[] energies = {700, 3001, 26123, 185001};
		int[] restored = {700, 3001, 26000, 185000};
		int[] coolants = {0, 1234, 30500, 370000};
		int[] restoredCoolants = {0, 1234, 30000, 370000};
		TileEntityElectricEngine[] tiles = new TileEntityElectricEngine[4];
		TileEntityElectricEngine[] fresh = new TileEntityElectricEngine[4];
		for (int kind = 0; kind < 4; kind++) {
			tiles[kind] = mod.place(ModWorld.ENGINE, kind, 3 * kind, 0, 0);
			// Untouched engines at z = 5 play the client side that receives the channels.
			fresh[kind] = mod.place(ModWorld.ENGINE, kind, 3 * kind, 0, 5);
		}
		mod.tick(1);
		for (int kind = 0; kind < 4; kind++) {
			tiles[kind].engine.ICenergy = energies[kind];
			tiles[kind].fill(Orientations.Unknown, coolants[kind], Block.STATIONARY_WATER.id, true);
			// Clearing the map first keeps only this engine's channels for the replay below.
			mod.player.guiData.clear();
			assertTrue(mod.rightClick(3 * kind, 0, 0));
			assertEquals(guiIds[kind], mod.player.guiId);
			ContainerElectricEngine container = (ContainerElectricEngine) mod.player.activeContainer;
			// 37 is the engine's one slot plus the 36 slots of the player's inventory.
			assertEquals(37, container.slots.size());
			assertSame(tiles[kind], container.slots.get(0).inventory);
			assertTrue(container.b(mod.player));
			container.a();
			// A second container on the fresh tile feeds each sent channel through
			// updateProgressBar, just as a client would.
			ContainerElectricEngine client = new ContainerElectricEngine(mod.player.inventory, fresh[kind]);
			for (Map.Entry<Integer, Integer> channel : mod.player.guiData.entrySet()) {
				client.updateProgressBar(channel.getKey(), channel.getValue());
			}
			assertEquals(restored[kind], fresh[kind].engine.ICenergy);
			assertEquals(restoredCoolants[kind], coolantOf(fresh[kind].engine));
		}
		// Metadata 4 is past the four kinds, so the right-click opens nothing and returns false.
		mod.world.setData(0, 0, 0, 4);
		assertFalse(mod.rightClick(0, 0, 0));
	}

	/**
	 * Only the three larger kinds have a coolant field, so the Small engine counts as 0.
	 */
	private static int coolantOf(ElectricEngine engine) {
		if (engine instanceof MediumElectricEngine) return ((MediumElectricEngine) engine).coolantQty;
		if (engine instanceof LargeElectricEngine) return ((LargeElectricEngine) engine).coolantQty;
		if (engine instanceof IndustrialElectricEngine) return ((IndustrialElectricEngine) engine).coolantQty;
		return 0;
	}

	@Test
	public void anEngineKeepsItsStateThroughSaveAndLoad() throws ReflectiveOperationException {
		mod.place(ModWorld.GENERATOR, 0, 0, 0, 0);
		TileEntityElectricEngine tile = mod.place(ModWorld.ENGINE, 2, 1, 0, 0);
		mod.tick(1);
		LargeElectricEngine engine = (LargeElectricEngine) tile.engine;
		tile.setItem(0, new ItemStack(Item.LAVA_BUCKET, 1));
		engine.progress = 0.3F;
		engine.energy = 500;
		engine.burnTime = 7;
		engine.ICenergy = 1234;
		engine.heat = 555;
		engine.coolantQty = 777;
		// Reload saves the tile and makes it again, so each field set above must come back the
		// same, including the slot item and both forms of the facing.
		TileEntityElectricEngine loaded = ModWorld.reload(tile);
		LargeElectricEngine copy = (LargeElectricEngine) loaded.engine;
		assertEquals(Orientations.XNeg.ordinal(), loaded.orientation);
		assertEquals(Orientations.XNeg, copy.orientation);
		assertEquals(0.3F, copy.progress, 0);
		assertEquals(500, copy.energy);
		assertEquals(Item.LAVA_BUCKET.id, loaded.getItem(0).id);
		assertEquals(7, copy.burnTime);
		assertEquals(1234, copy.ICenergy);
		assertEquals(555, copy.heat);
		assertEquals(777, copy.coolantQty);
	}

	@Test
	public void theGeneratorBurnsABucketOfOilIntoEuForTheNet() {
		// Item data 2 gives the petrochemical generator's name.
		assertEquals("blockPetrochemicalGenerator", ((ItemCrossoverGenerator) Item.byId[ModWorld.GENERATOR])
				.getItemNameIS(new ItemStack(Item.byId[ModWorld.GENERATOR], 1, 2)));
		TileEntityPetrochemicalGenerator generator = mod.place(ModWorld.GENERATOR, 0, 0, 0, 0);
		TileEntityElectricEngine engine = mod.place(ModWorld.ENGINE, 0, 5, 0, 0);
		// The bucket in slot 1 empties 1000 oil into the tank. After two ticks, 990 are left and
		// the engine has 20 EU, so each tick burns 5 oil and sends 10 EU.
		generator.setItem(1, new ItemStack(BuildCraftEnergy.bucketOil, 1));
		mod.tick(2);
		assertEquals(Item.BUCKET.id, generator.getItem(1).id);
		assertEquals(990, generator.getLiquidQuantity());
		assertTrue(generator.getActive());
		assertEquals(20, engine.engine.ICenergy);
		assertEquals(0, generator.storage);
		assertTrue(mod.rightClick(0, 0, 0));
		assertEquals((int) mod_BCIC2Crossover.guiIdPetrochemicalGenerator, mod.player.guiId);
		assertTrue(mod.player.activeContainer instanceof ContainerPetrochemicalGenerator);
		mod.player.activeContainer.a();
		// Channel 0 is the tank quantity and channel 1 the liquid's id. Channels 2 and 3 are zero
		// here.
		assertEquals(Map.of(0, 990, 1, BuildCraftEnergy.oilStill.id, 2, 0, 3, 0), mod.player.guiData);
	}

	@Test
	public void theMaterializerTurnsMatterIntoOneTankOfOil() throws ReflectiveOperationException {
		// With the player on the negative-z side, the placed materializer gets ZNeg as its
		// metadata.
		mod.player.locX = 0.5;
		mod.player.locZ = -5;
		TileEntityOilMaterializer tile = mod.place(ModWorld.MATERIALIZER, 0, 0, 0, 0);
		assertEquals(Orientations.ZNeg.ordinal(), mod.world.getData(0, 0, 0));
		tile.setItem(0, new ItemStack(mod_IC2.itemMatter, 1));
		// One tick loads the matter and 1000 more finish it. The result is 20000 oil, progress
		// back at 0, the machine idle and the slot empty.
		mod.tick(1001);
		assertEquals(20000, tile.oilQty);
		assertEquals(0, tile.progress);
		assertFalse(tile.isActive());
		assertNull(tile.getItem(0));
		// Draining 500 leaves 19500, the value the GUI channel then shows.
		assertEquals(500, tile.empty(500, true));
		assertTrue(mod.rightClick(0, 0, 0));
		assertEquals((int) mod_BCIC2Crossover.guiIdOilMaterializer, mod.player.guiId);
		mod.player.activeContainer.a();
		assertEquals(Map.of(0, 19500, 1, 0), mod.player.guiData);

		// After five ticks with three matter, one has been consumed and progress reads 996. That
		// state, including active, survives a reload.
		tile.setItem(0, new ItemStack(mod_IC2.itemMatter, 3));
		mod.tick(5);
		TileEntityOilMaterializer loaded = ModWorld.reload(tile);
		assertEquals(996, loaded.progress);
		assertEquals(19500, loaded.oilQty);
		assertTrue(loaded.active);
		assertEquals(2, loaded.getItem(0).count);
		// Setting the block to air drops the two remaining matter as one stack.
		mod.world.setTypeId(0, 0, 0, 0);
		assertEquals(2, mod.world.drops.get(0).count);
	}
}
