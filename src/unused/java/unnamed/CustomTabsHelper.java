/*
 * Deprecated holder of four unrelated static helpers. The first picks a browser package that
 * supports Custom Tabs and caches the choice in a static field. The second parses a keyset,
 * rejecting entries of certain material types and empty keysets. The third chooses a policy from
 * two flags, and the fourth logs text only when a debug flag is on.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.zzggm;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class CustomTabsHelper {
    /**
     * Result of the last lookup; once non-null it is returned without querying the package manager
     * again, while a null result makes the next call repeat the whole lookup.
     */
    public static String cachedPackage;

    public static String getPackageNameToUse(Context context) {
        String str = cachedPackage;

        if (str != null) {
            return str;
        } else {
            PackageManager packageManager = context.getPackageManager();

            // A plain web VIEW intent: its default resolution gives the default browser, and all
            // of its handlers are the candidates.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            String packageName = resolveInfo != null ? resolveInfo.activityInfo.packageName : null;

            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            ArrayList<String> arrayList = new ArrayList<>();

            // Keeps only handlers that also resolve the Custom Tabs service action within their
            // own package.
            for (ResolveInfo resolveInfo2 : queryIntentActivities) {
                Intent intent2 = new Intent();
                intent2.setAction("android.support.customtabs.action.CustomTabsService");
                intent2.setPackage(resolveInfo2.activityInfo.packageName);
                if (packageManager.resolveService(intent2, 0) != null) {
                    arrayList.add(resolveInfo2.activityInfo.packageName);
                }
            }

            // No candidate leaves null, a single candidate is used directly, and several
            // candidates go through the default-handler and Chrome-priority checks.
            if (arrayList.isEmpty()) {
                cachedPackage = null;
            } else if (arrayList.size() == 1) {
                cachedPackage = (String) arrayList.get(0);
            } else {
                if (!TextUtils.isEmpty(packageName)) {
                    // A default handler with specific data authorities and paths is not used as the default browser.
                    boolean hasSpecializedHandler = false;
                    try {
                        // Flag 64 is PackageManager.GET_RESOLVED_FILTER, needed so each
                        // ResolveInfo carries the filter inspected below.
                        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
                        if (handlers != null && handlers.size() != 0) {
                            for (ResolveInfo handler : handlers) {
                                IntentFilter filter = handler.filter;
                                // A filter with both data authorities and data paths counts as
                                // specialized, and one such handler anywhere disqualifies the
                                // default choice.
                                if (filter != null && filter.countDataAuthorities() != 0
                                        && filter.countDataPaths() != 0 && handler.activityInfo != null) {
                                    hasSpecializedHandler = true;
                                    break;
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                    }
                    // The default handler wins only when no handler is specialized and it also
                    // supports Custom Tabs; e.g. candidates [com.chrome.beta, X] with default X
                    // give X, while a null default falls through to com.chrome.beta.
                    if (!hasSpecializedHandler && arrayList.contains(packageName)) {
                        cachedPackage = packageName;
                        return cachedPackage;
                    }
                }

                // Chrome channels are tried in this fixed order; if none is present nothing is
                // assigned, and since the cache was null on entry the method returns null.
                if (arrayList.contains("com.android.chrome")) {
                    cachedPackage = "com.android.chrome";
                } else if (arrayList.contains("com.chrome.beta")) {
                    cachedPackage = "com.chrome.beta";
                } else if (arrayList.contains("com.chrome.dev")) {
                    cachedPackage = "com.chrome.dev";
                } else if (arrayList.contains("com.google.android.apps.chrome")) {
                    cachedPackage = "com.google.android.apps.chrome";
                }
            }

            return cachedPackage;

        }
    }
    
    /**
     * Parses serialized bytes and wraps the result in a KeysetHolder. A parse failure becomes
     * "invalid keyset", any key whose material type is 2, 3 or 4 rejects the whole keyset, and an
     * empty keyset is rejected only after that loop.
     */
    @Deprecated
    public static final KeysetHolder parseKeyset(byte[] serialized) throws GeneralSecurityException {
        try {
            if (false) {
                throw (zzggm) null;
            }
            KeysetData keyset = KeysetData.parseFrom(serialized, ProtoRegistry.getEmptyRegistry());
            for (KeyEntry key : keyset.getKeyList()) {
                if (key.getKeyData().getMaterialType() == 2 ||
                    key.getKeyData().getMaterialType() == 3 ||
                    key.getKeyData().getMaterialType() == 4
                ) {
                    throw new GeneralSecurityException("keyset contains secret key material");
                } else continue;
            }
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            } else return new KeysetHolder(keyset);
        } catch (zzggm e) {
            throw new GeneralSecurityException("invalid keyset");
        }
    }
    
    /**
     * The primary flag has priority: when it is true the secondary flag is not read, and DEFAULT
     * is returned only when both are false.
     */
    public static Policy getCurrentPolicy() {
        Flag<Boolean> firstFlag = Flags.primaryPolicy;
        FlagStore store = FlagStore.instance;
        if ( store.values.get(firstFlag).booleanValue() ) {
            return Policies.PRIMARY;
       }
        Flag<Boolean> secondFlag = Flags.secondaryPolicy;
        if ( store.values.get(secondFlag).booleanValue() ) {
            return Policies.SECONDARY;
        } else
            return Policies.DEFAULT;
        
    }
    
    public static void logDebug(String text) {
        // The flag value is cast to Boolean and unboxed, so the text is logged only when the debug
        // flag is true.
        if ((Boolean) SafeBrowsingFlags.debugFlag.get()) {
            LogUtil.debug(text);
        }
    }
}
