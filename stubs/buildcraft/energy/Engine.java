// Small working replacement of BuildCraft: an engine's energy, stage, progress and facing.
package buildcraft.energy;

import buildcraft.api.Orientations;

public abstract class Engine {
    public enum EnergyStage {
        Blue, Green, Yellow, Red
    }

    public TileEngine tile;
    public int energy;
    public int maxEnergy;
    public int maxEnergyExtracted;
    public float progress;
    public Orientations orientation;
    public EnergyStage energyStage = EnergyStage.Blue;

    public Engine(TileEngine tile) {
        this.tile = tile;
    }

    public EnergyStage getEnergyStage() {
        computeEnergyStage();
        return energyStage;
    }

    /** By default the stage follows the energy level in quarters of maxEnergy. */
    public void computeEnergyStage() {
        float level = (float) energy / maxEnergy;
        if (level <= 0.25F) {
            energyStage = EnergyStage.Blue;
        } else if (level <= 0.5F) {
            energyStage = EnergyStage.Green;
        } else if (level <= 0.75F) {
            energyStage = EnergyStage.Yellow;
        } else {
            energyStage = EnergyStage.Red;
        }
    }

    public void addEnergy(int addition) {
        energy = Math.min(energy + addition, maxEnergy);
    }

    /** Nothing below min; else at most max, maxEnergyExtracted and what is held, taken when doExtract. */
    public int extractEnergy(int min, int max, boolean doExtract) {
        if (energy < min) {
            return 0;
        }
        int extracted = Math.min(energy, Math.min(max, maxEnergyExtracted));
        if (doExtract) {
            energy -= extracted;
        }
        return extracted;
    }
}
