// Small working replacement of BuildCraft: stores the energy a receptor is given and hands it out.
package buildcraft.api;

public class PowerProvider {
    public int latency;
    public int minEnergyReceived;
    public int maxEnergyReceived;
    public int minActivationEnergy;
    public int maxEnergyStored;
    public int energyStored;

    public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy) {
        this.latency = latency;
        this.minEnergyReceived = minEnergyReceived;
        this.maxEnergyReceived = maxEnergyReceived;
        this.minActivationEnergy = minActivationEnergy;
        this.maxEnergyStored = maxStoredEnergy;
    }

    public void receiveEnergy(int quantity) {
        energyStored = Math.min(energyStored + quantity, maxEnergyStored);
    }

    /** Nothing below min; else at most max and what is stored, taken only when doUse. */
    public int useEnergy(int min, int max, boolean doUse) {
        if (energyStored < min) {
            return 0;
        }
        int used = Math.min(max, energyStored);
        if (doUse) {
            energyStored -= used;
        }
        return used;
    }

    /** Lets the receptor work once enough is stored. */
    public void update(IPowerReceptor receptor) {
        if (energyStored >= minActivationEnergy) {
            receptor.doWork();
        }
    }
}
