/*
 * Wraps a raw string and an int type tag and converts it on demand. Type 0 reads as an empty
 * string or false without touching the raw string. Any other type requires a non-null raw value,
 * which is trimmed first.
 */
package unnamed;

/**
 * ConfigValue 表示单个配置值。
 */
public class ConfigValue {
   
    public final String rawValue;
    public final int type;
    /**
     * Both constructors set the same two fields; only the argument order differs.
     */
    public ConfigValue(String rawValue, int type) {
        this.rawValue = rawValue;
        this.type = type;
    }
    public ConfigValue(int type, String rawValue) {
        this.type = type;
        this.rawValue = rawValue;
    }
    public boolean asBoolean() {
        // type 0 carries no value
        if (type == 0) {
            return false;
        } else {
            String val = asString();
            // The trimmed text is tested against the true pattern before the false one, and text
            // matching neither throws IllegalArgumentException quoting it.
            if (BooleanPatterns.TRUE_PATTERN.matcher(val).matches()) {
                return true;
            } else if (BooleanPatterns.FALSE_PATTERN.matcher(val).matches()) {
                return false;
            } else {
                throw new IllegalArgumentException(
                        String.format("[Value: %s] cannot be converted to a %s.", val, "boolean"));
            }
        }
    }
    
    public String asString() {
        String val;
        if (type == 0) {
            val = "";
        } else {
            validateNotNull();
            val = rawValue;
        }
        return val.trim();
    }
    
    public void validateNotNull() {
        if (rawValue == null) {
            throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
        }
    }
}
