package com.google.android.gms.internal.ads;

import android.content.Context;

import unnamed.InitStatusProvider;

/**
 * Stand-in for the Google Mobile Ads SDK's start-up manager, with only what RapidevApp's start-up
 * touches. No ad SDK runs here and no ad is ever served.
 */
public final class c0 {
    private static final c0 instance = new c0();
    public final Object b = new Object();
    public boolean d_3;
    public boolean e;
    public AdsService c;
    public final Object f = new Object();
    public InitStatusProvider g;

    public static c0 a() {
        return instance;
    }

    public void c(Context context) {
        c = new AdsService();
    }

    /** The SDK version string. */
    public String b() {
        return "0.0.0";
    }

    /** The SDK service: starting it and handing it callbacks does nothing here. */
    public static final class AdsService {
        public void l1(Object initCallback) {
        }

        public void b() {
        }

        public void I0(String adUnit, Object wrapper) {
        }
    }
}
