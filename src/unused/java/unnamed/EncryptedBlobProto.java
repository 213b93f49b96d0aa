/*
 * Lite message with a single byte value defaulting to ByteSequence.EMPTY, built around a shared
 * default instance registered with MessageBase at class load. parseFrom and newBuilder both start
 * from that instance, and dynamicMethod answers generic requests by opcode.
 */
package unnamed;

public final class EncryptedBlobProto extends MessageBase<EncryptedBlobProto, EncryptedBlobProtoBuilder> implements Dispatchable {
    private static final EncryptedBlobProto DEFAULT_INSTANCE;
    private int bitField0 = 0;
    private ByteSequence value = ByteSequence.EMPTY;

    static {
        EncryptedBlobProto message = new EncryptedBlobProto();
        DEFAULT_INSTANCE = message;
        MessageBase.registerDefaultInstance(EncryptedBlobProto.class, message);
    }

    public static EncryptedBlobProto parseFrom(ByteSequence byteString, ExtensionLookup extensionRegistryLite) {
        return MessageBase.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static EncryptedBlobProtoBuilder newBuilder() {
        return (EncryptedBlobProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int opcode, Object arg1, Object arg2) {
        // Opcode minus one selects the case. Opcode 3 returns a schema over a two-entry field
        // array, opcode 5 a builder and opcode 6 the default instance. Anything outside 1 to 6
        // returns null.
        switch (opcode - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"", ""};
                return new MessageSchema(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new EncryptedBlobProto();
            case 4:
                return new EncryptedBlobProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Stores the given sequence as is, with no null check.
     */
    public static void setValue(EncryptedBlobProto instance, ByteSequence value) {
        instance.value = value;
    }

    public static EncryptedBlobProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearBitField(EncryptedBlobProto instance) {
        instance.bitField0 = 0;
    }

    public final int getBitField() {
        return this.bitField0;
    }

    public final ByteSequence getValue() {
        return this.value;
    }
}
