// Small working replacement of IC2: a generator's slots, fuel and EU storage. On the simulating
// side each tick joins the energy net once, gains fuel when it is used up, converts fuel into
// stored EU and emits it on the net in packets of at most 32 EU.
package ic2.common;

import ic2.platform.Platform;

import net.minecraft.server.EntityHuman;
import net.minecraft.server.IInventory;
import net.minecraft.server.ItemStack;
import net.minecraft.server.NBTTagCompound;

public abstract class TileEntityBaseGenerator extends TileEntityBlock implements IInventory {
    private static final int MAX_PACKET = 32;
    private final ItemStack[] inventory;
    private boolean addedToEnergyNet;
    public short fuel;
    public short storage;
    public final short maxStorage;
    public int production;

    public TileEntityBaseGenerator(int slots) {
        inventory = new ItemStack[slots];
        maxStorage = getMaximumStorage();
    }

    public abstract short getMaximumStorage();

    public abstract boolean gainFuel();

    public boolean isConverting() {
        return fuel > 0 && storage + production <= maxStorage;
    }

    @Override
    public void l_() {
        if (!Platform.isSimulating()) {
            return;
        }
        EnergyNet net = EnergyNet.getForWorld(world);
        if (!addedToEnergyNet) {
            net.addTileEntity(this);
            addedToEnergyNet = true;
        }
        if (fuel <= 0) {
            gainFuel();
        }
        // Unlike IC2, which sets the active flag from whether the generator converts, this stub
        // never changes that flag.
        if (isConverting()) {
            storage += production;
            fuel--;
        }
        if (storage > 0) {
            int packet = Math.min(storage, MAX_PACKET);
            storage -= packet - net.emitEnergyFrom(this, packet);
        }
    }

    public int getSize() {
        return inventory.length;
    }

    public ItemStack getItem(int slot) {
        return inventory[slot];
    }

    public ItemStack splitStack(int slot, int amount) {
        ItemStack stack = inventory[slot].a(amount);
        if (inventory[slot].count == 0) {
            inventory[slot] = null;
        }
        return stack;
    }

    public void setItem(int slot, ItemStack stack) {
        inventory[slot] = stack;
    }

    public int getMaxStackSize() {
        return 64;
    }

    public boolean a(EntityHuman player) {
        return true;
    }

    @Override
    public void a(NBTTagCompound tag) {
        super.a(tag);
        for (int slot = 0; slot < inventory.length; slot++) {
            if (tag.hasKey("Slot" + slot)) {
                inventory[slot] = ItemStack.a(tag.getCompound("Slot" + slot));
            }
        }
        fuel = (short) tag.getInt("fuel");
        storage = (short) tag.getInt("storage");
    }

    @Override
    public void b(NBTTagCompound tag) {
        super.b(tag);
        for (int slot = 0; slot < inventory.length; slot++) {
            if (inventory[slot] != null) {
                tag.set("Slot" + slot, inventory[slot].b(new NBTTagCompound()));
            }
        }
        tag.setInt("fuel", fuel);
        tag.setInt("storage", storage);
    }
}
