package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * The XChaCha20 cipher: like ChaCha20 but with 24-byte instead of 12-byte nonces.
 */
public final class XChaCha20Cipher extends com.google.android.gms.internal.ads.m8 {
  public XChaCha20Cipher(byte[] bytes, int i) throws InvalidKeyException {
    super(bytes, i);
  }

  /**
   * Returns the nonce size in bytes, 24.
   */
  @Override
  public final int c() {
    return 24;
  }

  /**
   * Derives a subkey from the key and the first 16 bytes of the nonce, then builds the
   * ChaCha20 state from that subkey, the initial counter and the last 8 bytes of the nonce.
   */
  @Override
  public final int[] b(int[] nonce, int initialCounter)
      throws IllegalArgumentException {
    // The nonce is in 32-bit words, so 6 words make 24 bytes; for example, 4 words are reported as
    // a 128-bit nonce.
    if (nonce.length != 6) {
      throw new IllegalArgumentException(
          String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", 32 * nonce.length));
    } else {

      int[] finalState = new int[16];
      int[] duplicateKey = new int[16];

      com.google.android.gms.internal.ads.m8.f(duplicateKey, a);
      // Nonce words 0 to 3 (the first 16 bytes) go into state words 12 to 15.
      System.arraycopy(nonce, 0, duplicateKey, 12, 4);
      com.google.android.gms.internal.ads.m8.g(duplicateKey);
      // Moves words 12 to 15 into words 4 to 7, so the first 8 words hold the subkey.
      System.arraycopy(duplicateKey, 12, duplicateKey, 4, 4);

      com.google.android.gms.internal.ads.m8.f(finalState, Arrays.copyOf(duplicateKey, 8));
      finalState[12] = initialCounter;
      // Word 13 is always zero; words 14 and 15 take the last two nonce words.
      finalState[13] = 0;
      finalState[14] = nonce[4];
      finalState[15] = nonce[5];

      return finalState;
    }
  }
}
