/*
 * Lite message holding options, key bytes and value bytes. It is built around one shared default
 * instance that is registered with MessageBase when the class loads. parseFrom and newBuilder both
 * start from that default instance, and dynamicMethod answers generic requests by opcode. Static
 * setters write the fields of a given instance directly.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage extends MessageBase<ConfigMessage, ConfigMessageBuilder> implements Dispatchable {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0 = 0;
    /**
     * The byte fields start as ByteSequence.EMPTY. options stays null until set, and getOptions
     * hides that by returning the default options.
     */
    private ConfigOptions options;
    private ByteSequence keyBytes = ByteSequence.EMPTY;
    private ByteSequence valueBytes = ByteSequence.EMPTY;

    static {
        ConfigMessage message = new ConfigMessage();
        DEFAULT_INSTANCE = message;
        MessageBase.registerDefaultInstance(ConfigMessage.class, message);
    }

    /**
     * Rejects a null options value; the byte setters below have no such check.
     */
    public static void setOptions(ConfigMessage instance, ConfigOptions options) {
        Objects.requireNonNull(options);
        instance.options = options;
    }

    public static ConfigMessage parseFrom(ByteSequence byteString, ExtensionLookup extensionRegistryLite) {
        return MessageBase.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int opcode, Object arg1, Object arg2) {
        // Opcodes are 1-based. Opcode 4 becomes case 3 and yields a fresh empty ConfigMessage, and
        // opcode 6 yields the shared default. Opcode 1 gives the byte 1 and opcode 2 gives null.
        switch (opcode - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", "", "", ""};
                return new MessageSchema(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ConfigOptions getOptions() {
        ConfigOptions current = this.options;
        return current == null ? ConfigOptions.getDefaultInstance() : current;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance, not a copy.
     */
    public static ConfigMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resets bitField0 to 0; nothing in this class sets it to anything else.
     */
    public static void clearBitField(ConfigMessage instance) {
        instance.bitField0 = 0;
    }

    public static void setKeyBytes(ConfigMessage instance, ByteSequence byteString) {
        instance.keyBytes = byteString;
    }

    public static void setValueBytes(ConfigMessage instance, ByteSequence byteString) {
        instance.valueBytes = byteString;
    }

    public final int getBitField() {
        return this.bitField0;
    }

    public final ByteSequence getKeyBytes() {
        return this.keyBytes;
    }

    public final ByteSequence getValueBytes() {
        return this.valueBytes;
    }
}
