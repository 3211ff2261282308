// Small working replacement of BuildCraft's energy mod class: oil and fuel with their buckets.
package net.minecraft.server;

public class BuildCraftEnergy {
    public static Block oilStill = new Block(3001, Material.LIQUID);
    public static Block fuel = new Block(3002, Material.LIQUID);
    public static Item bucketOil = new Item(3801);
    public static Item bucketFuel = new Item(3802);
}
