/*
 * Message class with an int count and a long timestamp, whose presence is tracked as bits 1 and 2
 * of bitField0_. The has methods test those bits, not the values. dynamicMethod works from step =
 * methodToInvoke - 1. Step 0 returns byte 1, step 2 returns the message info, step 3 returns a new
 * instance, step 4 returns a builder and step 5 returns the default. Other steps return null.
 */
package unnamed;

public final class TimedSample extends SampleBase implements TimedSampleView {
    private static final TimedSample DEFAULT_INSTANCE = new TimedSample();
    private int bitField0_;
    private int count_;
    private long timestamp_;

    static {
        // Registers the shared default instance with SampleBase when the class is first
        // initialized.
        SampleBase.registerDefaultInstance(TimedSample.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        int step = methodToInvoke - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step == 2) {
            return new RawTimedInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (step == 3) {
            return new TimedSample();
        }
        if (step == 4) {
            return new TimedSampleBuilder(null);
        }
        if (step != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static TimedSampleBuilder newBuilder() {
        return (TimedSampleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCount(TimedSample timedSample, int count) {
        timedSample.bitField0_ |= 1;
        // After setCount(sample, 0), hasCount is true, because presence comes from bit 1 and not
        // from the value.
        timedSample.count_ = count;
    }

    public static void setTimestamp(TimedSample timedSample, long timestamp) {
        timedSample.bitField0_ |= 2;
        timedSample.timestamp_ = timestamp;
    }

    public final int getCount() {
        return this.count_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }

    public static TimedSample getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
