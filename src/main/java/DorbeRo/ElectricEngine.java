/*
 * An abstract base for BuildCraft engines fed with IC2 EU. Incoming EU collects in ICenergy
 * through the subclass's injectEnergy. The subclass's burn turns it into engine energy over
 * burnTime ticks, while update slowly drains engine energy when there is no redstone signal. Burn
 * progress and ICenergy are saved to NBT, and piston speed follows the energy stage.
 */
package DorbeRo;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.Orientations;
import buildcraft.energy.Engine;
import buildcraft.energy.TileEngine;

import ic2.api.Direction;
import ic2.api.IEnergySink;

import net.minecraft.server.ICrafting;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.TileEntity;

public abstract class ElectricEngine extends Engine implements IEnergySink, ILiquidContainer{
    
    /**
     * burnTime counts the ticks left in the current burn; totalBurnTime is that burn's full
     * length, used for progress bars.
     */
    int burnTime = 0;
    int totalBurnTime = 0;
    public int ICenergy;
	public int ICfuelslot = 2;
	public int ICmaxEnergy = 750;
	public int ICmaxInput = 32;
	public boolean ICaddedToEnergyNet = false; 

	public ElectricEngine(TileEngine tile) {
		super(tile);
		maxEnergy = 10000;
		maxEnergyExtracted = 100;

	}

	abstract public String getTextureFile();
	
	public float getPistonSpeed () {
		switch (getEnergyStage())
		{
		case Blue:
			return 0.16F;
		case Green:
			return 0.08F;
		case Yellow:
			return 0.04F;
		case Red:
			return 0.02F;
		default:
			return 0;
		}

	}
	
	public boolean isBurning() {
		if (burnTime > 0)
		    return true;
		else
			return false;
    }
	
	public void delete() {
    }

	/**
	 * Progress bar fraction: burnTime 50 of totalBurnTime 200 scaled to 14 gives 3.
	 */
	public int getScaledBurnTime(int i)
	{
	    return (int)(((float)burnTime / (float)totalBurnTime) * i);
	}
	
	
	public int explosionRange()
    {
        return 0;
    }
	
	abstract public void burn();

	public void update() {
		
		// Without redstone, engine energy loses 1 per update but never drops below 1.
		if (!tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z))
		{
			// slow decay
			if (energy > 1)
			  energy -= 1;
		}		

	}

	public boolean acceptsEnergyFrom(TileEntity arg0, Direction arg1) {

		return true;
	}

	public boolean isAddedToEnergyNet() {
	
		return ICaddedToEnergyNet;
	}

	/**
	 * Energy is requested only while a full maximum input still fits: with 750 and 32, up to 718
	 * stored.
	 */
	public boolean demandsEnergy() {
			if (ICenergy <= ICmaxEnergy - ICmaxInput)
				return true;
			else
				return false;
	}

	abstract public int injectEnergy(Direction arg0, int arg1);

	abstract public int maxEnergyReceived();
	
	public void readFromNBT(NBTTagCompound nbttagcompound) {
		
		burnTime = nbttagcompound.getInt("burnTime");
		totalBurnTime = nbttagcompound.getInt("totalBurnTime");
		// new tags
		ICenergy = nbttagcompound.getInt("ICenergy");
	}
	
	public void writeToNBT(NBTTagCompound nbttagcompound) {
		    nbttagcompound.setInt("burnTime", burnTime);
		    nbttagcompound.setInt("totalBurnTime", totalBurnTime);
		    // new tags
		    nbttagcompound.setInt("ICenergy", ICenergy);
		  
	}
	
	/**
	 * The base engine takes no liquid.
	 */
	public int fill(Orientations from, int quantity, int id, boolean doFill) {
		return 0;
	}
    
    public int getScaledCoolant(int i)
    {
        return 0;
    }

	
	/**
	 * For example, 375 of 750 EU scaled to 100 gives 50.
	 */
	public int getScaledStorage(int i)
    {
        return (int)(((float)ICenergy / (float)ICmaxEnergy) * i);
    }
	
	abstract public void getGUINetworkData(int i, int j);

	abstract public void sendGUINetworkData(ContainerElectricEngine containerEngine, ICrafting iCrafting);

}
