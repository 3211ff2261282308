/*
 * A container block with an oil materializer tile entity that faces its placer. At placement it
 * stores in metadata the horizontal direction pointing back at the player, and the texture lookup
 * reads that metadata to draw the front. When the block is removed outside a client world it
 * spills its inventory, and using it opens the tile entity's GUI on the simulating side.
 */
package DorbeRo;

import buildcraft.api.APIProxy;
import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.core.Utils;

import forge.ITextureProvider;

import ic2.platform.Platform;

import net.minecraft.server.BlockContainer;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.EntityLiving;
import net.minecraft.server.IInventory;
import net.minecraft.server.Material;
import net.minecraft.server.ModLoader;
import net.minecraft.server.TileEntity;
import net.minecraft.server.World;
import net.minecraft.server.mod_BCIC2Crossover;

public class BlockOilMaterializer extends BlockContainer implements ITextureProvider {
     
	public BlockOilMaterializer(int id) {
		super(id, Material.ORE);
		 
		c(0.5F);
		a(id);
		 
	}

	public TileEntity a_() {
		return new TileEntityOilMaterializer();
	}

	public String getTextureFile() {
		 return "/net.minecraft.server/DorbeRo/images/block_Crossover.png";
	}

    @Override
    public void postPlace(World world, int i, int j, int k,
            EntityLiving entityliving) {
        super.postPlace(world, i, j, k, entityliving);

        // The 2D orientation points from the placer toward the block, so its reverse makes the
        // front face the placer; the ordinal is stored as metadata.
        Orientations pointTo = Utils.get2dOrientation(new Position(entityliving.locX, entityliving.locY, entityliving.locZ), new Position(i, j, k));
        world.setData(i, j, k, pointTo.reverse().ordinal());
    }

    /**
     * Here i is the side and j the metadata: the side matching the metadata gets texture 3 (the
     * front), side 0 gets 0, side 1 gets 2, and the rest get 1; with metadata 0, sides 0 and 3
     * both show the front.
     */
    public int a(int i, int j) {
        int frontTexture = 3;
        if (j == 0 && i == 3)
            return frontTexture;
        if (i == j) {
            return frontTexture;
        } else if (i == 0) {
            return 0;
        } else if (i == 1) {
            return 2;
        } else {
            return 1;
        }
    }

	

	@Override
	public void remove(World world, int i, int j, int k) {
		
		TileEntity tile = world.getTileEntity(i, j, k);
		
		// Items spill only when the world is not a client world and the tile entity holds an
		// inventory.
		if (tile instanceof IInventory && !APIProxy.isClient(world)) {
			Utils.dropItems(world, (IInventory) tile, i, j, k);
		}

		// The inventory is dropped before the superclass removal, while the tile entity can still
		// be read.
		super.remove(world, i, j, k);
	}
	
	public boolean interact (World world, int i, int j, int k, EntityHuman entityplayer)	{		
		// The tile entity is fetched and cast before the GUI id check, so the cast needs an oil
		// materializer at this position.
		TileEntityOilMaterializer tile = (TileEntityOilMaterializer) world.getTileEntity(i, j, k);	
		Integer guiId = mod_BCIC2Crossover.guiIdOilMaterializer;
		if (guiId == null) {
            return false;
        }
	
        if (!Platform.isSimulating()) {
            return true;
        }
        
        ModLoader.OpenGUI(entityplayer, guiId, tile, tile.getGuiContainer(entityplayer.inventory));

        return true;
		

	}
	 
	 

}
