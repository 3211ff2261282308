// Stand-in of the host (ModLoader on the server): the class a mod's start extends.
package net.minecraft.server;

public abstract class BaseMod {
    public abstract void load();
}
