// Small working replacement of IC2: the generators' item block, placing its data as metadata.
package ic2.common;

import net.minecraft.server.ItemBlock;

public class ItemGenerator extends ItemBlock {
    public ItemGenerator(int id) {
        super(id);
        a(true);
    }

    @Override
    public int filterData(int data) {
        return data;
    }
}
