// Small working replacement of BuildCraft: a position facing an orientation.
package buildcraft.api;

public class Position {
    public double x;
    public double y;
    public double z;
    public Orientations orientation;

    public Position(double x, double y, double z) {
        this(x, y, z, Orientations.Unknown);
    }

    public Position(double x, double y, double z, Orientations orientation) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.orientation = orientation;
    }

    public void moveForwards(double step) {
        switch (orientation) {
        case YNeg: y -= step; break;
        case YPos: y += step; break;
        case ZNeg: z -= step; break;
        case ZPos: z += step; break;
        case XNeg: x -= step; break;
        case XPos: x += step; break;
        default: break;
        }
    }
}
