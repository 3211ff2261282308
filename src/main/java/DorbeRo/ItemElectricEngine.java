/*
 * The item form of the electric engine block. Stack data 0 to 3 maps to the small, medium, large
 * and industrial name keys, and any other data to an empty name. The stack data passes unchanged
 * as the placed block's metadata, and the electric engine block reads that metadata to pick its
 * GUI.
 */
package DorbeRo;

import buildcraft.energy.ItemEngine;

import net.minecraft.server.ItemStack;

public class ItemElectricEngine extends ItemEngine {

	public ItemElectricEngine(int id) {
		super(id);
	    f(0);
	    a(true);

	}

	
	
    public String getItemNameIS(ItemStack itemstack)
    {
        switch (itemstack.getData())
        {
		case 0: return "blockSmallElectricEngine.name";
		case 1: return "blockMediumElectricEngine.name";
		case 2: return "blockLargeElectricEngine.name";
		case 3: return "blockIndustrialElectricEngine.name";
        default: return "";        
        }
    }
    
    /**
     * Filtering goes through getPlacedBlockMetadata, so changing that one method changes both
     * results.
     */
    public int filterData(int metadata)
    {
        return getPlacedBlockMetadata(metadata);
    }

    public int getPlacedBlockMetadata(int metadata)
    {
        return metadata;
    }    
	
}
