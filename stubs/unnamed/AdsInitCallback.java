package unnamed;

/**
 * Stand-in for the ads SDK's initialization callback; the stand-in SDK never calls it.
 */
public final class AdsInitCallback {
}
