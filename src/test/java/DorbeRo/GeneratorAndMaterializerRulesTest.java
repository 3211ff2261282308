/*
 * Tests the rules for the petrochemical generator and the oil materializer. Each test gets its own
 * world with a generator at the origin. Tests fill the generator's tank, set fields, tick, reload,
 * break blocks or call the display tick, then check tank contents, fuel, storage, particles,
 * drops, and the materializer's progress and oil.
 */
package DorbeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import buildcraft.api.Orientations;

import ic2.platform.Platform;

import java.util.Collections;
import java.util.Random;

import net.minecraft.server.Block;
import net.minecraft.server.BuildCraftEnergy;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.mod_IC2;

import org.junit.Test;

/** The rules behind the generator and the materializer. */
public class GeneratorAndMaterializerRulesTest {
	private static final int OIL = BuildCraftEnergy.oilStill.id;
	private final ModWorld mod;
	private final TileEntityPetrochemicalGenerator generator;

	public GeneratorAndMaterializerRulesTest() throws ReflectiveOperationException {
		mod = new ModWorld();
		generator = mod.place(ModWorld.GENERATOR, 0, 0, 0, 0);
	}

	@Test
	public void theGeneratorTakesOnlyOilOrFuelOneAtATimeUpToItsTank() {
		assertEquals(0, generator.fill(Orientations.Unknown, 1000, Block.STATIONARY_LAVA.id, true));
		assertEquals(0, generator.fill(Orientations.Unknown, 1000, Block.STATIONARY_WATER.id, true));
		// Once oil is in the tank, fuel is refused. A dry run then reports the 500 of room left
		// out of 10000 without changing the 9500 inside.
		assertEquals(9500, generator.fill(Orientations.Unknown, 9500, OIL, true));
		assertEquals(0, generator.fill(Orientations.Unknown, 100, BuildCraftEnergy.fuel.id, true));
		assertEquals(500, generator.fill(Orientations.Unknown, 1000, OIL, false));
		assertEquals(9500, generator.getLiquidQuantity());
		assertEquals(500, generator.fill(Orientations.Unknown, 1000, OIL, true));
		assertEquals(TileEntityPetrochemicalGenerator.MAX_LIQUID, generator.getLiquidQuantity());
	}

	@Test
	public void redstoneOrAFullStorageStopsTheGenerator() {
		generator.fill(Orientations.Unknown, 1000, OIL, true);
		mod.world.setPowered(0, 0, 0, true);
		// With a redstone signal the generator burns nothing and stays inactive.
		mod.tick(1);
		assertEquals(1000, generator.getLiquidQuantity());
		assertEquals(0, generator.storage);
		assertFalse(generator.getActive());

		mod.world.setPowered(0, 0, 0, false);
		// Storage is set so one more production would pass maxStorage, and the generator does not
		// start.
		generator.storage = (short) (generator.maxStorage - generator.production + 1);
		mod.tick(1);
		assertEquals(1000, generator.getLiquidQuantity());
		assertFalse(generator.getActive());
	}

	@Test
	public void withNoLiquidBuildCraftEnergyBuysFuel() {
		// With no liquid, 299 energy buys nothing. With 5 more, 300 of the 304 is spent and 4 is
		// left, giving fuel 29, production 25 and storage 25.
		generator.getPowerProvider().receiveEnergy(299);
		mod.tick(2);
		assertEquals(299, generator.energy);
		assertEquals(0, generator.fuel);
		generator.getPowerProvider().receiveEnergy(5);
		mod.tick(2);
		assertEquals(4, generator.energy);
		assertEquals(29, generator.fuel);
		assertEquals(25, generator.production);
		assertEquals(25, generator.storage);
	}

	@Test
	public void theGeneratorKeepsItsStateThroughSaveAndLoad() throws ReflectiveOperationException {
		generator.fill(Orientations.Unknown, 1000, OIL, true);
		generator.setItem(0, new ItemStack(Item.LAVA_BUCKET, 1));
		// Three ticks burn 10 of the 1000 oil. The fields set after that check that heat, coolant
		// and energy are saved too.
		mod.tick(3);
		generator.coolantQty = 40;
		generator.heat = 50;
		generator.energy = 60;
		TileEntityPetrochemicalGenerator loaded = ModWorld.reload(generator);
		assertEquals(990, loaded.getLiquidQuantity());
		assertEquals(OIL, loaded.getLiquidId());
		assertEquals(50, loaded.burnTime);
		assertEquals(40, loaded.coolantQty);
		assertEquals(50, loaded.heat);
		assertEquals(60, loaded.energy);
		assertEquals(47, loaded.fuel);
		assertEquals(30, loaded.storage);
		assertEquals(Item.LAVA_BUCKET.id, loaded.getItem(0).id);
	}

	@Test
	public void anActiveGeneratorShowsFlamesAndBubblesOnlyWhereItIsRendered() {
		BlockCrossoverGenerator block = (BlockCrossoverGenerator) Block.byId[ModWorld.GENERATOR];
		generator.setActive(true);
		// Without Platform.rendering no particles appear, even though the generator is active.
		block.randomDisplayTick(mod.world, 0, 0, 0, new Random());
		assertTrue(mod.world.particles.isEmpty());
		Platform.rendering = true;
		try {
			block.randomDisplayTick(mod.world, 0, 0, 0, new Random());
			assertEquals(3, Collections.frequency(mod.world.particles, "flame"));
			assertEquals(8, Collections.frequency(mod.world.particles, "bubble"));
			mod.world.particles.clear();
			// With metadata 1 the same active generator shows nothing.
			mod.world.setData(0, 0, 0, 1);
			block.randomDisplayTick(mod.world, 0, 0, 0, new Random());
			assertTrue(mod.world.particles.isEmpty());
		} finally {
			// The static flag is reset even when an assertion fails, so it cannot reach other
			// tests.
			Platform.rendering = false;
		}
	}

	@Test
	public void aBrokenGeneratorDropsItselfKeepingOnlyMetadataTwo() {
		// The block placed with metadata 2 drops with data 2, while the one with metadata 1 drops
		// with data 0.
		mod.place(ModWorld.GENERATOR, 2, 1, 0, 0);
		mod.place(ModWorld.GENERATOR, 1, 2, 0, 0);
		mod.world.breakBlock(1, 0, 0);
		mod.world.breakBlock(2, 0, 0);
		assertEquals(2, mod.world.drops.size());
		assertEquals(ModWorld.GENERATOR, mod.world.drops.get(0).id);
		assertEquals(2, mod.world.drops.get(0).getData());
		assertEquals(0, mod.world.drops.get(1).getData());
	}

	@Test
	public void theMaterializerPausesWithoutRoomAndDrainsThroughEmpty() {
		TileEntityOilMaterializer tile = mod.place(ModWorld.MATERIALIZER, 0, 5, 0, 0);
		tile.setItem(0, new ItemStack(mod_IC2.itemMatter, 1));
		mod.tick(1);
		// With 19801 oil the materializer's progress holds at 1000.
		tile.oilQty = 19801;
		mod.tick(3);
		assertEquals(1000, tile.progress);
		// A dry run reports 199 without draining anything. A real empty of 30000 returns only the
		// 19801 that were there, and emptying again returns 0.
		assertEquals(199, tile.empty(199, false));
		assertEquals(19801, tile.oilQty);
		assertEquals(19801, tile.empty(30000, true));
		assertEquals(0, tile.empty(1, true));
		mod.tick(10);
		// Once the tank is empty, ten ticks take progress to 990 and the tank to 200.
		assertEquals(990, tile.progress);
		assertEquals(200, tile.oilQty);
	}
}
