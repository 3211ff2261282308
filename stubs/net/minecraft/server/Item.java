// Stand-in of the host (Minecraft server): an item in Item.byId, and the buckets.
package net.minecraft.server;

public class Item {
    public static final Item[] byId = new Item[32000];
    public static final Item BUCKET = new Item(69);
    public static final Item WATER_BUCKET = new Item(70);
    public static final Item LAVA_BUCKET = new Item(71);

    public final int id;
    protected int maxDurability;
    protected boolean hasSubtypes;

    public Item(int i) {
        id = 256 + i;
        byId[id] = this;
    }

    protected Item f(int durability) {
        maxDurability = durability;
        return this;
    }

    protected Item a(boolean subtypes) {
        hasSubtypes = subtypes;
        return this;
    }
}
