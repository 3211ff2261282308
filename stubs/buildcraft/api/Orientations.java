// Small working replacement of BuildCraft: the six sides and Unknown, in the host's side order.
package buildcraft.api;

public enum Orientations {
    YNeg, YPos, ZNeg, ZPos, XNeg, XPos, Unknown;

    public Orientations reverse() {
        return this == Unknown ? Unknown : values()[ordinal() ^ 1];
    }
}
