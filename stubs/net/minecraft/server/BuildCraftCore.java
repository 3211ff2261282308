// Small working replacement of BuildCraft's core mod class: the wrench and the engines' model id.
package net.minecraft.server;

public class BuildCraftCore {
    public static Item wrenchItem = new Item(3800);
    public static int blockByEntityModel = 30;
}
