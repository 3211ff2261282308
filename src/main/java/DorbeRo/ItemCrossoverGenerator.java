/*
 * An item for the generator block that reports the same name key for every stack, whatever its
 * data.
 */
package DorbeRo;

import ic2.common.ItemGenerator;

import net.minecraft.server.ItemStack;

public class ItemCrossoverGenerator extends ItemGenerator {

	public ItemCrossoverGenerator(int id) {
		super(id);
	}
	
	public String getItemNameIS(ItemStack itemstack) {
		return "blockPetrochemicalGenerator";
	}

}
