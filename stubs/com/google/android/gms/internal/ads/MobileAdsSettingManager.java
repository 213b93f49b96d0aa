package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import unnamed.InitStatusProvider;

/**
 * Stand-in for the Google Mobile Ads SDK's start-up manager, with only what RapidevApp's start-up
 * touches. No ad SDK runs here and no ad is ever served.
 */
public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();
    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsService service;
    public InitStatusProvider initStatus;

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public void connect(Context context) {
        service = new AdsService();
    }

    /** The SDK version string. */
    public String getVersionString() {
        return "0.0.0";
    }

    /** The SDK service: starting it and handing it callbacks does nothing here. */
    public static final class AdsService {
        public void addInitListener(Object initCallback) throws RemoteException {
        }

        public void initialize() throws RemoteException {
        }

        public void configure(String adUnit, Object wrapper) throws RemoteException {
        }
    }
}
