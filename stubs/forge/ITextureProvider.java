// Stand-in of the host (Forge): a block that names its texture file.
package forge;

public interface ITextureProvider {
    String getTextureFile();
}
