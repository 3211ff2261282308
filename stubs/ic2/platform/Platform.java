// Small working replacement of IC2: the side this process plays, a server unless a caller sets another.
package ic2.platform;

public class Platform {
    public static boolean simulating = true;
    public static boolean rendering = false;

    public static boolean isSimulating() {
        return simulating;
    }

    public static boolean isRendering() {
        return rendering;
    }
}
