/*
 * Gives each thread its own AES/GCM/NoPadding Cipher, created lazily on that thread's first get; a
 * lookup failure becomes IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class AesGcmCipherHolder extends ThreadLocal<Cipher> {

    @Override
    public final Cipher initialValue() {
        try {
            return (Cipher) CryptoEngineFactory.CIPHER.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
