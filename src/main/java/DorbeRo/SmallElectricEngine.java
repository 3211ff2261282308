/*
 * Runs a small engine with no heat or tank. EU injected from the IC2 network, at most 32 per
 * packet and 750 stored, is burned into BuildCraft energy at 1 per tick while the block is
 * redstone-powered. The EU charged per deduction comes from efficiency, which getPistonSpeed sets
 * from the energy stage. The cost therefore follows the stage seen at the last call to that
 * method.
 */
package DorbeRo;

import buildcraft.api.Orientations;

import ic2.api.Direction;
import ic2.api.IEnergySink;

import net.minecraft.server.ICrafting;
import net.minecraft.server.TileEntity;
import net.minecraft.server.mod_IC2;

public class SmallElectricEngine extends ElectricEngine implements IEnergySink {
	
	private TileEntityElectricEngine tile;
	
	public float efficiency = 5;
	
	public SmallElectricEngine(TileEntityElectricEngine tileEntity) {
	    super(tileEntity);
	    tile = tileEntity;
	    maxEnergy = 10000;
	    maxEnergyExtracted = 100;
	    ICaddedToEnergyNet = false;
	    ICfuelslot = 2;
	    ICmaxEnergy = 750; // Small EU Capacity
	    ICmaxInput = 32;
	}

	@Override
	public String getTextureFile() {
	    return "/net.minecraft.server/DorbeRo/images/base_tin.png";
	}

	@Override
	public int maxEnergyReceived() {
		return 200;
	}
		    
    public int getScaledBurnTime(int i) {
			 return (int)((((float)burnTime) / ((float)totalBurnTime)) * i);
	 }	
    
	@Override
	public void burn() {
		
		if (!tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z)) {
			// Losing the redstone signal stops the burn; the EU not yet charged stays stored.
			burnTime = 0;
			return;
		}
		if (burnTime > 0) {			
			burnTime--;
			addEnergy(1);
			if (burnTime % 2 == 0)ICenergy -= efficiency;
		}
    	if (burnTime == 0 && tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z))
		{
			// The count is doubled because only even ticks charge. For example, 750 EU at
			// efficiency 5 gives 300 ticks, and 150 charges of 5 take all 750. If efficiency rises
			// mid-burn, the later charges grow.
			burnTime = totalBurnTime = ((int)((ICenergy - ICenergy%efficiency)/efficiency))*2;
    	 }
	}

	// BEGIN BUILD CRAFT --------------------------------------------------------------------------------------------------------------------------------------------------
	public float getPistonSpeed() {
		// Cooler stages run faster, from Blue at 0.04 down to Red at 0.02, while the EU cost rises
		// from 5 to 10. Any other stage returns 0 and leaves efficiency unchanged.
		switch (getEnergyStage()) {
		case Blue:
			efficiency = 5;
			return 0.04f;
		case Green:
			efficiency = 6;
			return 0.033f;
		case Yellow:
			efficiency = 7.5f;
			return 0.026f;
		case Red:
			efficiency = 10;
			return 0.02f;
		default:
			return 0;
		}
	}
	
    // END BUILD CRAFT --------------------------------------------------------------------------------------------------------------------------------------------------
	
	// BEGIN IC2 --------------------------------------------------------------------------------------------------------------------------------------------------------
	public boolean acceptsEnergyFrom(TileEntity tileentity, Direction direction) { return true;}
	
	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// A packet over 32 EU destroys the machine. Otherwise EU past 750 is returned: 740 stored
		// plus 32 returns 22.
		if ((amount > ICmaxInput))
		{
			mod_IC2.explodeMachineAt(tile.world, tile.x, tile.y, tile.z);
			return 0;
		}		
		
		ICenergy += amount;
		int surplus = 0;
		if (ICenergy > ICmaxEnergy) {
			surplus = ICenergy - ICmaxEnergy;
			ICenergy = ICmaxEnergy;
		}
		return surplus;
		}
	
	@Override
	public boolean demandsEnergy() { 
		if (ICenergy < ICmaxEnergy) return true;
		return false;
		}
	// END IC2 --------------------------------------------------------------------------------------------------------------------------------------------------------	
	
	public int fill(Orientations from, int quantity, int id, boolean doFill) { return 0; }
	/**
	 * There is no tank: nothing is filled or drained, and every liquid query reports zero.
	 */
	public int empty(int quantityMax, boolean doEmpty) { return 0; }
	
	public int getLiquidQuantity() { return 0; }
	public int getCapacity() { return 0; }
	public int getLiquidId() { return 0;}



	@Override
	public void sendGUINetworkData(ContainerElectricEngine containerEngine, ICrafting iCrafting) {
		// Only stored EU is synced, raw, on slot 0. getGUINetworkData ignores every other slot.
		iCrafting.a(containerEngine, 0, ICenergy);
	}

	@Override
	public void getGUINetworkData(int i, int j) {
	    switch (i)
	    {
	        case 0:
	    	ICenergy = j;
	    }
	}
}
