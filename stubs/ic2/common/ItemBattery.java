// Small working replacement of IC2: a battery whose charge is its stack's data.
package ic2.common;

import net.minecraft.server.Item;
import net.minecraft.server.ItemStack;

public class ItemBattery extends Item {
    public final int tier;
    public final int transferLimit;

    public ItemBattery(int id, int tier, int transferLimit) {
        super(id);
        this.tier = tier;
        this.transferLimit = transferLimit;
    }

    /** Gives no more than asked, held or the transfer limit, and nothing to a lower tier. */
    public int getEnergyFrom(ItemStack stack, int amount, int tier) {
        if (tier < this.tier) {
            return 0;
        }
        int given = Math.min(Math.min(amount, stack.getData()), transferLimit);
        stack.setData(stack.getData() - given);
        return given;
    }
}
