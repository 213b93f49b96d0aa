/*
 * Message class with three optional fields, enabled, active and level, whose presence is tracked
 * as bits 1, 2 and 4 of bitField0_. dynamicMethod subtracts 1 from the request code. Step 0
 * returns byte 1, step 2 returns the message info, step 3 returns a new instance, step 4 returns a
 * new builder and step 5 returns the shared default. Every other step returns null, so
 * methodToInvoke 2 gives step 1 and null.
 */
package unnamed;

public final class SettingsMessage extends MessageBase<SettingsMessage, SettingsMessageBuilder> implements Dispatchable {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private boolean active_;
    private int bitField0_;
    private boolean enabled_;
    private int level_;

    static {
        // Registers the shared default instance with MessageBase when the class is first
        // initialized.
        MessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        int step = methodToInvoke - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (step == 3) {
            return new SettingsMessage();
        }
        if (step == 4) {
            return new SettingsMessageBuilder(null);
        }
        if (step != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setEnabled(SettingsMessage settingsMessage, boolean enabled) {
        // Sets the presence bit even when the value is false, so "set to false" stays distinct
        // from "never set".
        settingsMessage.bitField0_ |= 1;
        settingsMessage.enabled_ = enabled;
    }

    public static void setActive(SettingsMessage settingsMessage, boolean active) {
        settingsMessage.bitField0_ |= 2;
        settingsMessage.active_ = active;
    }

    public static void setLevel(SettingsMessage settingsMessage, int level) {
        settingsMessage.bitField0_ |= 4;
        settingsMessage.level_ = level;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
