/*
 * Runs a large engine that is switched by redstone and cooled by water. EU from the IC2 network
 * enters ICenergy through injectEnergy. While the block is powered, burn turns that EU into
 * BuildCraft energy through addEnergy, charging efficiency EU on every second tick and adding
 * heat. update first runs the superclass update, then empties a water bucket from slot 0 into the
 * coolant tank through fill, spends coolant to hold heat at COOLANT_THRESHOLD, and sheds heat
 * while the block is unpowered. computeEnergyStage maps heat to a stage and an EU cost, and
 * getPistonSpeed reads that stage.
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

public class LargeElectricEngine extends ElectricEngine implements ILiquidContainer {
    private TileEntityElectricEngine tile;

	
	 /**
	  * MAX_LIQUID caps coolantQty and MAX_HEAT sets the stage bands. Heat above COOLANT_THRESHOLD
	  * is paid off at one unit of coolant per unit of heat.
	  */
	 public static int MAX_LIQUID =  100000;	   
	 public static int MAX_HEAT = 200000;
	 public static int COOLANT_THRESHOLD = 49000;
	 public float efficiency = 125;
	
	
	 /**
	  * Coolant volume, the id of the liquid held, and accumulated heat; all three are saved in
	  * NBT.
	  */
	 int coolantQty = 0;
	 int coolantId = 0;
	 int heat = 0;

    public LargeElectricEngine(TileEntityElectricEngine tileEntity) {
        super(tileEntity);
        tile = tileEntity;
        maxEnergy = 100000;
        maxEnergyExtracted = 500;
        ICaddedToEnergyNet = false;
        ICfuelslot = 2;
        ICmaxEnergy = 50000;
        ICmaxInput = 128; 
    }

    public boolean acceptsEnergyFrom(TileEntity tileEntity, Direction direction) {return true;}

    @Override
    public void burn(){
		// Losing the redstone signal stops the burn; the EU of the remaining ticks was never
		// charged and stays stored.
		if (!tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z)) {
			burnTime = 0;
			return;
		}
		if (burnTime > 0) {			
			burnTime--;
			addEnergy(25);
			if (burnTime % 2 == 0) ICenergy -= efficiency;
			heat += 15;
		}
    	if (burnTime == 0 && tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z))
		{
			// The burn lasts one tick per whole efficiency-sized chunk in ICenergy, but burnTime
			// is decremented before the parity test, so only the even ticks charge. For example,
			// 50000 EU at efficiency 125 gives 400 ticks and charges 200 times, taking 25000 EU;
			// the next burn is sized from what is left.
			burnTime = totalBurnTime = (int)((ICenergy - ICenergy%efficiency)/efficiency);
    	}
}
    
    public void update()    
	{    	
    	super.update(); 
        ItemStack itemstack = tile.getItem(0);
        if(itemstack != null) {
        	int liquidId = API.getLiquidForBucket(itemstack.id);
        	// The dry-run fill must accept a whole bucket before anything changes, so a bucket is
        	// never emptied into a tank short of room.
        	if ((liquidId == Block.STATIONARY_WATER.id) && (fill(Orientations.Unknown, API.BUCKET_VOLUME, liquidId, false)==API.BUCKET_VOLUME)){                
                fill(Orientations.Unknown, API.BUCKET_VOLUME, liquidId, true);
                tile.setItem(0, new ItemStack(Item.BUCKET, 1));
        	}
        }
		// Example: heat 52000 with 5000 coolant gives heatdiff 3000, leaving 2000 coolant and heat
		// 49000. With only 1000 coolant, heat drops to 51000 and the tank empties.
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
		// Heat falls by 30 per update, or by 1 once below 30, so it never goes negative.
		if (heat > 0 && !tile.world.isBlockIndirectlyPowered(tile.x, tile.y, tile.z)) {
			if (heat >= 30) {
				heat -= 30;
			} else {
				heat--;
			}
		}	
	}
    
	/**
	 * Quarter bands of MAX_HEAT: up to 50000 is Blue, up to 100000 Green, up to 150000 Yellow and
	 * up to 200000 Red. Above MAX_HEAT the stage stays Red and efficiency keeps its last value.
	 */
	public void computeEnergyStage() {
		if (heat <= MAX_HEAT / 4) {
			efficiency = 125;
			energyStage = EnergyStage.Blue;
		} else if (heat <= MAX_HEAT / 2) {
			efficiency = 160;
			energyStage = EnergyStage.Green;
		} else if (heat <= MAX_HEAT * 3.0f / 4.0f) {
			efficiency = 200;
			energyStage = EnergyStage.Yellow;
		} else if (heat <= MAX_HEAT) {
			efficiency = 250;
			energyStage = EnergyStage.Red;
		} else {
			energyStage = EnergyStage.Red;
		}
	}
       
	public float getPistonSpeed () {
		switch (getEnergyStage()) {
			case Blue:
				return 0.16f;
			case Green:
				return 0.13f;
			case Yellow:
				return 0.1f;
			case Red:
				return 0.08f;
			default:
				return 0;
		}
	}
	
	@Override
	public int getScaledBurnTime(int i) {
		 return (int)((((float)burnTime) / ((float)totalBurnTime)) * i);
	}
	@Override
	public String getTextureFile() {		 
		 return "/net.minecraft.server/DorbeRo/images/base_refinedIron.png";
	 }

	
	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// A packet above ICmaxInput (128) blows up the machine. Otherwise the return is the
		// overflow past ICmaxEnergy: 49950 stored plus 128 returns 78.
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
	    public int maxEnergyReceived() {
	        return 200;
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
	    switch (i) {
		    case 0:
			    ICenergy = (j * ICmaxEnergy)/100;
			    break;	    
		    case 1:
	    		coolantQty = (j * MAX_LIQUID)/100;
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
		iCrafting.a(containerEngine, 0, getScaledStorage(100));
		iCrafting.a(containerEngine, 1, getScaledCoolant(100));
		iCrafting.a(containerEngine, 2, coolantId);
	}

}
