/*
 * Holds a label, description, enabled flag and url, with a shared default instance that is
 * registered when the class loads; dispatchMethod answers requests by numeric code.
 */
package unnamed;

@Deprecated
public final class AppSettings extends MessageBase<AppSettings, Builder> implements Dispatchable {
    private static final AppSettings DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new AppSettings();
        MessageBase.registerDefaultInstance(AppSettings.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private String label = "";
    private String description = "";
    private boolean enabled;
    private String url = "";

    @Override
    public final Object dispatchMethod(int methodToExecute, Object arg1, Object arg2) {
        // Codes are shifted down by one: code 1 answers byte 1, 3 returns layout info, 4 a new
        // empty instance, 5 a new Builder and 6 the shared default; any other code returns null.
        switch (methodToExecute - 1) {
            case 0:
                return ((byte)1);
            case 2:
                // The layout info pairs the default instance with an empty string and five
                // empty-string entries.
                Object[] defaultInstances = new Object[5];

                defaultInstances[0] = "";
                defaultInstances[1] = "";
                defaultInstances[2] = "";
                defaultInstances[3] = "";
                defaultInstances[4] = "";

                return new FieldLayoutInfo(DEFAULT_INSTANCE, "", defaultInstances);
            case 3:
                return new AppSettings();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return label;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getUrl() {
        return url;
    }
}
