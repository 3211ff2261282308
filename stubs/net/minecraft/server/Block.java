// Stand-in of the host (Minecraft server): a block in Block.byId and the hooks the world calls.
package net.minecraft.server;

import java.util.Random;

public class Block {
    public static final Block[] byId = new Block[4096];
    public static final Block STATIONARY_WATER = new Block(9, Material.LIQUID);
    public static final Block STATIONARY_LAVA = new Block(11, Material.LIQUID);

    public final int id;
    public final Material material;
    public float strength;

    public Block(int id, Material material) {
        this.id = id;
        this.material = material;
        byId[id] = this;
    }

    protected Block c(float strength) {
        this.strength = strength;
        return this;
    }

    /** Kept for the blocks that call it; the stand-in has no use for the value. */
    protected Block a(int i) {
        return this;
    }

    public int idDropped(int meta, Random random) {
        return id;
    }

    public int a(Random random) {
        return 1;
    }

    protected int getDropData(int meta) {
        return 0;
    }

    /** Drops a(random) stacks of idDropped with getDropData(meta) into the world. */
    public void dropNaturally(World world, int x, int y, int z, int meta) {
        Random random = new Random();
        for (int n = a(random); n > 0; n--) {
            world.dropItem(x, y, z, new ItemStack(Item.byId[idDropped(meta, random)], 1, getDropData(meta)));
        }
    }

    public void postPlace(World world, int x, int y, int z, int face) {
    }

    public void postPlace(World world, int x, int y, int z, EntityLiving placer) {
    }

    public void remove(World world, int x, int y, int z) {
    }

    public boolean interact(World world, int x, int y, int z, EntityHuman player) {
        return false;
    }
}
