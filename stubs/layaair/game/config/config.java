// Stand-in for the game engine, which can't be had here: the engine's settings from config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * One shared instance keeps the last loaded properties; a trimmed CheckNetwork value of exactly 1
 * sets m_bCheckNetwork.
 */
public class config {
    private static final config instance = new config();
    private Properties properties = new Properties();
    public boolean m_bCheckNetwork;

    public static config GetInstance() {
        return instance;
    }

    /** Reads the ini's key=value lines, replacing what an earlier call read. */
    public void init(InputStream in) {
        properties = new Properties();
        try {
            properties.load(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue).trim();
    }
}
