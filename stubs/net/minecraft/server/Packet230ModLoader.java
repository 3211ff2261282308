// Stand-in of the host (Minecraft server with ModLoader): a mod's packet of ints and floats.
package net.minecraft.server;

public class Packet230ModLoader extends Packet {
    public int[] dataInt = new int[0];
    public float[] dataFloat = new float[0];
}
