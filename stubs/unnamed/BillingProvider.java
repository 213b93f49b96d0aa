package unnamed;

/**
 * Stand-in for the store's subscription state: unpaid, unless a test's own call sets it.
 */
public final class BillingProvider {
    private static boolean premium;

    public static boolean isPremium() {
        return premium;
    }

    public static boolean isSubscribed() {
        return premium;
    }

    public static void setPremium(boolean premium) {
        BillingProvider.premium = premium;
    }
}
