package unnamed;

/**
 * Stand-in for the ads SDK's banner events; the stand-in loader never fires them.
 */
public interface BannerListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad();

    void onAdImpression();

    void onAdLoaded(BannerView adView);

    void onAdOpened();
}
