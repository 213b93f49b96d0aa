/*
 * A MessageBase message with two fields, a BlobDetails and an int, written through static setters
 * and read through getters. The static block creates a shared default instance and registers it
 * with MessageBase, and newBuilder and parseFrom both start from that instance. dynamicMethod
 * answers numbered requests for instances, builders, the default instance and field info.
 */
package unnamed;

import java.util.Objects;

public final class BlobConfigMessage extends MessageBase<BlobConfigMessage, BlobConfigMessageBuilder> implements Dispatchable {
    private static final BlobConfigMessage DEFAULT_INSTANCE;
    private BlobDetails zzb;
    private int zze;

    static {
        BlobConfigMessage instance = new BlobConfigMessage();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(BlobConfigMessage.class, instance);
    }

    public static BlobConfigMessageBuilder newBuilder() {
        return (BlobConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg1) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            arg = null;
                        } else {
                            arg = DEFAULT_INSTANCE;
                        }
                    } else {
                        arg = new BlobConfigMessageBuilder(null);
                    }
                } else {
                    arg = new BlobConfigMessage();
                }
            } else {
                arg1 = new Object[]{"", ""};
                arg = new RawMessageInfo(DEFAULT_INSTANCE, "", (Object[]) arg1);
            }
        } else {
            arg = (byte) 1;
        }

        return arg;
    }

    /**
     * An unset details field reads as BlobDetails' default instance, so this getter does not
     * return null.
     */
    public final BlobDetails getDetails() {
        BlobDetails details = this.zzb;
        if (details == null) {
            details = BlobDetails.getDefaultInstance();
        }

        return details;
    }

    public final int getFlags() {
        return this.zze;
    }

    /**
     * Rejects null with a NullPointerException before storing, so zzb is null only while it has
     * never been set.
     */
    public static void setDetails(BlobConfigMessage message, BlobDetails details) {
        Objects.requireNonNull(details);
        message.zzb = details;
    }

    public static void setFlags(BlobConfigMessage message, int flags) {
        message.zze = flags;
    }

    public static BlobConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses data with the default instance as the prototype for the result type.
     */
    public static BlobConfigMessage parseFrom(ByteData data, ParseRegistry registry) {
        return (BlobConfigMessage) MessageBase.parseMessage(DEFAULT_INSTANCE, data, registry);
    }
}
