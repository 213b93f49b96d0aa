package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote-config server: it holds no values, so every config value is its local
 * default. Only a test's own call to put() fills it.
 */
public final class RemoteConfigServer {
    private static final RemoteConfigServer instance = new RemoteConfigServer();
    private final Map<String, String> values = new HashMap<>();

    public static RemoteConfigServer getInstance() {
        return instance;
    }

    public String getString(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
