/*
 * Decodes incoming Binder transactions for the native custom-template ad interface and serves each
 * one from the concrete ad, which every case reaches by casting this to CustomTemplateAd, so a
 * subclass of any other type fails at that cast. Each handled code reads its arguments from data,
 * calls into the ad or its AdState, writes the no-exception header and then the result to reply,
 * and returns true. Codes outside 1 through 15 return false. Asset map references are taken under
 * the AdState lock, but the lookups on them run after that lock is released.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public abstract class CustomTemplateAdStub extends BinderStub implements RemoteContextProvider {
    public CustomTemplateAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            // Looks up one image asset by name; a name with no entry yields null, which is passed
            // to writeInterface.
            case 2: {
                String key = data.readString();
                AdState adState = ((CustomTemplateAd) this).adState;
                IndexedMap<String, ImageTile> imageAssets;
                synchronized (adState) {
                    imageAssets = adState.imageAssets;
                }
                ITileInfo image = imageAssets.getOrDefault(key, null);
                // The no-exception header is written before any payload, because the caller reads
                // the exception status first and only then the result.
                reply.writeNoException();
                ParcelCreators.writeInterface(reply, image);
                return true;
            }
            case 3: {
                CustomTemplateAd ad = (CustomTemplateAd) this;
                IndexedMap<String, ImageTile> imageAssets;
                synchronized (ad.adState) {
                    imageAssets = ad.adState.imageAssets;
                }
                IndexedMap<String, String> textAssets;
                synchronized (ad.adState) {
                    textAssets = ad.adState.textAssets;
                }
                // The array holds both maps, with image names first and text names after them; for
                // example 2 images and 3 texts give a 5-element list, images at positions 0 and 1
                // and texts at 2 to 4.
                String[] names = new String[imageAssets.size + textAssets.size];
                int imageIndex = 0;
                int position = 0;
                while (imageIndex < imageAssets.size) {
                    names[position] = imageAssets.keyAt(imageIndex);
                    imageIndex++;
                    position++;
                }
                int textIndex = 0;
                while (textIndex < textAssets.size) {
                    names[position] = textAssets.keyAt(textIndex);
                    textIndex++;
                    position++;
                }
                List nameList = Arrays.asList(names);
                reply.writeNoException();
                reply.writeStringList(nameList);
                return true;
            }
            case 4: {
                String templateId = ((CustomTemplateAd) this).adState.getTemplateId();
                reply.writeNoException();
                reply.writeString(templateId);
                return true;
            }
            case 5: {
                CustomTemplateAd ad = (CustomTemplateAd) this;
                // The argument string read from the parcel is handed to performClick; nothing is
                // written back but the header.
                ad.performClick(data.readString());
                reply.writeNoException();
                return true;
            }
            case 6: {
                ((CustomTemplateAd) this).recordImpression();
                reply.writeNoException();
                return true;
            }
            case 7: {
                MediaControl mediaControl = ((CustomTemplateAd) this).adState.getMediaControl();
                reply.writeNoException();
                ParcelCreators.writeInterface(reply, mediaControl);
                return true;
            }
            // Releases the wrapper if one is present, then clears both references, so later code
            // 12 treats the wrapper as absent and code 14 skips attaching a view.
            case 8: {
                CustomTemplateAd ad = (CustomTemplateAd) this;
                AdWrapper adWrapper = ad.adWrapper;
                if (adWrapper != null) {
                    adWrapper.release();
                }
                ad.adWrapper = null;
                ad.adSource = null;
                reply.writeNoException();
                return true;
            }
            case 9: {
                Context context = ((CustomTemplateAd) this).context;
                // The context is wrapped so it can be sent across the binder as an interface.
                ObjectWrapper objectWrapper = new ObjectWrapper<>(context);
                reply.writeNoException();
                ParcelCreators.writeInterface(reply, objectWrapper);
                return true;
            }
            case 10: {
                WrappedObject wrapped = WrappedObject.Stub.asInterface(data.readStrongBinder());
                // The boolean result of registerView is sent as an int, 1 for true and 0 for
                // false.
                int registered = ((CustomTemplateAd) this).registerView(wrapped) ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelCreators.classLoader;
                reply.writeInt(registered);
                return true;
            }
            case 11: {
                // Always replies with a null interface, whatever the ad's state.
                reply.writeNoException();
                ParcelCreators.writeInterface(reply, null);
                return true;
            }
            case 12: {
                // Replies 1 only when the wrapper is absent or its config is enabled, an event
                // target exists and no session is active yet; otherwise 0.
                boolean canStart = false;
                CustomTemplateAd ad = (CustomTemplateAd) this;
                AdWrapper adWrapper = ad.adWrapper;
                if (adWrapper == null || adWrapper.config.isEnabled()) {
                    if (ad.adState.getEventTarget() != null && ad.adState.getActiveSession() == null) {
                        canStart = true;
                    }
                }
                reply.writeNoException();
                ClassLoader classLoader = ParcelCreators.classLoader;
                reply.writeInt(canStart ? 1 : 0);
                return true;
            }
            case 13: {
                int started = 0;
                CustomTemplateAd ad = (CustomTemplateAd) this;
                // With an OMID session present, the session is started through the shared registry
                // and the event target, if any, gets an onSdkLoaded event with an empty parameter
                // map, replying 1; without one it logs and replies 0.
                WrappedObject session = ad.adState.getOmidSession();
                if (session != null) {
                    ServiceRegistry.instance.omidManager.startSession(session);
                    if (ad.adState.getEventTarget() != null) {
                        ad.adState.getEventTarget().sendEvent("onSdkLoaded", new ParamMap<>());
                    }
                    started = 1;
                } else {
                    LogUtil.i("Trying to start OMID session before creation.");
                }
                reply.writeNoException();
                ClassLoader classLoader = ParcelCreators.classLoader;
                reply.writeInt(started);
                return true;
            }
            case 14: {
                WrappedObject wrapped = WrappedObject.Stub.asInterface(data.readStrongBinder());
                CustomTemplateAd ad = (CustomTemplateAd) this;
                // The view is attached only when the unwrapped object is a View, an OMID session
                // exists and the wrapper has not been cleared by code 8; otherwise the call still
                // replies normally without doing anything.
                Object unwrapped = ObjectWrapper.unwrap(wrapped);
                if ((unwrapped instanceof View) && ad.adState.getOmidSession() != null) {
                    AdWrapper adWrapper = ad.adWrapper;
                    if (adWrapper != null) {
                        adWrapper.attachView((View) unwrapped);
                    }
                }
                reply.writeNoException();
                return true;
            }
            case 15: {
                ((CustomTemplateAd) this).recordCustomGesture();
                reply.writeNoException();
                return true;
            }
            // Text counterpart of code 2: a missing name writes a null string.
            case 1: {
                String key = data.readString();
                AdState adState = ((CustomTemplateAd) this).adState;
                IndexedMap<String, String> textAssets;
                synchronized (adState) {
                    textAssets = adState.textAssets;
                }
                String text = textAssets.getOrDefault(key, null);
                reply.writeNoException();
                reply.writeString(text);
                return true;
            }
            default:
                return false;
        }
    }
}
