/*
 * Runs a medium engine that is switched by redstone and cooled by water. EU injected from the IC2
 * network, at most 32 per packet and 5000 stored, is burned into BuildCraft energy at 5 per tick
 * while the block is powered. Every second tick charges efficiency EU and every tick adds 5 heat.
 * update runs the superclass update, then fills the tank from a water bucket in slot 0, spends
 * coolant above COOLANT_THRESHOLD and sheds heat while unpowered. computeEnergyStage turns heat
 * into a stage and an EU cost. Coolant, its id and heat persist in NBT and are synced to the GUI
 * unscaled.
 */
package DorbeRo;

import buildcraft.api.API;
import buildcraft.api.ILiquidContainer;
import buildcraft.api.Orientations;

import ic2.api.Direction;

import net.minecraft.server.Block;
import net.minecraft.server.ICrafting;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.TileEntity;
import net.minecraft.server.mod_IC2;

public class MediumElectricEngine extends ElectricEngine implements ILiquidContainer {
	private TileEntityElectricEngine tile;

	
	 /**
	  * The tank holds 10000. Stage bands are quarters of 100000, and heat above 24000 is paid off
	  * at one unit of coolant per unit of heat.
	  */
	 public static int MAX_LIQUID =  10000;	    
	 public static int MAX_HEAT = 100000;
	 public static int COOLANT_THRESHOLD = 24000;
	 public float efficiency = 25;
	
	
	 /**
	  * Coolant volume, the id of the liquid held, and accumulated heat; all three are saved in
	  * NBT.
	  */
	 int coolantQty = 0;
	 int coolantId = 0;
	 int heat = 0;

    public MediumElectricEngine(TileEntityElectricEngine tileEntity) {
        super(tileEntity);
        tile = tileEntity;
        maxEnergy = 100000;
        maxEnergyExtracted = 500;
        ICaddedToEnergyNet = false;
        ICfuelslot = 2;
        ICmaxEnergy = 5000;
        ICmaxInput = 32;
       
    }

    @Override
	 public String getTextureFile(){		 
		 return "/net.minecraft.server/DorbeRo/images/base_bronze.png";
	 }

    @Override
	 public int maxEnergyReceived(){
		 return 200;
	 }
    
    
	 /**
	  * Fraction of the current burn still left, scaled to i. A 0/0 float division gives NaN, which
	  * the int cast turns into 0.
	  */
	 public int getScaledBurnTime(int i) {
		    return (int)((((float)burnTime) / ((float)totalBurnTime)) * i);
		}

	@Override
	public void burn() {
		// Without redstone the burn stops; the EU of the remaining ticks was never charged and
		// stays stored.
		if (!tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z)) {			
			burnTime = 0;			
			return;
		}
		if (burnTime > 0) {			
			burnTime--;
			addEnergy(5);
			if (burnTime % 2 == 0)ICenergy -= efficiency;
			heat += 5;
		}
    	if (burnTime == 0 && tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z))
		{
			// Only the even ticks charge, since burnTime is decremented before the test. For
			// example, 5000 EU at efficiency 25 gives 200 ticks and 100 charges, taking 2500 EU;
			// the next burn is sized from the rest.
			burnTime = totalBurnTime = (int)((ICenergy - ICenergy%efficiency)/efficiency);
    	 }
	};
	
    public void update()    
	{    	
    	super.update(); 
        ItemStack itemstack = tile.getItem(0);
        if(itemstack != null) {
        	int liquidId = API.getLiquidForBucket(itemstack.id);
        	// The dry-run fill must accept a whole bucket before the tank changes and slot 0
        	// becomes an empty bucket.
        	if ((liquidId == Block.STATIONARY_WATER.id) && (fill(Orientations.Unknown, API.BUCKET_VOLUME, liquidId, false)==API.BUCKET_VOLUME)){                
                fill(Orientations.Unknown, API.BUCKET_VOLUME, liquidId, true);
                tile.setItem(0, new ItemStack(Item.BUCKET, 1));
        	}
        }
		// Example: heat 26000 with 5000 coolant gives heatdiff 2000, leaving 3000 coolant and heat
		// 24000. With only 500 coolant, heat drops to 25500 and the tank empties.
		if (heat > COOLANT_THRESHOLD) {
			int heatdiff = heat - COOLANT_THRESHOLD;
			if (coolantQty > (heatdiff)) {
				coolantQty -= heatdiff;
				heat = COOLANT_THRESHOLD;
			} else {
				heat -= coolantQty;
				coolantQty = 0;
			}
    	}    		
		// Heat falls by 10 per update, or by 1 once below 10, so it never goes negative.
		if (heat > 0 && !tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z)) {
			if (heat >= 10) {
				heat -= 10;
			} else {
				heat--;
			}
		}	
	}
    
	/**
	 * Bands at 25000, 50000, 75000 and 100000 set efficiency to 25, 30, 40 or 50. Above MAX_HEAT
	 * the stage stays Red and efficiency is left as it was.
	 */
	public void computeEnergyStage() {
		if (heat <= MAX_HEAT / 4) {
			efficiency = 25;
			energyStage = EnergyStage.Blue;
		} else if (heat <= MAX_HEAT / 2) {
			efficiency = 30;
			energyStage = EnergyStage.Green;
		} else if (heat <= MAX_HEAT * 3.0f / 4.0f) {
			efficiency = 40;
			energyStage = EnergyStage.Yellow;
		} else if (heat <= MAX_HEAT) {
			efficiency = 50;
			energyStage = EnergyStage.Red;
		} else {
			energyStage = EnergyStage.Red;
		}
	}
       
	public float getPistonSpeed () {
		switch (getEnergyStage()) {			
			case Blue:
				return 0.08f;
			case Green:
				return 0.067f;
			case Yellow:
				return 0.053f;
			case Red:
				return 0.04f;
			default:
				return 0;
		}
	}

	
	public boolean acceptsEnergyFrom(TileEntity tileentity, Direction direction) { return true;}

	
	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// A packet over 32 EU destroys the machine. Otherwise EU past 5000 is returned: 4990
		// stored plus 32 returns 22.
		if (amount > ICmaxInput)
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
	 	 
	public int fill(Orientations from, int quantity, int id, boolean doFill) {
			if (id != Block.STATIONARY_WATER.id) return 0;
			int used = 0;
			if (coolantQty > 0 && coolantId != id)
				return 0;
			else {
				if (coolantQty + quantity <= MAX_LIQUID) {
					if (doFill) coolantQty += quantity; 
					used = quantity;
				} else {
					used = MAX_LIQUID - coolantQty;
					if (doFill) coolantQty = MAX_LIQUID;
				}
				coolantId = id;
			}
			return used;
		}


	@Override
	public int empty(int quantityMax, boolean doEmpty) { return 0;}
	@Override
	public int getLiquidQuantity() { return 0;}
	@Override
	public int getCapacity() { return MAX_LIQUID;}
	@Override
	public int getLiquidId() { return coolantId;}
	 
	 @Override
		public void readFromNBT(NBTTagCompound data) {
			super.readFromNBT(data);

			coolantQty = data.getInt("coolantQty");
			coolantId = data.getInt("coolantId");
			heat = data.getInt("heat");
		}

	 @Override
		public void writeToNBT(NBTTagCompound data) {
			super.writeToNBT(data);

			data.setInt("coolantQty", coolantQty);
			data.setInt("coolantId", coolantId);
			data.setInt("heat", heat);
		}
	
	public int getScaledCoolant(int i) {
		return (int)((((float)coolantQty) / ((float)MAX_LIQUID)) * i);
	}

		@Override
	public void getGUINetworkData(int i, int j) {
	    // Values arrive raw, just as sendGUINetworkData sends them, and are assigned directly.
	    switch (i) {
		    case 0:
		    	ICenergy = j;
			    break;		    
		    case 1:
	    		coolantQty = j;
	    		break;			
		    case 2:
		    	coolantId = j;
		    	break;
		    default:
		    	break;
		    }
		}
	
	@Override
	public void sendGUINetworkData(ContainerElectricEngine containerEngine, ICrafting iCrafting) {
		iCrafting.a(containerEngine, 0, ICenergy);
		iCrafting.a(containerEngine, 1, coolantQty);
		iCrafting.a(containerEngine, 2, coolantId);
	}

}
