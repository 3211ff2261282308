// Stand-in of the host (Minecraft server): a living entity's position.
package net.minecraft.server;

public class EntityLiving {
    public double locX;
    public double locY;
    public double locZ;
}
