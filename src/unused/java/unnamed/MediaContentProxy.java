/*
 * Binder proxy for the IMediaContent descriptor. getMediaContent sends transaction code 4 with a
 * request from obtainRequest and converts the reply into an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;

public final class MediaContentProxy extends BinderProxy implements IMediaContent {
    public MediaContentProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IMediaContent", 0);
    }

    @Override
    public final ObjectWrapper getMediaContent() {
        return ObjectWrapperStub.asInterface(this.transact(4, this.obtainRequest()));
    }
}
