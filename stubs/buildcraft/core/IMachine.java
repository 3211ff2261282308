// Small working replacement of BuildCraft: a machine pipes may ask about.
package buildcraft.core;

public interface IMachine {
    boolean isActive();

    boolean manageLiquids();

    boolean manageSolids();
}
