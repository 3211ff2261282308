// Small working replacement of BuildCraft: a tile that holds an engine.
package buildcraft.energy;

public interface IEngineProvider {
    Engine getEngine();
}
