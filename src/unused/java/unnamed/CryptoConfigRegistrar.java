/*
 * Registers key managers with KeyRegistry when the class is first initialized. OptionalKeyManager
 * is added only when KeyRegistryPolicy does not report restriction. A GeneralSecurityException
 * becomes an ExceptionInInitializerError, so the class fails to load.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class CryptoConfigRegistrar {
    static {
        DefaultKeyManager keyManager = new DefaultKeyManager();
        int code = KeyConfig.code;

        try {
            registerAll();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAll() throws GeneralSecurityException {
        KeyRegistry.register(new AeadKeyTypeManager());
        KeyRegistry.registerManager(new DefaultKeyManager(), true);
        if (!KeyRegistryPolicy.isRestricted()) {
            KeyRegistry.registerManager(new OptionalKeyManager(), true);
        }

    }
}
