/*
 * Bundles six small callbacks into one ValueTransform: each constructor records a kind code and a
 * target, and apply switches on that code and casts both target and arg to the types that case
 * expects. An arg of the wrong type fails with ClassCastException. The cases store a newly built
 * object on the target, persist fetched flag values, prepare a web view, read the Android ID, pass
 * on an attestation error and store a signal result.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.Objects;

import org.json.JSONObject;

public final class ActionFunction implements ValueTransform {
    /**
     * Fixed per constructor, so each instance only ever runs one case; the codes don't follow
     * constructor order, since DeviceIdSignalSource gets 3 and AttestationSignalSource gets 4.
     */
    public final int kind;
    public final Object target;

    public ActionFunction(com.google.android.gms.internal.ads.q3 target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionFunction(AdsFlagSync target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionFunction(ResultWebViewLoader target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionFunction(AttestationSignalSource target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionFunction(DeviceIdSignalSource target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionFunction(SignalCollector target) {
        this.kind = 5;
        this.target = target;
    }

    @Override
    public final Object apply(final Object arg) {
        switch (this.kind) {
            case 0: {
                final com.google.android.gms.internal.ads.e1 config = (com.google.android.gms.internal.ads.e1) arg;
                // The assignment expression both stores the new n4 in the target's u field and
                // returns that same object.
                return ((com.google.android.gms.internal.ads.q3) this.target).u = new com.google.android.gms.internal.ads.n4(config, new AdConfigWrapper(config.z));
            }

            case 1: {
                AdsFlagSync flagSync = (AdsFlagSync) this.target;
                JSONObject json = (JSONObject) arg;
                Context context = flagSync.context;
                AdsFlag<String> stringFlag = AdsFlagDefinitions.STRING_FLAG;
                AdsFlagRegistry registry = AdsFlagRegistry.INSTANCE;
                AdsFlagValueReader valueReader = registry.valueReader;
                // Mode 0 is Context.MODE_PRIVATE; the flag values and the raw JSON go into this
                // one editor, so the single commit below writes them together.
                SharedPreferences.Editor editor = context.getSharedPreferences("google_ads_flags", 0).edit();
                AdsFlagList flagList = registry.flagList;
                com.google.android.gms.internal.ads.j<Boolean> booleanFlag = AdsBooleanFlags.DEFAULT_FLAG;
                // Only flags read from the server configuration are written back.
                for (AdsFlag flag : flagList.flags) {
                    if (flag.source == 1) {
                        flag.write(editor, flag.read(json));
                    }
                }
                // Only the saved copy of the raw configuration depends on json being non-null;
                // when it is null a warning is logged instead.
                if (json != null) {
                    editor.putString("flag_configuration", json.toString());
                } else {
                    AdsLog.warn("Flag Json is null.");
                }
                AdsFlagValueReader currentReader = AdsFlagRegistry.INSTANCE.valueReader;
                // commit writes synchronously, so the flags are stored before the update time is
                // recorded; the timestamp then goes to flagSync.preferences through the
                // asynchronous apply.
                editor.commit();
                flagSync.preferences.edit().putLong("js_last_update", AdsRuntime.INSTANCE.clock.currentTimeMillis()).apply();
                // This case has only side effects, so it returns null.
                return null;
            }

            case 2: {
                ResultWebViewLoader loader = (ResultWebViewLoader) this.target;
                com.google.android.gms.internal.ads.y1 webView = (com.google.android.gms.internal.ads.y1) arg;
                // The "/result" handler is registered before the bridge is set up, and the same
                // web view is returned at the end so the caller keeps working with it.
                webView.y0("/result", loader.resultHandler);
                ProtocolBridge bridge = webView.P();
                AdEventListener listener = loader.adListener;
                // The loader's single adListener fills four listener positions in the call below,
                // alongside a new a built from the loader's context, the three trackers and the
                // request monitor.
                com.google.android.gms.ads.internal.a adsInternal = new com.google.android.gms.ads.internal.a(loader.context, null);
                AdEventTracker eventTracker = loader.eventTracker;
                AdImpressionTracker impressionTracker = loader.impressionTracker;
                AdClickTracker clickTracker = loader.clickTracker;
                AdRequestMonitor requestMonitor = loader.requestMonitor;
                ((com.google.android.gms.internal.ads.z1) bridge)
                        .d(null, listener, listener, listener, listener, false, null, adsInternal, null, null, eventTracker, impressionTracker, clickTracker, requestMonitor, null, null);
                return webView;
            }

            case 3: {
                DeviceIdSignalSource signalSource = (DeviceIdSignalSource) this.target;
                Throwable error = (Throwable) arg;
                Objects.requireNonNull(signalSource);
                AdsClientUtil util = AdsClientEnvironment.INSTANCE.util;
                ContentResolver contentResolver = signalSource.context.getContentResolver();
                // Without a content resolver the ID is null rather than an error; the first
                // DeviceIdentifiers value is null in this case.
                String androidId = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
                return new DeviceIdentifiers(null, androidId);
            }

            case 4: {
                AttestationSignalSource signalSource = (AttestationSignalSource) this.target;
                Exception error = (Exception) arg;
                com.google.android.gms.internal.ads.m1 component = (com.google.android.gms.internal.ads.m1) signalSource.component;
                // Passes the exception on with the label "AttestationTokenSignal", reaching the
                // receiver through the component's e and f fields; the case returns null.
                com.google.android.gms.internal.ads.b1.d(component.e, component.f).a(error, "AttestationTokenSignal");
                return null;
            }

            // Reached by kind 5 and by any code not matched above; it stores arg as the
            // collector's result and returns the collector itself.
            default: {
                SignalCollector collector = (SignalCollector) this.target;
                collector.result = (SignalResult) arg;
                return collector;
            }
        }
    }
}
