/*
 * Message holding three strings, an int status and a boolean flag, with one presence bit per field
 * in bitField0_. The static block builds one shared default instance and registers it with
 * ProtoMessage. dynamicMethod returns that instance, a new message, a new builder or schema info,
 * depending on the operation code.
 */
package unnamed;

public final class ConsentInfo extends ProtoMessage implements ProtoMessageView {
    private static final ConsentInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private String firstValue_ = "";
    private int status_;
    private String thirdValue_ = "";
    private String secondValue_ = "";

    static {
        ConsentInfo consentInfo = new ConsentInfo();
        DEFAULT_INSTANCE = consentInfo;
        ProtoMessage.registerDefaultInstance(ConsentInfo.class, consentInfo);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted down by one, so codes 1 to 6 select the cases and any other code
        // returns null.
        switch (i - 1) {
	    case 0:
	        return (byte) 1;
	    case 1:
	        return null;
	    case 2:
	        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.INSTANCE, "", "", "", ""});
	    case 3:
	        return new ConsentInfo();
	    case 4:
	        return new ConsentInfoBuilder();
	    case 5:
	        return DEFAULT_INSTANCE;
	    default:
	        return null;
        }
    }

    public static ConsentInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConsentInfo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasFirstValue() {
        // Presence bits are 1 first, 2 second, 4 third, 8 status and 16 enabled; the getters
        // return the stored value whether or not its bit is set.
        return (this.bitField0_ & 1) != 0;
    }

    public final String getFirstValue() {
        return this.firstValue_;
    }

    public final boolean hasSecondValue() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getSecondValue() {
        return this.secondValue_;
    }

    public final boolean hasThirdValue() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getThirdValue() {
        return this.thirdValue_;
    }

    public final boolean hasStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public final int getStatus() {
        // A 0 from StatusMapper.fromValue is replaced by 1, so this never returns 0.
        int a = StatusMapper.fromValue(this.status_);
        return a == 0 ? 1 : a;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 16) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }
}
