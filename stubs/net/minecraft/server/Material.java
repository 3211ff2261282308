// Stand-in of the host (Minecraft server): the block materials the blocks name.
package net.minecraft.server;

public class Material {
    public static final Material ORE = new Material();
    public static final Material LIQUID = new Material();
}
