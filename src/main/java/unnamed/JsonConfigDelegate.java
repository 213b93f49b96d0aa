package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.reflect.KProperty;

/**
 * A remote value stored as JSON under a key: parsed with Gson, or the default when the value is
 * missing, blank or not valid JSON of the type.
 */
public final class JsonConfigDelegate<T> extends ConfigDelegate {
    public final Type type;
    public final T defaultValue;
    public final String key;

    public JsonConfigDelegate(Type type, T defaultValue, String key) {
        this.type = type;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    @Override
    public Object getValue(KProperty property, RemoteConfigServer remote) {
        String json = remote.getString(key);
        if (json == null || json.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            T value = new Gson().fromJson(json, type);
            return value != null ? value : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
