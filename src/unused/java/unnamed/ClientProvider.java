/*
 * Provider whose get builds a new DefaultClient on every call from the stored context, a value
 * taken from the app object, and a ClientComponent looked up through the app.
 */
package unnamed;

import android.content.Context;

public final class ClientProvider implements InstanceProvider {
    public final com.google.firebase.a app;
    public final Context context;

    public ClientProvider(com.google.firebase.a firebaseApp, Context ctx) {
        this.app = firebaseApp;
        this.context = ctx;
    }

    @Override
    public final Object get() {
        com.google.firebase.a app1 = app;
        Context context1 = this.context;
        return new DefaultClient(context1, app1.c(), app1.d_3.a(ClientComponent.class));
    }
}
