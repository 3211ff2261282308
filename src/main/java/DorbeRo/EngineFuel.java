/*
 * An immutable record of a fuel's id, its power per cycle and its total burning time, set once in
 * the constructor.
 */
package DorbeRo;

public class EngineFuel {

    public final int fuelId;
    public final int powerPerCycle;
    public final int totalBurningTime;

    public EngineFuel(int i, int j, int k)
    {
        fuelId = i;
        powerPerCycle = j;
        totalBurningTime = k;
    }
}
