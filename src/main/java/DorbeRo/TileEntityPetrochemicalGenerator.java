/*
 * Runs an IC2 generator on liquid fuel and also stores BuildCraft energy. Liquid arrives by pipe
 * through fill or from a bucket in slot 1, and the tank holds only one kind, which must be listed
 * in possibleFuels. gainFuel turns stored liquid into burn time and sets production from that
 * fuel. With no burn time left, it spends 300 stored BuildCraft energy for 30 fuel instead.
 * BuildCraft energy comes in through the power provider in l_, and four indexed fields keep the
 * GUI in step.
 */
package DorbeRo;

import buildcraft.api.API;
import buildcraft.api.ILiquidContainer;
import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;

import ic2.common.TileEntityBaseGenerator;

import java.util.HashMap;

import net.minecraft.server.Block;
import net.minecraft.server.BuildCraftEnergy;
import net.minecraft.server.Container;
import net.minecraft.server.ICrafting;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.PlayerInventory;

public class TileEntityPetrochemicalGenerator extends	TileEntityBaseGenerator implements IPowerReceptor,ILiquidContainer 
{
	/**
	 * Full-scale value for gaugeFuelScaled, taken from the first positive fuel value it sees.
	 */
	public int itemFuelTime;
    /**
     * Stored BuildCraft energy, capped at maxEnergy.
     */
    public int energy;
    public int maxEnergy;
    private PowerProvider powerProvider;
    /**
     * Liquid capacity, shared by all instances.
     */
    public static int  MAX_LIQUID=10000;
    int burnTime=0;
    int liquidQty=0;
    int liquidId=0;
    int coolantQty=0;
    int coolantId=0;
    int heat=0;
    /**
     * Maps a liquid id to its EngineFuel. Every constructor puts the same two entries, so repeated
     * puts only replace them.
     */
    public static HashMap possibleFuels=new HashMap();
    
	public TileEntityPetrochemicalGenerator() {
		super(2);
		this.itemFuelTime = 0;
		this.production = 10;
		this.setActive(false);
		maxEnergy = 5000;
		// Without a current framework the provider stays null.
		if(PowerFramework.currentFramework!=null)
		{
	        powerProvider = PowerFramework.currentFramework.createPowerProvider();
	        powerProvider.configure(20, 5, 125, 5, maxEnergy);
		}
		possibleFuels.put(BuildCraftEnergy.oilStill.id,new EngineFuel(BuildCraftEnergy.oilStill.id, 2, 10000));                                                          
		possibleFuels.put(BuildCraftEnergy.fuel.id,new EngineFuel(BuildCraftEnergy.fuel.id, 5, 50000));
	}
	
    public void setPowerProvider(PowerProvider provider) {
    	this.powerProvider=provider;
    	
    }

    @Override
    public PowerProvider getPowerProvider() {
        return powerProvider;
    }

    public void doWork() {
    	
    }
    public int powerRequest()
    {
        int torecieve=0;
        // Asks for 125 while more than 125 below max, then the exact remainder: energy 4950 gives
        // 50 and 5000 gives 0.
        if(energy<maxEnergy-125){
            torecieve=125;
        } 
        else if(energy<maxEnergy){
            torecieve=maxEnergy-energy;
        }
        return torecieve;
    }
	
    
    public short getMaximumStorage()
    {
        return 12000;
    }
    
    public int gaugeFuelScaled(int i)
    {
        if (fuel <= 0)
        {
            return 0;
        }

        if (itemFuelTime <= 0)
        {
            itemFuelTime = fuel;
        }
        // Example: fuel 30, itemFuelTime 50 and i 14 give 420 / 50 = 8. Results above i are
        // capped.
        int ret= (fuel * i) / itemFuelTime;
        if(ret>i)
        ret=i;
        return ret;
        }
	
	public int fill(Orientations from, int quantityMax, int id, boolean doFill)
	{
        // Refuses a different id while any liquid remains. Lava and ids missing from possibleFuels
        // are also refused.
        if ((liquidQty > 0) && (liquidId != id))
        {
            return 0;
        }
        if(!this.possibleFuels.containsKey(id)||(id==Block.STATIONARY_LAVA.id)){
        	return 0;
        }
        
        int Filled=0;
        // Fills partly when needed: with 9500 held, an offer of 1000 accepts 500 and tops up to
        // 10000. liquidId is set on every accepted call, dry runs included.
        if ((liquidQty + quantityMax) <= MAX_LIQUID)
        {
            if (doFill)
            {
                liquidQty += quantityMax;
            }
            Filled=quantityMax;
        }
        else
        {
        	Filled=MAX_LIQUID - liquidQty;
            if (doFill)
            liquidQty = MAX_LIQUID;
            
        }
            liquidId = id;
            return Filled;
        
      
	}

	public void sendGUINetworkData(ContainerPetrochemicalGenerator container, ICrafting icrafting) {
		// Indexes match getGUINetworkData.
		icrafting.a(container, 0, liquidQty);
		icrafting.a(container, 1, liquidId);
		icrafting.a(container, 2, energy);
        icrafting.a(container, 3, storage);
	}
	public int getScaledBurnTime(int i) {
        // Scales the liquid held, not burn time: 5000 of 10000 at i 20 gives 10.
        return (int) (((float) liquidQty / (float) MAX_LIQUID) * i);
	}
	public int getScaledPressure(int i) {
		  return (int) (((float) energy / (float) maxEnergy) * i);
	}


    @Override
	public void a(NBTTagCompound nbttagcompound) {
		super.a(nbttagcompound);
		 liquidId = nbttagcompound.getInt("liquidId");
		 liquidQty = nbttagcompound.getInt("liquidQty");
		 burnTime = nbttagcompound.getInt("burnTime");
		 coolantId = nbttagcompound.getInt("coolantId");
		 coolantQty = nbttagcompound.getInt("coolantQty");
		 heat = nbttagcompound.getInt("heat");
		 energy = nbttagcompound.getInt("energy");
		 
	}

	@Override
	public void b(NBTTagCompound nbttagcompound) {
        super.b(nbttagcompound);
        nbttagcompound.setInt("liquidId", liquidId);
        nbttagcompound.setInt("liquidQty", liquidQty);
        nbttagcompound.setInt("burnTime", burnTime);
        nbttagcompound.setInt("coolantId", coolantId);
        nbttagcompound.setInt("coolantQty", coolantQty);
        nbttagcompound.setInt("heat", heat);
        nbttagcompound.setInt("energy", energy);
		
	}

	public void getGUINetworkData(int i, int j) {
        switch (i){
	           case 0: liquidQty = j; break;
	           case 1: liquidId = j; break;
	           case 2: this.energy = j; break;
               case 3: this.storage = (short)j; break;
	        }
	}
	 public void addEnergy(int i)
	    {
	        energy += i;

	        if (energy > maxEnergy)
	        {
	            energy = maxEnergy;
	        }
	    }
	 
	 
	    public void update()
	    {
	        // Empties a filled bucket in slot 1 only when the whole BUCKET_VOLUME fits, checked by
	        // a dry run, and replaces it with one empty bucket.
	        ItemStack stack = getItem(1);

	        if (stack != null)
	        {         
	            int liquidId = API.getLiquidForBucket(stack.id);

	            if (liquidId != 0)
	            {
	                if (fill(Orientations.Unknown, API.BUCKET_VOLUME, liquidId, false) == API.BUCKET_VOLUME)
	                {
	                    fill(Orientations.Unknown, API.BUCKET_VOLUME, liquidId, true);
	                    setItem(1,new ItemStack(Item.BUCKET,1));
	                }
	            }

	        }
	    }
	 
	    public boolean gainFuel()
	    {
			update();
	        // Fills from a bucket first, then starts from the current fuel value.
	        burnTime = fuel;
	       
	        EngineFuel eFuel=(EngineFuel)possibleFuels.get(liquidId);
	       
	        // Redstone or full storage stops generation before any liquid is used.
	        if (world.isBlockIndirectlyPowered(x, y, z))
	        {
	            setActive(false);
	            return false;
	        }
	        
	        if (maxStorage <= (storage + production))
	        {
	            setActive(false);
	            return false;
	        }
	        
	    	// With a known fuel, one tick of burn time is spent. When none is left, 10 liquid
	    	// becomes (totalBurningTime / 2) / 100 burn ticks, e.g. 10000 gives 50.
	    	if (eFuel!=null&&(burnTime > 0||liquidQty>0))
			{		
    			if (burnTime > 0)
    			{
    				burnTime--;
    				setActive(true);
    			}
    			else{
    				
					liquidQty = Math.max(liquidQty - 10, 0);
						burnTime = ((eFuel.totalBurningTime/2)/100);
						fuel= (short)burnTime;
						setActive(true);
    			}
					// Production is 5 × powerPerCycle of the liquid held.
					production = 5 * eFuel.powerPerCycle;
    			
            }

	        if (burnTime > 0)
	        {
	        	fuel = (short)burnTime;
	            setActive(true);
	            return true;
	        }
	        else
	        {
				// Fallback with no burn time: 300 stored BuildCraft energy buys 30 fuel at
				// production 25.
				if(this.energy>=300){
					energy-=300;
					fuel+=30;
					production = 25;
			        return true;
				}else{
		            setActive(false);
		            return false;
				}
	        }
	    }
	 @Override
	    public void l_()
	    {
	        super.l_();

	      
	        // Draws only when more than 5 below max, taking from 5 up to the free room.
	        if (energy < maxEnergy - 5)
	        {
	            energy += powerProvider.useEnergy(5, maxEnergy - energy, true);
	        }

	     
	    }
	 public boolean delayActiveUpdate()
	    {
	        return true;
	    }
	 
	 @Override
		public boolean isConverting()
		 {
			 return super.isConverting();
		 }
	public int empty(int quantityMax, boolean doEmpty) {
		// Liquid can't be drawn out.
		return 0;
	}
	public int getLiquidQuantity() {
		return liquidQty;
	}
	public int getCapacity() {
		return MAX_LIQUID;
	}
	public int getLiquidId() {
		return liquidId;
	}
	public String getOperationSoundFile() {
		return "Generators/GeneratorLoop.ogg";
	}
	 public String getName() {
		   return "Petro Generator";
	    }

	public Container getGuiContainer(PlayerInventory inventory) {
		return new ContainerPetrochemicalGenerator(inventory, this);
	}
	
}
