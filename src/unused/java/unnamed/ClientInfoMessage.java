/*
 * A MessageBase message with three fields, each written through a static setter: a kind stored
 * offset by two, a name string and a ByteData payload. The static block registers a shared default
 * instance, which newBuilder, getDefaultInstance and getInstance all start from or return.
 * dynamicMethod answers numbered requests: 1 gives byte 1, 3 field info, 4 a new message, 5 a new
 * builder, 6 the default instance, and anything else null.
 */
package unnamed;

public final class ClientInfoMessage extends MessageBase<ClientInfoMessage, ClientInfoMessageBuilder> implements Dispatchable {
    private static final ClientInfoMessage DEFAULT_INSTANCE;
    /**
     * Holds kind minus 2, so a fresh message holds 0, which getKindNumber reads back as 2.
     */
    private int zzf;
    /**
     * The name and payload start as an empty string and ByteData.EMPTY rather than null.
     */
    private String zzb = "";
    private ByteData zze = ByteData.EMPTY;

    static {
        ClientInfoMessage instance = new ClientInfoMessage();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(ClientInfoMessage.class, instance);
    }

    public static ClientInfoMessageBuilder newBuilder() {
        return (ClientInfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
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
                        arg = new ClientInfoMessageBuilder(null);
                    }
                } else {
                    arg = new ClientInfoMessage();
                }
            } else {
                arg1 = new Object[]{"", "", ""};
                arg = new RawMessageInfo(DEFAULT_INSTANCE, "", (Object[]) arg1);
            }
        } else {
            arg = (byte) 1;
        }

        return arg;
    }

    // Maps the stored value (kind - 2) back to its number; unknown values give 1.
    public final int getKindNumber() {
        // Stored values 0 to 4 map to 2 to 6, with stored 2 keeping the preset 4. Any other stored
        // value leaves 0, which becomes 1 below. For example, setKind(5) stores 3 and this returns
        // 5, while setKind(9) stores 7 and this returns 1.
        int stored = this.zzf;
        int number = 4;
        if (stored != 0) {
            if (stored != 1) {
                if (stored != 2) {
                    if (stored != 3) {
                        if (stored != 4) {
                            number = 0;
                        } else {
                            number = 6;
                        }
                    } else {
                        number = 5;
                    }
                }
            } else {
                number = 3;
            }
        } else {
            number = 2;
        }

        if (number == 0) {
            return 1;
        }

        return number;
    }

    public final String getName() {
        return this.zzb;
    }

    public final ByteData getPayload() {
        return this.zze;
    }

    /**
     * Stores kind - 2 with no range check; only kinds 2 to 6 read back unchanged.
     */
    public static void setKind(ClientInfoMessage message, int kind) {
        message.zzf = kind - 2;
    }

    public static void setName(ClientInfoMessage message, String name) {
        message.zzb = name;
    }

    public static void setPayload(ClientInfoMessage message, ByteData payload) {
        message.zze = payload;
    }

    public static ClientInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared default instance as getDefaultInstance.
     */
    public static ClientInfoMessage getInstance() {
        return DEFAULT_INSTANCE;
    }
}
