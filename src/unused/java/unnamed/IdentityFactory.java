/*
 * Builds an IdentityComponent from the container's set of LibraryVersion entries and a
 * process-wide IdentityHolder, which it creates the first time it is needed.
 */
package unnamed;

import java.util.Set;

public final class IdentityFactory implements ComponentFactory {
    public static final IdentityFactory INSTANCE = new IdentityFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set set = ((RestrictedContainer) container).setOf(LibraryVersion.class);
        IdentityHolder holder = IdentityHolder.instance;
        // lazily creates the shared holder
        if (holder == null) {
            // The holder is read again inside the lock so that two threads passing the first null
            // check create only one IdentityHolder.
            synchronized (IdentityHolder.class) {
                holder = IdentityHolder.instance;
                if (holder == null) {
                    holder = new IdentityHolder();
                    IdentityHolder.instance = holder;
                }
            }
        }
        return new IdentityComponent(set, holder);
    }
}
