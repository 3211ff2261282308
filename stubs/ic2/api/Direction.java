// Small working replacement of IC2: the six directions energy arrives from.
package ic2.api;

public enum Direction {
    XN, XP, YN, YP, ZN, ZP
}
