/*
 * Turns matter items into oil held in a 20000 tank that can only be drained. When idle, it
 * consumes one item from the single slot and sets progress to 1000. l_ then counts down, adding
 * 200 oil every 10 ticks, so one item yields 100 × 200 = 20000 oil, exactly a full tank. Pipes
 * take the oil through empty, and the GUI stays in step through two indexed data fields.
 */
package DorbeRo;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.Orientations;
import buildcraft.core.IMachine;

import net.minecraft.server.BuildCraftEnergy;
import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.ICrafting;
import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.TileEntity;
import net.minecraft.server.mod_IC2;

public class TileEntityOilMaterializer extends TileEntity implements ILiquidContainer, IMachine, IInventory
{
    /**
     * Oil held, from 0 to getCapacity.
     */
    public int oilQty = 0;
    public int oilID = BuildCraftEnergy.oilStill.id;
    /**
     * Ticks left on the current item; 0 means idle.
     */
    public int progress = 0;
   
    private ItemStack itemInInventory;
    public boolean active=false;
    public ItemStack[] getContents()
    {
        // A new one-element array wrapping the single slot.
        return new ItemStack[] {itemInInventory};
    }

    public TileEntityOilMaterializer()
    {
        progress = 0;
    }
    public boolean a(EntityHuman entityplayer) {
	   return true;
    }

  
    public void g() {
    }

    public ItemStack splitStack(int slot, int amount) {
		// The slot index is ignored; the slot is cleared when the stack runs out.
		ItemStack itemstack = this.itemInInventory.a(amount);
	    if (this.itemInInventory.count == 0)
	    {
	            this.itemInInventory = null;
	    }
		return itemstack;
	}

    public int empty(int quantityMax, boolean doEmpty)
    {
        // Gives up to quantityMax, or everything held when that is less. For example, with 300 oil
        // a request of 1000 returns 300 and, with doEmpty, leaves 0. Without doEmpty nothing
        // changes.
        if (oilQty == 0)
        {
            return 0;
        }

        int quantityToRemove = 0;

        if (quantityMax > oilQty)
        {
            if (doEmpty)
            {
                quantityToRemove = oilQty;
                oilQty = 0;
            }
            else
            {
                quantityToRemove = oilQty;
            }
        }
        else
        {
            quantityToRemove = quantityMax;

            if (doEmpty)
            {
                oilQty -= quantityMax;
            }
        }

        return quantityToRemove;
    }

    public int fill(Orientations from, int quantityMax, int id, boolean doFill)
    {
        // The tank can't be filled from outside.
        return 0;
    }

    public int getCapacity()
    {
        return 20000;
    }

    public int getMaxStackSize() {
        return 64;
    }
    public String getName() {
	   return "Oil Materilizer";
    }

  
   

    public int getLiquidId()
    {
        return oilID;
    }

    public int getLiquidQuantity()
    {
        return oilQty;
    }
    

    public int getScaledOil(int i)
    {
        // Example: 5000 oil at i 40 gives 0.25 × 40 = 10.
        return (int) (((float) oilQty / (float) getCapacity()) * i);
    }

    public int getScaledProgress(int i)
    {
    	// Shows the time spent on the current item: progress 750 at i 24 gives 250/1000 × 24 = 6.
    	if (progress == 0)
    	{
    		return 0;
    	}
        return (int) (((float)(1000-progress)/1000)*i);
    }
    public int getScaledBucketProgress(int i)
    {
    	if (progress == 0)
    	{
    		return 0;
    	}
        // Cycles every 50 ticks: progress 975 leaves 25 of 50, so i 20 gives 10.
        return (int) (((float)(50-(progress%50))/50)*i);
    }

    public int getSize() {
        return 1;
    }
    public ItemStack getItem(int i) {
        return this.itemInInventory;
    }

    public boolean isActive() {
        return active;
    }
    public boolean manageLiquids()
    {
        return true;
    }

    public boolean manageSolids()
    {
        return false;
    }

    public void f() {
    }

    @Override
    public void a(NBTTagCompound nbttagcompound)
    {
        super.a(nbttagcompound);

        progress = nbttagcompound.getInt("progress");
        oilQty= nbttagcompound.getInt("oilQty");
        active = nbttagcompound.getBoolean("active");
        
        // A missing key leaves the slot as it was.
        if (nbttagcompound.hasKey("itemInInventory"))
		{
			NBTTagCompound tag = nbttagcompound.getCompound("itemInInventory");
			this.itemInInventory = ItemStack.a(tag);
		}
    }

	public void setItem(int i, ItemStack itemstack) {
		this.itemInInventory = itemstack;
	}

    @Override
    public void l_()
    {
        super.l_();
      
        // Counting pauses while less than 200 is free, so one addition can never overflow the
        // tank.
        if (progress > 0 && getCapacity() - oilQty >= 200)
        {
            // 1000 first drops to 990, a multiple of 10, so oil arrives on counting ticks 10, 20,
            // … up to 1000.
            progress--;
           
            if(progress %10==0){
            	oilQty+=200;
            }
            active=true;
        }
        // Loads the next item only when idle, which can be the same tick the last one finished.
        // One item is taken each time.
        if(getItem(0)!=null&&getItem(0).getItem()==mod_IC2.itemMatter&&progress==0){
        	progress+=1000;
        	this.splitStack(1, 1);
        }
        if(progress==0)active=false;
    }

    @Override
    public void b(NBTTagCompound nbttagcompound)
    {
        super.b(nbttagcompound);

        nbttagcompound.setInt("progress", progress);
        nbttagcompound.setInt("oilQty", oilQty);
        nbttagcompound.setBoolean("active", active);
        if (this.itemInInventory != null){
			NBTTagCompound tag = new NBTTagCompound();
			this.itemInInventory.b(tag);
			nbttagcompound.set("itemInInventory", tag);
		}
    }

	public Container getGuiContainer(PlayerInventory inventory) {
		return new ContainerOilMaterializer(inventory, this);
	}
	
	public void getGUINetworkData(int i, int j) {
		// Index 0 is oil and 1 is progress, matching the order in sendGUINetworkData.
		switch (i) {
		case 0:
			oilQty = j;
			break;
		case 1:
			this.progress = j;
			break;
		}
	}

	public void sendGUINetworkData(ContainerOilMaterializer container, ICrafting icrafting) {
		icrafting.a(container, 0, this.oilQty);
		icrafting.a(container, 1, this.progress);
	}
    
}
