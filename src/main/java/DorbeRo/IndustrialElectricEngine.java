/*
 * The industrial electric engine stores up to 500000 EU and turns it into engine energy while it
 * has a redstone signal. Each burn tick adds 102 engine energy, costs efficiency EU and adds 60
 * heat. Water coolant, taken from its tank or from buckets in slot 0, soaks up heat above 99000.
 * Heat sets the energy stage and raises the EU cost per tick. The GUI is synced as percentages of
 * storage and coolant plus the coolant id.
 */
package DorbeRo;

import buildcraft.api.API;
import buildcraft.api.ILiquidContainer;
import buildcraft.api.Orientations;
import buildcraft.energy.Engine;

import ic2.api.Direction;

import net.minecraft.server.Block;
import net.minecraft.server.ICrafting;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.TileEntity;
import net.minecraft.server.mod_IC2;

public class IndustrialElectricEngine extends ElectricEngine implements ILiquidContainer{
	
	/**
	 * This keeps its own reference to the electric engine tile entity for world access and for
	 * slot 0.
	 */
	private TileEntityElectricEngine tile;
	public static int MAX_LIQUID = 1000000;
	public static int MAX_HEAT = 400000;
	public static int COOLANT_THRESHOLD = 99000;
    /**
     * Despite the name, this is the EU spent per burn tick, so higher values cost more.
     */
    public float efficiency = 255F;
    int coolantQty = 0;
    int coolantId = 0;
    int heat = 0;

 
	
	public IndustrialElectricEngine(TileEntityElectricEngine tile)
	{
		super(tile);
		this.tile = tile;
		energy = 0;
		maxEnergy = 1000000;
		maxEnergyExtracted = 5000;
		ICaddedToEnergyNet = false;
		ICfuelslot = 2;
		ICmaxEnergy = 500000;
		ICmaxInput = 512;		
	}
	
	@Override
	public boolean acceptsEnergyFrom(TileEntity arg0, Direction arg1) {

		return true;
	}

	
	/**
	 * Without redstone burning stops; the EU of the remaining burn ticks was never charged and
	 * stays in ICenergy.
	 */
	@Override
	public void burn() {
				
		if (!tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z))
		{
		 burnTime = 0;	
		 return;
		}
				
		// Heat may have raised efficiency since the burn began, so only the ticks stored EU still
		// pays for at the current efficiency remain.
		burnTime = Math.min(burnTime, (int) (ICenergy / efficiency));
		// One tick converts efficiency EU into 102 engine energy and adds 60 heat.
		if (burnTime > 0) 	{
		    	burnTime --;
		    	this.addEnergy(102);
		    	ICenergy -= efficiency;
		    	heat += 60;
	    }
		
		// A new burn lasts the number of whole efficiency-sized portions stored: 1000 EU at 255
		// gives (1000 - 235) / 255 = 3 ticks, and 300 EU at 325 gives 0.
		if (burnTime == 0 &&
				tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z) && ICenergy >=255) {
			burnTime = totalBurnTime =   (int) ((ICenergy - ICenergy % efficiency)/ efficiency) ;
		}	
	}
	
	public int empty (int quantityMax, boolean doEmpty){
		return 0;
	}
	
	@Override
	public int fill(Orientations from, int quantityMax, int id, boolean doFill) {

		int quantity = 0;

		// Only stationary water is accepted as coolant.
		if (id != Block.STATIONARY_WATER.id) {
			return 0;
		}
		
		if (coolantQty > 0 && coolantId != id) {
			return 0;
		}
		 
		// Amounts beyond the capacity are cut: with 999500 stored, offering 1000 returns 500; with
		// doFill false it only reports the amount.
		if (coolantQty + quantityMax <= MAX_LIQUID) {
			if (doFill) {
				coolantQty += quantityMax;
			}
			quantity = quantityMax;
		} else {
			quantity = MAX_LIQUID - coolantQty;

			if (doFill) {
				coolantQty = MAX_LIQUID;
			}
		}
		
		// The coolant id is recorded even on a simulated fill.
		coolantId = id;

		return quantity;
	}
	
    public int getCapacity()
    {
        return MAX_LIQUID;
    }

    /**
     * Heat up to 100000 gives Blue with cost 255, up to 200000 Green with 325, up to 300000 Yellow
     * with 400, and up to 400000 Red with 510; above that it stays Red and efficiency keeps its
     * last value.
     */
    public void computeEnergyStage()
    {
        if (heat <= MAX_HEAT / 4)
        {
        	efficiency = 255F;
            energyStage = EnergyStage.Blue;
            return;
        }
        if (heat <= MAX_HEAT / 2)
        {
        	efficiency = 325F;
            energyStage = EnergyStage.Green;
            return;
        }
        if (heat <= (MAX_HEAT * 3f) / 4f)
        {
        	efficiency = 400F;
            energyStage = EnergyStage.Yellow;
            return;
        }
        if (heat <= MAX_HEAT)
        {
        	efficiency = 510F;
            energyStage = EnergyStage.Red;
            return;
        }
        else
        {
            energyStage = EnergyStage.Red;
        }
    }
    
    public int getLiquidId() {
    	return coolantId;
    }

    public int getLiquidQuantity() {
    	return 0;
    }
    
    @Override
	public float getPistonSpeed () {
		switch (getEnergyStage())
		{
		case Blue:
			return 0.32F;
		case Green:
			return 0.265F;
		case Yellow:
			return 0.21F;
		case Red:
			return 0.16F;
		default:
			return 0;
		}

	}
    
    @Override
    public int getScaledBurnTime(int i)
	{
	    return (int)(((float)burnTime / (float)totalBurnTime) * i);
	}
    
    @Override
	public String getTextureFile() {
		return "/net.minecraft.server/DorbeRo/images/base_industrial.png";
	}
    
    @Override
	public int injectEnergy(Direction arg0, int amount) { 
		// A packet larger than 512 EU destroys the machine and is not stored.
		if (amount > ICmaxInput) {
			mod_IC2.explodeMachineAt(tile.world, tile.x, tile.y, tile.z);
			return 0;
		}
		
		ICenergy += amount;
		int leftover = 0;
		// EU over the cap comes back as leftover: 499900 plus 400 stores 500000 and returns 300.
		if (ICenergy > ICmaxEnergy) {
			leftover = ICenergy - ICmaxEnergy;
			ICenergy = ICmaxEnergy;
		}
		
		return leftover;
	}
	
	@Override
	public int maxEnergyReceived() {
		return 200;
	}
	
    
    @Override
	public void readFromNBT(NBTTagCompound nbttagcompound) {
		
		super.readFromNBT(nbttagcompound);
		
		coolantQty = nbttagcompound.getInt("coolantQty");
		coolantId = nbttagcompound.getInt("coolantId");
		heat = nbttagcompound.getInt("heat");
	}
    
    @Override
	public void update() {
    	
	   super.update();
				
		ItemStack containerItem = tile.getItem(0);
		if (containerItem != null) {
			int id = API.getLiquidForBucket(containerItem.id);
	
			if (id == Block.STATIONARY_WATER.id) {
				// A dry-run fill first, so the bucket is swapped for an empty one only when a
				// whole bucket volume fits.
				if (this.fill(Orientations.Unknown, API.BUCKET_VOLUME, id, false) == API.BUCKET_VOLUME) {
					this.fill(Orientations.Unknown, API.BUCKET_VOLUME, id, true);
	
					tile.setItem(0, new ItemStack(Item.BUCKET, 1));
				}
			}
		}
		
		// Coolant takes the heat above 99000 one for one: heat 100000 with 5000 coolant leaves
		// 4000 coolant and heat 99000; too little coolant lowers heat by all of it.
		if (heat>COOLANT_THRESHOLD) {
			int coveredByCoolant = heat - COOLANT_THRESHOLD;
			
			if (coolantQty>coveredByCoolant) {
				coolantQty-=coveredByCoolant;
				heat = COOLANT_THRESHOLD;
			} else {
				heat-=coolantQty;
				coolantQty = 0;
			}
		}
		
		if (heat > 0) {
			if (!tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z))
			{
				// fast decay
				if (heat>=600) {
					heat-=600;
				} else {
					heat-=1;
				}		
				
			}		
		}
	}
    
    @Override
    public int getScaledCoolant(int i)
    {
        return (int)(((float)coolantQty / (float)MAX_LIQUID) * i);
    }
	
	@Override
	public void writeToNBT(NBTTagCompound nbttagcompound) {
		
		super.writeToNBT(nbttagcompound);
		
		nbttagcompound.setInt("coolantQty", coolantQty);
		nbttagcompound.setInt("coolantId", coolantId);
		nbttagcompound.setInt("heat", heat);
		
	}
	
	@Override
	public void getGUINetworkData(int i, int j) {
	    switch(i) {
	    case 0:
	    	// j is the percentage sent by sendGUINetworkData, so the GUI sees storage in 1% steps:
	    	// 40 gives 200000.
	    	this.ICenergy = j * ICmaxEnergy/100;
	    	System.out.println("ICenergy"+ICenergy);
	    	break;
	    case 1:
	    	this.coolantQty = j * MAX_LIQUID/100;
	    	break;
	    case 2:
	    	this.coolantId = j;
	    }
	}
	
	@Override
	public void sendGUINetworkData(ContainerElectricEngine containerIndustrialElectricEngine, ICrafting iCrafting) {
		// energy
		iCrafting.a(containerIndustrialElectricEngine, 0, getScaledStorage(100)); 		
		// coolant
		iCrafting.a(containerIndustrialElectricEngine, 1, getScaledCoolant(100));
		// coolant Id
		iCrafting.a(containerIndustrialElectricEngine, 2, coolantId);
	}
	

	
}
