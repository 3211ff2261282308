// Stand-in of the host (Minecraft server): a stack of an item with a count and data.
package net.minecraft.server;

public class ItemStack {
    public int id;
    public int count;
    private int data;

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int data) {
        this.id = item.id;
        this.count = count;
        this.data = data;
    }

    public Item getItem() {
        return Item.byId[id];
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    /** Splits off n items into a new stack. */
    public ItemStack a(int n) {
        count -= n;
        return new ItemStack(getItem(), n, data);
    }

    public static ItemStack a(NBTTagCompound tag) {
        return new ItemStack(Item.byId[tag.getInt("id")], tag.getInt("Count"), tag.getInt("Damage"));
    }

    public NBTTagCompound b(NBTTagCompound tag) {
        tag.setInt("id", id);
        tag.setInt("Count", count);
        tag.setInt("Damage", data);
        return tag;
    }
}
