/*
 * Holds one connection object, passed in at construction, behind the interface it implements,
 * adding no behaviour of its own.
 */
package unnamed;

public final class ClientHolder implements com.google.android.gms.common.internal.a.e {
    public final com.google.android.gms.common.api.internal.d connection;

    public ClientHolder(com.google.android.gms.common.api.internal.d connection) {
        this.connection = connection;
    }
}
