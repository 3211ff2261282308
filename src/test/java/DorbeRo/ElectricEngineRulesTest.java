/*
 * Tests the numbers behind the four engine kinds. The constructor places one engine of each kind,
 * with kind index = metadata, and ticks once. Each test then sets engine fields directly, switches
 * redstone on all four blocks at once, ticks, and compares the results kind by kind. The expected
 * arrays are indexed Small, Medium, Large, Industrial.
 */
package DorbeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import buildcraft.api.Orientations;
import buildcraft.energy.Engine.EnergyStage;
import buildcraft.energy.PneumaticPowerProvider;

import ic2.api.Direction;
import ic2.common.ItemBattery;

import net.minecraft.server.Block;
import net.minecraft.server.ItemStack;

import org.junit.Test;

/** The rules behind the engines, for each of the four kinds. */
public class ElectricEngineRulesTest {
	private final ModWorld mod;
	private final TileEntityElectricEngine[] tiles = new TileEntityElectricEngine[4];

	public ElectricEngineRulesTest() throws ReflectiveOperationException {
		mod = new ModWorld();
		// Placing them three blocks apart keeps any two engines from touching.
		for (int kind = 0; kind < 4; kind++) tiles[kind] = mod.place(ModWorld.ENGINE, kind, 3 * kind, 0, 0);
		mod.tick(1);
	}

	private void power(boolean on) {
		for (int kind = 0; kind < 4; kind++) mod.world.setPowered(3 * kind, 0, 0, on);
	}

	@Test
	public void eachKindBurnsEuIntoEnergyAndKeepsTheRestWhenTheSignalStops() {
		for (TileEntityElectricEngine tile : tiles) tile.engine.ICenergy = 1000;
		power(true);
		mod.tick(1);
		// From 1000 EU, one powered tick gives burn times of 400, 40, 8 and 3.
		int[] burnTimes = {400, 40, 8, 3};
		for (int kind = 0; kind < 4; kind++) assertEquals(burnTimes[kind], tiles[kind].engine.burnTime);
		mod.tick(2);
		// After three ticks each kind has spent 2.5 EU per unit of energy it holds: 5/2, 25/10,
		// 125/50 and 510/204.
		int[] charged = {995, 975, 875, 490};
		int[] energies = {2, 10, 50, 204};
		for (int kind = 0; kind < 4; kind++) {
			assertEquals(charged[kind], tiles[kind].engine.ICenergy);
			assertEquals(energies[kind], tiles[kind].engine.energy);
		}
		power(false);
		mod.tick(1);
		for (int kind = 0; kind < 4; kind++) {
			assertEquals(charged[kind], tiles[kind].engine.ICenergy);
			// Once unpowered, each engine keeps its EU, stops burning and loses 1 energy per tick.
			assertEquals(energies[kind] - 1, tiles[kind].engine.energy);
			assertEquals(0, tiles[kind].engine.burnTime);
		}
	}

	@Test
	public void theIndustrialEngineNeedsOneWholeStepToBurn() {
		// 254 is one short of 255, half of the 510 the Industrial engine spent above, so it never
		// starts burning.
		tiles[3].engine.ICenergy = 254;
		power(true);
		mod.tick(1);
		assertEquals(0, tiles[3].engine.burnTime);
	}

	@Test
	public void heatSetsStageEfficiencyAndPistonSpeed() {
		MediumElectricEngine medium = (MediumElectricEngine) tiles[1].engine;
		LargeElectricEngine large = (LargeElectricEngine) tiles[2].engine;
		IndustrialElectricEngine industrial = (IndustrialElectricEngine) tiles[3].engine;
		EnergyStage[] stages = EnergyStage.values();
		// Heat is set to each quarter of MAX_HEAT, and the rows are Medium, Large, Industrial. At
		// the top band, for example, Large runs at 0.08 with efficiency 250, and the stage follows
		// the order of EnergyStage.values().
		float[][] speeds = {{0.08F, 0.067F, 0.053F, 0.04F}, {0.16F, 0.13F, 0.1F, 0.08F}, {0.32F, 0.265F, 0.21F, 0.16F}};
		float[][] efficiencies = {{25, 30, 40, 50}, {125, 160, 200, 250}, {255, 325, 400, 510}};
		for (int band = 0; band < 4; band++) {
			medium.heat = MediumElectricEngine.MAX_HEAT * (band + 1) / 4;
			large.heat = LargeElectricEngine.MAX_HEAT * (band + 1) / 4;
			industrial.heat = IndustrialElectricEngine.MAX_HEAT * (band + 1) / 4;
			assertEquals(speeds[0][band], medium.getPistonSpeed(), 0);
			assertEquals(speeds[1][band], large.getPistonSpeed(), 0);
			assertEquals(speeds[2][band], industrial.getPistonSpeed(), 0);
			assertEquals(stages[band], medium.energyStage);
			assertEquals(stages[band], industrial.energyStage);
			assertEquals(efficiencies[0][band], medium.efficiency, 0);
			assertEquals(efficiencies[1][band], large.efficiency, 0);
			assertEquals(efficiencies[2][band], industrial.efficiency, 0);
		}
		// Past MAX_HEAT the stage stays Red and efficiency keeps its value.
		large.efficiency = 1;
		large.heat = LargeElectricEngine.MAX_HEAT + 1;
		assertEquals(0.08F, large.getPistonSpeed(), 0);
		assertEquals(1, large.efficiency, 0);

		// The Small engine's stage follows its energy, and so its efficiency.
		SmallElectricEngine small = (SmallElectricEngine) tiles[0].engine;
		float[] smallSpeeds = {0.04F, 0.033F, 0.026F, 0.02F};
		float[] smallEfficiencies = {5, 6, 7.5F, 10};
		for (int band = 0; band < 4; band++) {
			// For the Small engine the bands are quarters of maxEnergy instead of heat.
			small.energy = small.maxEnergy * (band + 1) / 4;
			assertEquals(smallSpeeds[band], small.getPistonSpeed(), 0);
			assertEquals(smallEfficiencies[band], small.efficiency, 0);
		}
	}

	@Test
	public void coolantSoaksUpHeatAboveTheThresholdAndHeatDecaysUnpowered() {
		MediumElectricEngine medium = (MediumElectricEngine) tiles[1].engine;
		LargeElectricEngine large = (LargeElectricEngine) tiles[2].engine;
		IndustrialElectricEngine industrial = (IndustrialElectricEngine) tiles[3].engine;
		// Medium has 2000 coolant, which absorbs all 500 degrees above its threshold and then
		// loses 10 more, leaving 1500 coolant. Large has only 300, so it absorbs 300 and loses 30,
		// which leaves it 170 above the threshold with an empty tank. An unpowered Industrial
		// engine at 5 falls to 4.
		medium.heat = MediumElectricEngine.COOLANT_THRESHOLD + 500;
		medium.coolantQty = 2000;
		large.heat = LargeElectricEngine.COOLANT_THRESHOLD + 500;
		large.coolantQty = 300;
		industrial.heat = 5;
		mod.tick(1);
		assertEquals(MediumElectricEngine.COOLANT_THRESHOLD - 10, medium.heat);
		assertEquals(1500, medium.coolantQty);
		assertEquals(LargeElectricEngine.COOLANT_THRESHOLD + 200 - 30, large.heat);
		assertEquals(0, large.coolantQty);
		assertEquals(4, industrial.heat);

		// A powered engine with no EU keeps its heat at 1000 through the tick.
		power(true);
		industrial.heat = 1000;
		mod.tick(1);
		assertEquals(1000, industrial.heat);
	}

	@Test
	public void eachKindTakesUpToItsInputAndExplodesAbove() {
		int[] inputs = {32, 32, 128, 512};
		for (int kind = 0; kind < 4; kind++) {
			// An offer of exactly the input limit is taken whole and returns 0. An offer one
			// higher adds nothing and destroys the engine's tile.
			assertEquals(0, tiles[kind].injectEnergy(Direction.YN, inputs[kind]));
			assertEquals(inputs[kind], tiles[kind].engine.ICenergy);
			assertNotNull(mod.world.getTileEntity(3 * kind, 0, 0));
			assertEquals(0, tiles[kind].injectEnergy(Direction.YN, inputs[kind] + 1));
			assertEquals(inputs[kind], tiles[kind].engine.ICenergy);
			assertNull(mod.world.getTileEntity(3 * kind, 0, 0));
		}
	}

	@Test
	public void aBatteryChargesOnlyEnginesOfItsTierOrAboveUpToWhatIsMissing() {
		// This battery's tier is 2. The Small engine takes nothing from it. The Large engine, 400
		// short of its 50000 cap, takes exactly 400, so the battery drops from 5000 to 4600.
		ItemBattery crystal = new ItemBattery(3901, 2, 1000);
		ItemStack forSmall = new ItemStack(crystal, 1, 5000);
		ItemStack forLarge = new ItemStack(crystal, 1, 5000);
		tiles[0].setItem(0, forSmall);
		tiles[2].setItem(0, forLarge);
		tiles[2].engine.ICenergy = 49600;
		mod.tick(1);
		assertEquals(0, tiles[0].engine.ICenergy);
		assertEquals(5000, forSmall.getData());
		assertEquals(50000, tiles[2].engine.ICenergy);
		assertEquals(4600, forLarge.getData());
	}

	@Test
	public void enginesRefuseEveryLiquidButWaterAndFillOnlyToCapacity() {
		for (int kind = 1; kind < 4; kind++) {
			assertEquals(0, tiles[kind].fill(Orientations.Unknown, 1000, Block.STATIONARY_LAVA.id, true));
		}
		// After 999500 only 500 more fit, which puts the Industrial engine's MAX_LIQUID at
		// 1000000.
		tiles[3].fill(Orientations.Unknown, 999500, Block.STATIONARY_WATER.id, true);
		assertEquals(500, tiles[3].fill(Orientations.Unknown, 1000, Block.STATIONARY_WATER.id, true));
		assertEquals(IndustrialElectricEngine.MAX_LIQUID, ((IndustrialElectricEngine) tiles[3].engine).coolantQty);
	}

	@Test
	public void strokesGoOnlyToAnExactPneumaticProviderAndPowerReachingTheEngineIsAdded() {
		TileEntityPetrochemicalGenerator generator = mod.place(ModWorld.GENERATOR, 0, 0, 1, 0);
		// An anonymous subclass is not exactly a PneumaticPowerProvider, so the engine will not
		// stroke into it. A generator with its own provider, two blocks up, is accepted.
		generator.setPowerProvider(new PneumaticPowerProvider() {
		});
		assertEquals(false, tiles[0].isPoweredTile(generator));
		assertEquals(true, tiles[0].isPoweredTile(mod.place(ModWorld.GENERATOR, 0, 0, 2, 0)));

		// All 150 received is added, and the unpowered tick then takes 1, leaving 149.
		tiles[1].getPowerProvider().receiveEnergy(150);
		mod.tick(1);
		assertEquals(149, tiles[1].engine.energy);
	}
}
