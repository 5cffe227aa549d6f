// Stand-in for the game engine, which can't be had here: how the engine reaches back into the app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    /** The folder where the engine keeps the game's files. */
    String getCacheDir();
}
