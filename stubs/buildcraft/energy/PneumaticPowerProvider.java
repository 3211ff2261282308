// Small working replacement of BuildCraft: the power provider engines deliver to.
package buildcraft.energy;

import buildcraft.api.PowerProvider;

public class PneumaticPowerProvider extends PowerProvider {
}
