/*
 * Runs a BuildCraft engine on IC2 electricity. It takes charge from the IC2 energy net and from a
 * battery in its single slot, and hands it in piston strokes to a pneumatic receptor in front of
 * it. The engine subtype comes from the block metadata when first needed, or from the saved "kind"
 * when loaded, and the base class shares it through super.engine. Each server tick in l_ draws
 * from the battery and updates the engine. It then moves a stroke through progressPart 0 (idle), 1
 * (rising) and 2 (delivered), and only a redstone signal starts one. The client only replays the
 * stroke at the speed sent in update packets.
 */
package DorbeRo;

import buildcraft.api.APIProxy;
import buildcraft.api.IPowerReceptor;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.api.PowerFramework;
import buildcraft.api.PowerProvider;
import buildcraft.energy.Engine;
import buildcraft.energy.IEngineProvider;
import buildcraft.energy.PneumaticPowerProvider;
import buildcraft.energy.TileEngine;

import ic2.api.Direction;
import ic2.api.IEnergySink;
import ic2.common.EnergyNet;
import ic2.common.ItemBattery;
import ic2.platform.Platform;

import net.minecraft.server.Container;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.Packet;
import net.minecraft.server.Packet230ModLoader;
import net.minecraft.server.PlayerInventory;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;

public class TileEntityElectricEngine extends TileEngine implements IEnergySink,IEngineProvider
{
	/**
	 * Subtype chosen from metadata 0 to 3; it stays null for any other value.
	 */
	public ElectricEngine				engine;
	boolean lastPower=false;
	private ItemStack itemInInventory;
	private boolean init=false;
    /**
     * Receives BuildCraft energy, which doWork moves into the engine.
     */
    PowerProvider provider;
	public TileEntityElectricEngine()
	{
		provider = PowerFramework.currentFramework.createPowerProvider();
	}	
	
    public TileEntityElectricEngine(World world, int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
       provider = PowerFramework.currentFramework.createPowerProvider();
    }
    /**
     * Server side only: builds the engine if absent, points it along the tile's orientation and
     * sizes the provider to the engine's receive limit and capacity. init is set on both sides, so
     * l_ runs this once.
     */
    public void initialize() {
        if (!APIProxy.isClient(world)) {
            if (engine == null) createEngineIfNeeded();
            engine.orientation = Orientations.values()[orientation];
            provider.configure(0, 1, engine.maxEnergyReceived(), 1, engine.maxEnergy);
            engine.progress = 0;
        }
        init = true;
    }
   
    @Override
	public void l_()
	{
    	// The first tick after placement or loading runs the setup.
    	if (!init)
        {
            initialize();
            init=true;
        }
    	
    	if(this instanceof IPowerReceptor)
		{
			getPowerProvider().update(this);
		}
    	// Joins the IC2 energy net once. The flag lives on the engine, and i() clears it on
    	// removal.
    	if (Platform.isSimulating() && !engine.ICaddedToEnergyNet) 
		{
            EnergyNet.getForWorld(world).addTileEntity(this);
            engine.ICaddedToEnergyNet = true;
        }
    	if (engine==null)return;	
    	if (APIProxy.isClient(world))
    	{
    		// Client: advances the stroke by the server's piston speed and ends it once progress
    		// passes 1, so the animation follows the server.
    		if (progressPart != 0)
    		{
    			engine.progress += serverPistonSpeed;
    			
    			if (engine.progress > 1)
    			{
    				progressPart = 0;
    			}
    		}
    		return;
    	}
    	// Charges only while the IC2 buffer has room and slot 0 holds an ItemBattery, and asks for
    	// exactly the free room. Large engines draw at tier 2, Industrial at tier 3 and all others
    	// at tier 1.
    	if(engine.ICenergy<engine.ICmaxEnergy&&getItem(0)!=null&&Item.byId[getItem(0).id] instanceof ItemBattery)
    	{
    		byte tier = 1;
    		if (engine instanceof LargeElectricEngine)
    			tier = 2;
    		else if (engine instanceof IndustrialElectricEngine)
    			tier = 3;
    		int  amount=((ItemBattery)Item.byId[getItem(0).id]).getEnergyFrom(getItem(0),engine.ICmaxEnergy - engine.ICenergy,tier);
    		engine.ICenergy+=amount;
    	}
    	 engine.update();
    	boolean flag = world.isBlockIndirectlyPowered(x, y, z);
		// A stroke in progress delivers its energy once, when part 1 passes the halfway mark (part
		// becomes 2). At progress 1 it resets to idle.
		if (progressPart != 0)
		{
			engine.progress += engine.getPistonSpeed();
			
			if (engine.progress > 0.5 && progressPart == 1)
			{
				progressPart = 2;
				Position pos = new Position(x, y, z, engine.orientation);
		    	pos.moveForwards(1);

		        TileEntity tile = world.getTileEntity((int) pos.x, (int) pos.y, (int) pos.z);
		        if(isPoweredTile(tile))
		        {
		          IPowerReceptor receptor = (IPowerReceptor) tile;
		          // The last argument true takes the energy. The false call that starts a stroke only checks
		          // what could be taken.
		          int required = engine.extractEnergy(receptor.getPowerProvider().minEnergyReceived,receptor.getPowerProvider().maxEnergyReceived, true);
		          // Nothing is handed over when the engine yields zero.
		          if (required > 0)
		          {
		             receptor.getPowerProvider().receiveEnergy(required);
		          }
		        }
			}else if (engine.progress >= 1)
			{
				engine.progress = 0;
				progressPart = 0;
			}
		}
		else if (flag)
    	{
			// Idle under a redstone signal: a stroke starts only if a pneumatic receptor ahead
			// could take some energy, and the client is told so it animates.
			Position pos = new Position(x, y, z, engine.orientation);
	        pos.moveForwards(1);

	        TileEntity tile = world.getTileEntity((int) pos.x, (int) pos.y, (int) pos.z);
	        if(isPoweredTile(tile)) 
	        {
	        	IPowerReceptor receptor = (IPowerReceptor) tile;
	        	int maxReceive = engine.extractEnergy(receptor.getPowerProvider().minEnergyReceived, receptor.getPowerProvider().maxEnergyReceived, false);
	        	if (maxReceive > 0)
	        	{
	        		progressPart = 1;
	        		sendNetworkUpdate();
	        	}
	        }
	        
		}else if(world.getTime() % 20l * 10l == 0l)//periodic sync
		{
			// Idle without a signal: the condition parses as (time % 20) * 10 == 0, so a sync goes
			// out every 20 ticks, e.g. at time 40 but not at 45.
			sendNetworkUpdate();
		}
		// Runs on every server tick after stroke handling, whether or not a stroke ran.
		engine.burn();
	}

	@Override
	public void i()
	{
		// Leaves the IC2 energy net before the base class handles removal. Clearing the flag lets
		// a later tick add the tile again.
		if (Platform.isSimulating() && engine.ICaddedToEnergyNet) {
            EnergyNet.getForWorld(world).removeTileEntity(this);
            engine.ICaddedToEnergyNet = false;
        }
		super.i();
	}
	

	/**
	 * Maps metadata 0 to Small, 1 to Medium, 2 to Large and 3 to Industrial. The base class gets
	 * the same object, so both work on one engine.
	 */
	private void createEngineIfNeeded(){
		if(engine==null)
		{
			int kind=world.getData(x, y, z);
			switch(kind){
		    case 0: engine=new SmallElectricEngine(this);break;
		    case 1: engine=new MediumElectricEngine(this);break;
		    case 2: engine=new LargeElectricEngine(this);break;
		    case 3: engine=new IndustrialElectricEngine(this);break;
			}
			super.engine=engine;
			this.engine.orientation = Orientations.values()[this.orientation];	
		    
		}
	}
	@Override
    public void switchOrientation() {
       super.switchOrientation();
    }
	
	public void delete()
	{
			engine.delete();
	}

	@Override
	public void a(NBTTagCompound nbttagcompound)
	{
		// Rebuilds the subtype from the saved kind and sets the base class's engine field before
		// the base class reads its data. Orientation, progress and energy are then restored onto
		// that engine.
		int kind=nbttagcompound.getInt("kind");
		switch(kind){
	    case 0: engine=new SmallElectricEngine(this);break;
	    case 1: engine=new MediumElectricEngine(this);break;
	    case 2: engine=new LargeElectricEngine(this);break;
	    case 3: engine=new IndustrialElectricEngine(this);break;
		}
		super.engine=engine;
		super.a(nbttagcompound);
		orientation = nbttagcompound.getInt("orientation");
		engine.progress = nbttagcompound.getFloat("progress");
		engine.energy=nbttagcompound.getInt("energy");
		engine.orientation = Orientations.values()[orientation];
		if (nbttagcompound.hasKey("itemInventory"))
			{
				NBTTagCompound tag = nbttagcompound.getCompound("itemInventory");
				this.itemInInventory = ItemStack.a(tag);
			}
	engine.readFromNBT(nbttagcompound);		
	}

	@Override
	public void b(NBTTagCompound nbttagcompound)
	{
		// Saves the block metadata as kind, so loading rebuilds the same subtype.
		nbttagcompound.setInt("kind",world.getData(x, y, z));
		nbttagcompound.setInt("orientation", this.orientation);
		nbttagcompound.setFloat("progress", engine.progress );
		nbttagcompound.setInt("energy", engine.energy );
		if (this.itemInInventory != null){
			NBTTagCompound tag = new NBTTagCompound();
			this.itemInInventory.b(tag);
			nbttagcompound.set("itemInventory", tag);
		}
		engine.writeToNBT(nbttagcompound);
		super.b(nbttagcompound);	
	}
	
	
	//IINVENTORY IMPLEMENTATION
	public int getSize() {
		// One slot, which holds the battery.
		return 1;
	}

	public ItemStack getItem(int i) {
		// The slot index is ignored; there is only the one stack.
		return this.itemInInventory;
	}	
	public ItemStack splitStack(int slot, int amount) {
		// Takes amount from the single stack and clears the slot once it is empty; the slot index
		// is ignored.
		ItemStack itemstack = this.itemInInventory.a(amount);
        if (this.itemInInventory.count == 0)
        {
            this.itemInInventory = null;
        }
		return itemstack;
	}
	
	public void setItem(int slot, ItemStack itemstack) {
		this.itemInInventory = itemstack;
	}

	public String getName() {
	
		return "Engine";
	}

	public int getMaxStackSize() {
		return 64;
	}

	public boolean a(EntityHuman entityplayer) {
		// Any player may use the inventory.
		return true;
	}
	

	
public boolean isBurning() {
		if (engine!=null&&engine.isBurning())return true;
		else return false;
	}
	
	public int getScaledBurnTime(int scale) {
		
		return engine.getScaledBurnTime(scale);
	}
	@Override
	public Packet k() {
		// Builds the engine from metadata first, so the base packet has one to describe.
		createEngineIfNeeded();
		return super.k();
	}
	@Override
    public Packet230ModLoader getUpdatePacket()
    {
        // Sends the server's piston speed so the client stroke in l_ runs at the same rate.
        this.serverPistonSpeed = engine.getPistonSpeed();
        return super.getUpdatePacket();
    }

	@Override
	public void handleDescriptionPacket(Packet230ModLoader packet)
	{
		// Builds the engine before the base class applies the packet to it.
		createEngineIfNeeded();
		super.handleDescriptionPacket(packet);
	}
	@Override
	public void handleUpdatePacket(Packet230ModLoader packet)
	{
		createEngineIfNeeded();
		super.handleUpdatePacket(packet);
	}

	public void setPowerProvider(PowerProvider provider) {
    	this.provider=provider;
    	
    }

    @Override
    public PowerProvider getPowerProvider() {
        return provider;
    }

    public void doWork() {
    	
    	// Moves provider energy into the engine on the server only, between 1 and the engine's
    	// receive limit per call.
    	if (APIProxy.isClient(world)) {
            return;
        }
    	
        engine.addEnergy(provider.useEnergy(1,engine.maxEnergyReceived(), true));
    }

    public boolean isPoweredTile(TileEntity tile) {
    	
    	// Counts only receptors whose provider's class is exactly PneumaticPowerProvider.
    	// Subclasses and null providers are rejected.
    	if (tile instanceof IPowerReceptor) {
            IPowerReceptor receptor = (IPowerReceptor) tile;
            PowerProvider provider = receptor.getPowerProvider();
            
            if (provider != null && provider.getClass().equals(PneumaticPowerProvider.class)) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }    
    
	public int fill(Orientations side, int amount, int id, boolean doFill) {
		// Refuses liquid before setup and for the small engine; otherwise the engine decides.
		if(!init)return 0;	
		if(engine instanceof SmallElectricEngine)return 0;
		if(engine!=null)return engine.fill(side, amount, id, doFill);
		else return 0;
	}
	
	
	public int powerRequest()
	{
		return 0;
	}
	
	
	public boolean acceptsEnergyFrom(TileEntity emitter, Direction direction) 
	{
		// Accepts IC2 energy from any side.
		return true;
	}

	public boolean isAddedToEnergyNet() {
		return engine.ICaddedToEnergyNet;
	}

	public boolean demandsEnergy() {
		return engine.demandsEnergy();
	}

	public int injectEnergy(Direction directionFrom, int amount) {
		return engine.injectEnergy(directionFrom,amount);
	}

	public void onBlockPlaced(World world, int i, int j, int k, int i1) {
		// Sets the orientation to YPos, and switchOrientation picks from there.
		TileEngine tile =(TileEngine) world.getTileEntity(i, j, k);
		tile.orientation=(Orientations.YPos.ordinal());
		tile.switchOrientation();
	}

	public Engine getEngine() {
		return engine;
	}

	public Container getGuiContainer(PlayerInventory inventory)
	{
		return new ContainerElectricEngine(inventory, this);
	}
}
