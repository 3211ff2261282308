// Stand-in of the host (Minecraft server): a listener of a container, sent a value on a channel.
package net.minecraft.server;

public interface ICrafting {
    void a(Container container, int channel, int value);
}
