/*
 * Request-stack wrapper that can serve some requests from Google Play services assets. A request
 * goes through AssetFetcher only if its method code is 0, its whole URL matches the pattern read
 * from the ad flags, and the services availability check with 13400000 passes. A null result from
 * AssetFetcher, like any failed condition, sends the request on to the wrapped stack.
 */
package unnamed;

import android.content.Context;

import java.util.regex.Pattern;

public final class GmsAssetInterceptor extends InterceptorBase {
    public final Context context;

    public GmsAssetInterceptor(Context context, com.google.android.gms.internal.ads.k1 stack) {
        super(stack);
        this.context = context;
    }

    @Override
    public final Response execute(Request<?> request) {
        // Pattern.matches requires the entire URL to match, not just a substring.
        if (request.method != 0 || !Pattern.matches(FlagManager.instance.reader.get(AdFlags.gmscoreAssetUrlPattern), request.url)) {
            return super.execute(request);
        }
        GmsVersionChecker checker = AdsServices.instance.availability;
        if (!GmsVersionChecker.isAvailable(this.context, 13400000)) {
            return super.execute(request);
        }
        Response response = new AssetFetcher(this.context).execute(request);
        if (response != null) {
            String valueOf = String.valueOf(request.url);
            // Both branches log the same prefix followed by the URL.
            LogUtil.debug(valueOf.length() != 0 ? "Got gmscore asset response: ".concat(valueOf) : new String("Got gmscore asset response: "));
            return response;
        }
        String valueOf2 = String.valueOf(request.url);
        LogUtil.debug(valueOf2.length() != 0 ? "Failed to get gmscore asset response: ".concat(valueOf2) : new String("Failed to get gmscore asset response: "));
        return super.execute(request);
    }
}
