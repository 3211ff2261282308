// Small working replacement of BuildCraft: a block that takes BuildCraft energy through its provider.
package buildcraft.api;

public interface IPowerReceptor {
    void setPowerProvider(PowerProvider provider);

    PowerProvider getPowerProvider();

    void doWork();

    int powerRequest();
}
