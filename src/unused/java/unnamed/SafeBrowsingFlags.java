/*
 * Holds one static Boolean flag built from the key "gads:safe_browsing:debug" and false.
 */
package unnamed;

public final class SafeBrowsingFlags {

    /**
     * 安全浏览调试开关
     */
    public static final com.google.android.gms.internal.ads.j<Boolean> debugFlag =
            com.google.android.gms.internal.ads.j.c("gads:safe_browsing:debug", false);

}
