// Small working replacement of BuildCraft: the power framework, set here as BuildCraft sets it
// when it loads, making pneumatic power providers.
package buildcraft.api;

import buildcraft.energy.PneumaticPowerProvider;

public class PowerFramework {
    public static PowerFramework currentFramework = new PowerFramework();

    public PowerProvider createPowerProvider() {
        return new PneumaticPowerProvider();
    }
}
