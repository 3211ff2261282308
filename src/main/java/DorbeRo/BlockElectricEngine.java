/*
 * An engine block whose tile entity is always an electric engine. Using it with the wrench rotates
 * the engine. Otherwise the block's metadata 0 to 3 picks the GUI for the small, medium, large or
 * industrial engine, and the GUI opens on the engine's container.
 */
package DorbeRo;

import buildcraft.energy.BlockEngine;

import net.minecraft.server.BuildCraftCore;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.ModLoader;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;
import net.minecraft.server.mod_BCIC2Crossover;

public class BlockElectricEngine extends BlockEngine {

    public BlockElectricEngine(int id)
    {
        super(id);
        c(0.5F);
    }	
    
    
    public TileEntity getBlockEntity(int meta)
    {
    	return new TileEntityElectricEngine();

    }
    
    
    public boolean interact(World world, int i, int j, int k, EntityHuman entityplayer)
    {
        
    	TileEntityElectricEngine tile = (TileEntityElectricEngine) world.getTileEntity(i, j, k);
    	
    	// The wrench check comes first, so holding the wrench rotates the engine and never opens a
    	// GUI.
    	if (entityplayer.P() != null && entityplayer.P().getItem() == BuildCraftCore.wrenchItem) {
    			tile.switchOrientation();                 
        		return true;
    	}
    	
    	// The id starts at 0, so metadata outside 0 to 3 keeps 0 and the click is refused below.
    	Integer guiId = 0;
    	
        switch (world.getData(i, j, k)) {
        case 0: guiId = mod_BCIC2Crossover.guiIdSmallElectricEngine;
                break;
        case 1: guiId = mod_BCIC2Crossover.guiIdMediumElectricEngine;
        break;
        case 2: guiId = mod_BCIC2Crossover.guiIdLargeElectricEngine;
        break;
        case 3: guiId = mod_BCIC2Crossover.guiIdIndustrialElectricEngine;
        }

    	if (guiId == 0) {
            return false;
        }
        
        ModLoader.OpenGUI(entityplayer, guiId, tile, tile.getGuiContainer(entityplayer.inventory));
                
        return true;
                

    }
    
    public boolean a()
    {
        return false;
    }
    

    public boolean renderAsNormalBlock()
    {
        return false;
    }
    
    public boolean isACube() {
    	return false;
    }
    
    public int c()
    {
        return BuildCraftCore.blockByEntityModel;
    }
    
}
