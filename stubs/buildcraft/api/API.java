// Small working replacement of BuildCraft: the liquid a bucket holds.
package buildcraft.api;

import net.minecraft.server.Block;
import net.minecraft.server.BuildCraftEnergy;
import net.minecraft.server.Item;

public class API {
    public static final int BUCKET_VOLUME = 1000;

    /** The liquid id of a water, lava, oil or fuel bucket's item id; 0 for anything else. */
    public static int getLiquidForBucket(int itemId) {
        if (itemId == Item.WATER_BUCKET.id) {
            return Block.STATIONARY_WATER.id;
        } else if (itemId == Item.LAVA_BUCKET.id) {
            return Block.STATIONARY_LAVA.id;
        } else if (itemId == BuildCraftEnergy.bucketOil.id) {
            return BuildCraftEnergy.oilStill.id;
        } else if (itemId == BuildCraftEnergy.bucketFuel.id) {
            return BuildCraftEnergy.fuel.id;
        }
        return 0;
    }
}
