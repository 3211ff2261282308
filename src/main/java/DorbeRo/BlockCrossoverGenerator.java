/*
 * A machine block that drops itself, creates a petrochemical generator tile entity for every
 * metadata value, shows flame and bubble particles while running, and opens that tile entity's GUI
 * when used. Rendering goes through the entity model instead of a plain cube. The GUI opens only
 * on the simulating side, and only once a GUI id has been registered.
 */
package DorbeRo;

import ic2.common.BlockMultiID;
import ic2.common.TileEntityBlock;
import ic2.platform.Platform;

import java.util.Random;

import net.minecraft.server.BuildCraftCore;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.Material;
import net.minecraft.server.ModLoader;
import net.minecraft.server.World;
import net.minecraft.server.mod_BCIC2Crossover;

public class BlockCrossoverGenerator extends BlockMultiID {

	public BlockCrossoverGenerator(int i) {
		super(i, Material.ORE);
		c(3F);
		a(i);
		
	}

	public boolean a() {
		return false;
	}

    public boolean renderAsNormalBlock()
    {
        return false;
    }

    public int c()
    {
        return BuildCraftCore.blockByEntityModel;
    }
	
    public boolean isACube() {
    	return false;
    }
 
	public int idDropped(int i, Random random) {
		return id;
	}
	
	/**
	 * Only metadata 2 keeps its value on the dropped item; any other metadata, for example 1,
	 * drops with data 0.
	 */
	protected int getDropData(int meta) {
		switch(meta) {
		case 2: return 2;
		default: return 0;
		}
	}

	public int a(Random random) {
		return 1;
	}

	public Integer getGui(World world, int x, int y, int z, EntityHuman entityplayer) {
		return null;
	}

	/**
	 * Particles are purely visual, so the method returns at once where nothing is rendered.
	 */
	public void randomDisplayTick(World world, int i, int j, int k, Random random) {
		if (!Platform.isRendering())
			return;
		int l = world.getData(i, j, k);
		// Only metadata 0 shows effects, and only while isActive reports true for this position.
		if (l != 0 || !this.isActive(world, i, j, k))
			return;
		double d = 0.2f;
		// Three flames spawn at random points across the block's horizontal footprint, 0.2 above
		// its base, with no motion.
		world.a("flame", i + random.nextFloat(), j + 0.2f, k + random.nextFloat(), 0.0, 0.0, 0.0);
		world.a("flame", i + random.nextFloat(), j + 0.2f, k + random.nextFloat(), 0.0, 0.0, 0.0);
		world.a("flame", i + random.nextFloat(), j + 0.2f, k + random.nextFloat(), 0.0, 0.0, 0.0);
		// Eight bubbles spawn 0.8 above the base at random horizontal points, each with its own
		// velocity arguments.
		world.a("bubble", i + random.nextFloat(), j + 0.8F, k + random.nextFloat(), .2, d, 1D);
		world.a("bubble", i + random.nextFloat(), j + 0.8F, k + random.nextFloat(), .2, d, 1D);
		world.a("bubble", i + random.nextFloat(), j + 0.8F, k + random.nextFloat(), .2, d, 1D);
		world.a("bubble", i + random.nextFloat(), j + 0.8F, k + random.nextFloat(), .2, d, 1D);
		world.a("bubble", i + random.nextFloat(), j + 0.8F, k + random.nextFloat(), .2, d, 1D);
		world.a("bubble", i + random.nextFloat(), j + 0.8F, k + random.nextFloat(), .2, d, 1D);
		world.a("bubble", i + random.nextFloat(), j + 0.8F, k + random.nextFloat(), 0, d, 0D);
		world.a("bubble", i + random.nextFloat(), j + 0.8F, k + random.nextFloat(), .2, 0D, 0D);
		}
	
	public boolean interact(World world, int i, int j, int k, EntityHuman entityplayer) {
		Integer guiId = mod_BCIC2Crossover.guiIdPetrochemicalGenerator;
        // With no registered GUI id, returning false leaves the click unhandled.
        if (guiId == null) {
            return false;
        }

        // On a non-simulating side the click counts as handled but no GUI opens there.
        if (!Platform.isSimulating()) {
            return true;
        }

		// The cast relies on the tile entity here being a TileEntityPetrochemicalGenerator, which
		// getBlockEntity returns for every metadata.
		TileEntityPetrochemicalGenerator tileentitypetrochemicalgenerator = (TileEntityPetrochemicalGenerator)world.getTileEntity(i, j, k);
	    ModLoader.OpenGUI(entityplayer, guiId, tileentitypetrochemicalgenerator, tileentitypetrochemicalgenerator.getGuiContainer(entityplayer.inventory));
        return true;
	}

	public TileEntityBlock getBlockEntity(int meta) {
		return new TileEntityPetrochemicalGenerator();
	}
	public String getTextureFile() {
		return "/ic2/sprites/block_generator.png";
	}


}
