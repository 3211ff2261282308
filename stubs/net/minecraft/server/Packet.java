// Stand-in of the host (Minecraft server): a network packet.
package net.minecraft.server;

public abstract class Packet {
}
