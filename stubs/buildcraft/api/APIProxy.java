// Small working replacement of BuildCraft: which side a world plays.
package buildcraft.api;

import net.minecraft.server.World;

public class APIProxy {
    public static boolean isClient(World world) {
        return world.isClient;
    }
}
