/*
 * Message type with three int fields and a presence bitmask. Each static setter stores its value
 * and ORs in its own bit: 1 for the first field, 2 for the second, 4 for the third. For example,
 * setting the first and third fields leaves bits at 5. A default instance is created and
 * registered when the class loads, and newBuilder derives builders from it.
 */
package unnamed;

public final class TimerConfig extends MessageBase<TimerConfig, TimerConfigBuilder> implements Dispatchable {
    private static final TimerConfig defaultInstance;
    /**
     * Presence bits: 1, 2 and 4 mark the first, second and third values as set; setters only add
     * bits and never clear them.
     */
    private int bits;
    private int firstValue;
    private int secondValue;
    private int thirdValue;

    @Override
    public final Object dispatch(int i, Object arg1, Object arg2) {
        // Codes are shifted down by one: 1 returns byte 1, 3 returns message info, 4 a new empty
        // instance, 5 a new builder and 6 the default instance; 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The message info is built from the default instance and a fixed four-element
                // array.
                Object[] objArr = {"", "", "", ""};
                TimerConfig instance = getDefaultInstance();
                Object obj2 = new MessageInfo(instance, "", objArr);

                return obj2;
            }
            case 3: {
                TimerConfig timerConfig = new TimerConfig();

                return timerConfig;
            }
            case 4: {
                Object obj3 = new TimerConfigBuilder(null);

                return obj3;
            }
            case 5:
                return defaultInstance;
            default:
                break;
        }

        return null;
    }

    public static TimerConfigBuilder newBuilder() {
        // The builder is created from the shared default instance set up in the static block.
        return (TimerConfigBuilder) defaultInstance.createBuilder();
    }

    public static TimerConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static void setFirstValue(TimerConfig timerConfig, int i) {
        int bits = timerConfig.bits;
        timerConfig.bits = bits | 1;
        timerConfig.firstValue = i;
    }

    public static void setSecondValue(TimerConfig timerConfig, int i) {
        int bits = timerConfig.bits;
        timerConfig.bits = bits | 2;
        timerConfig.secondValue = i;
    }

    public static void setThirdValue(TimerConfig timerConfig, int i) {
        int bits = timerConfig.bits;
        timerConfig.bits = bits | 4;
        timerConfig.thirdValue = i;
    }

    static {
        TimerConfig timerConfig = new TimerConfig();
        defaultInstance = timerConfig;
        // Registers the default instance with MessageBase under this class, once, when the class
        // loads.
        MessageBase.registerDefaultInstance(TimerConfig.class, timerConfig);
    }
}
