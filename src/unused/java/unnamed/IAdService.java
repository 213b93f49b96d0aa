/*
 * Binder interface whose methods each take an ObjectWrapper first, and all but getAdOptions also
 * take a clientVersion. The four AdManager methods build an ad for an AdSizeSpec and ad unit id.
 * The others return options, mediation info, signals, configuration or a response service.
 */
package unnamed;

import android.os.IInterface;

public interface IAdService extends IInterface {
    AdOptions getAdOptions(ObjectWrapper wrapper);

    MediationInfo getMediationInfo(ObjectWrapper wrapper, int clientVersion);

    AdsService getAdResponse(ObjectWrapper wrapper, String adUnitId, AdapterCreator adapterCreator, int clientVersion);

    AdSignals getAdSignals(ObjectWrapper wrapper, AdapterCreator adapterCreator, int clientVersion);

    AdManager createBannerAd(ObjectWrapper wrapper, AdSizeSpec adSize, String adUnitId, int clientVersion);

    AdManager createAdInstance(ObjectWrapper wrapper, AdSizeSpec adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion);

    AdConfiguration getAdConfiguration(ObjectWrapper wrapper, AdapterCreator adapterCreator, int clientVersion);

    AdManager createInterstitialAd(ObjectWrapper wrapper, AdSizeSpec adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion);

    AdManager createRewardedAd(ObjectWrapper wrapper, AdSizeSpec adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion);
}
