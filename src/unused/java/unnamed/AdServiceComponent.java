/*
 * Builds a graph of ad providers from two parent components and three modules, then serves
 * emitters and a native ad delegate from it. The constructor assigns every final field in
 * dependency order, because each step reads providers that earlier steps built. Listeners are
 * grouped by event kind into k14 collections, each made from a list of single providers and a list
 * of set providers, and each group is handed to the constructor of one emitter provider. The
 * overridden methods only read the finished providers: a() the load emitter, g() and h() ten
 * emitters packed into a new x53 or r53, and i() the native ad delegate.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AdServiceComponent extends du2 {
    /**
     * Both parent components are kept because the constructor reads many of their fields, and g()
     * and h() read appComponent.S2 again later.
     */
    public final bh2 rootComponent;
    public final eg2 appComponent;
    public final com.google.android.gms.internal.ads.k1 listenerModule;
    public final m14<uc3> requestInfoProvider;
    public final m14 requestContextProvider;
    public final m14<tr2<xn2>> loadListener;
    public final m14<Set<tr2<xn2>>> loadListeners;
    public final m14<ao2> loadEmitter;
    public final m14<com.google.android.gms.internal.ads.o2> internalListenerProvider;
    public final m14<tr2<hn2>> internalClickListener;
    public final m14<md3> requestParamsProvider;
    public final m14<jd3> requestTargetingProvider;
    public final m14<ud3> requestStateProvider;
    public final m14<View> adViewProvider;
    public final m14<com.google.android.gms.internal.ads.f2> adLoaderProvider;
    public final m14<tr2<hn2>> loaderClickListener;
    public final m14<Set<tr2<hn2>>> clickListeners;
    public final m14<ho2> clickEmitter;
    public final m14<gy2> signalCollectorProvider;
    public final m14<b23> signalSourceProvider;
    public final m14<tr2<bo1>> signalImpressionListener;
    public final m14<tr2<bo1>> internalImpressionListener;
    public final m14<tr2<bo1>> loaderImpressionListener;
    public final m14<Set<tr2<bo1>>> impressionListeners;
    public final m14<gn2> impressionEmitter;
    public final m14<tr2<wn2>> signalAdEventListener;
    public final m14<tr2<wn2>> internalAdEventListener;
    public final m14<tr2<com.google.android.gms.internal.ads.m2>> internalVideoListener;
    public final m14<com.google.android.gms.internal.ads.w3> videoControllerProvider;
    public final m14<tr2<com.google.android.gms.internal.ads.m2>> controllerVideoListener;
    public final m14<Set<tr2<com.google.android.gms.internal.ads.m2>>> videoListeners;
    public final m14<bp2> videoEmitter;
    public final m14<tr2<wn2>> videoAdEventListener;
    public final m14<tr2<wn2>> loaderAdEventListener;
    public final m14<Set<tr2<wn2>>> adEventListeners;
    public final m14<vn2> adEventEmitter;
    public final m14<zr2> appEventHandlerProvider;
    public final m14<tr2<zr2>> appEventListener;
    public final m14<Set<tr2<zr2>>> appEventListeners;
    public final m14<yr2> appEventEmitter;
    public final m14<tr2<wr2>> internalMetadataListener;
    public final m14<Set<tr2<wr2>>> metadataListeners;
    public final m14<vr2> metadataEmitter;
    public final m14<tr2<lo2>> rewardListener;
    public final m14<tr2<lo2>> loaderRewardListener;
    public final m14<Set<tr2<lo2>>> rewardListeners;
    public final m14<ko2> rewardEmitter;
    public final m14<ll2> clickRelayProvider;
    public final m14<tr2<lf4>> clickRelayListener;
    public final m14<tr2<lf4>> internalRelayListener;
    public final m14<Set<tr2<lf4>>> relayListeners;
    public final m14<ap2> relayEmitter;
    public final m14<bu2> viewConfigProvider;
    public final m14<yw2> viewStateProvider;
    public final m14<tr2<com.google.android.gms.ads.c.a>> publicEventListener;
    public final m14<Set<tr2<com.google.android.gms.ads.c.a>>> publicEventListeners;
    public final m14<com.google.android.gms.internal.ads.r2> publicEventEmitter;
    public final m14<tr2<iq2>> signalOverlayListener;
    public final m14<Set<tr2<iq2>>> overlayListeners;
    public final m14<hq2> overlayEmitter;
    public final m14<tr2<tn2>> internalFailureListener;
    public final m14<tr2<tn2>> loaderFailureListener;
    public final m14<Set<tr2<tn2>>> failureListeners;
    public final m14<qn2> failureEmitter;
    public final m14<tr2<ln2>> signalTimeoutListener;
    public final m14<Set<tr2<ln2>>> timeoutListeners;
    public final m14<rn2> timeoutEmitter;
    public final m14<String> adUnitIdProvider;
    public final m14<cn2> requestDescriptorProvider;
    public final m14<Set<tr2<oo2>>> adapterListeners;
    public final m14<mo2> adapterEmitter;
    public final m14<jp1> adConfigurationProvider;
    public final m14<n22> nativeOptionsProvider;
    public final m14<o22> nativeMediaOptionsProvider;
    public final m14<r22> nativeRequestProvider;
    public final m14<com.google.android.gms.internal.ads.z2> nativeLoaderProvider;
    public final m14<hu2> nativeLoadTaskProvider;
    public final m14<gu2> nativeRendererProvider;
    public final m14<uu2> nativeAssetProvider;
    public final m14<zu2> nativeImageProvider;
    public final m14<tt2> nativeViewBinderProvider;
    public final m14<au2> nativeViewHolderProvider;
    public final m14<ou2> nativeAdBuilderProvider;
    public final m14<yt2> nativeAdDelegate;
    public final m14<hw2> nativeClickHandlerProvider;
    public final m14<gw2> nativeImpressionHandlerProvider;
    public final m14<jw2> nativeEventHandlerProvider;
    public final m14<fw2> nativeMediaHandlerProvider;
    public final m14<iw2> nativeViewRendererProvider;
    public final m14<v82> nativeWebViewProvider;

    // Scoped providers are wrapped in a14 unless they already are one.
    public AdServiceComponent(bh2 rootComponent, eg2 appComponent, jf2 requestModule, uk2 viewModule, cv2 cvModule) {
        // The three module parameters are used only inside the constructor and are not stored.
        this.rootComponent = rootComponent;
        this.appComponent = appComponent;
        // Created here rather than injected, and shared by the load listener, the reward listener
        // and the click relay listener (pf2 and two vl2 calls).
        this.listenerModule = new com.google.android.gms.internal.ads.k1(2);
        // Built first because the request context, request state, ad loader, signal, video, app
        // event, descriptor, ad configuration, native loader and renderer providers all read it.
        this.requestInfoProvider = new fl2(requestModule);
        q21 requestContextFactory = new q21(appComponent.d0, this.requestInfoProvider, rootComponent.p0, 18);
        Object scopeMarker = a14.c;
        // The request context is shared by the load listener and the reward listener, so both see
        // the same provider.
        this.requestContextProvider = (Object) requestContextFactory instanceof a14 ? requestContextFactory : new a14<>(requestContextFactory);

        m14 factory = new pf2(this.listenerModule, this.requestContextProvider);
        this.loadListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        int setMarker = k14.c;
        ArrayList loadList = new ArrayList<>(1);
        ArrayList loadSetList = new ArrayList<>(2);
        loadSetList.add(appComponent.s2);
        loadSetList.add(appComponent.t2);
        loadList.add(this.loadListener);
        // The load group holds one local listener and two app component set providers, matching
        // capacities 1 and 2; its emitter is what a() returns.
        this.loadListeners = new k14<>(loadList, loadSetList);
        factory = new jh2(this.loadListeners, 9);
        this.loadEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        uh2 internalSource = bq2.a;
        // This provider feeds the internal click, impression, ad event, video, metadata, relay and
        // failure listeners and the ad configuration. Several of these use the same factory class
        // with a different last argument, such as j92 with 4 here and 5 for the relay listener.
        this.internalListenerProvider = (Object) internalSource instanceof a14 ? (m14<com.google.android.gms.internal.ads.o2>) (m14) internalSource : new a14<>(internalSource);
        factory = new j92(this.internalListenerProvider, rootComponent.q, 4);
        this.internalClickListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        // Request params and targeting come straight from requestModule and are stored without the
        // a14 check.
        this.requestParamsProvider = new il2(requestModule);
        this.requestTargetingProvider = new hl2(requestModule);
        factory = new pi2(rootComponent.R, rootComponent.S, this.requestInfoProvider, this.requestTargetingProvider, 28);
        this.requestStateProvider = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.adViewProvider = (m14<View>) (m14) new x01(viewModule);

        uh2 directExecutor = df3.a;
        // The ad loader takes thirteen arguments, mixing root and app component fields with the
        // request providers. It is then shared by five listeners: the loader click, impression, ad
        // event, reward and failure ones.
        factory = new ki2(appComponent.d, directExecutor, rootComponent.q, rootComponent.o, this.requestParamsProvider, this.requestInfoProvider, appComponent.C1, this.requestStateProvider, this.adViewProvider, rootComponent.P, appComponent.R1, rootComponent.k0, 0);
        this.adLoaderProvider = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.loaderClickListener = (m14<tr2<hn2>>) (m14) new of2(this.adLoaderProvider, directExecutor, 3);
        // Capacities match the adds: three single click listeners (one from the app component,
        // then the internal and loader ones) and two set providers.
        ArrayList clickList = new ArrayList<>(3);
        ArrayList clickSetList = new ArrayList<>(2);
        clickList.add(appComponent.u2);
        clickSetList.add(appComponent.v2);
        clickSetList.add(appComponent.w2);
        clickList.add(this.internalClickListener);
        clickList.add(this.loaderClickListener);
        this.clickListeners = new k14<>(clickList, clickSetList);
        // The relay group below reads this click emitter, so the click group has to be finished
        // before it.
        factory = new ih2(this.clickListeners, 10);
        this.clickEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        factory = new ww2(appComponent.d, rootComponent.j0, rootComponent.T, this.requestParamsProvider, this.requestInfoProvider, rootComponent.R, 1);
        // Collector and source are built once and shared by four q21 listeners, for impression, ad
        // event, overlay and timeout, which differ only in their last argument (15, 16, 14, 13).
        this.signalCollectorProvider = !(factory instanceof a14) ? new a14<>(factory) : factory;
        rw2 signalSource = new rw2(appComponent.d, rootComponent.j0, this.requestParamsProvider, this.requestInfoProvider, rootComponent.R, rootComponent.p, appComponent.k, 2);
        this.signalSourceProvider = (Object) signalSource instanceof a14 ? (m14<b23>) (m14) signalSource : new a14<>(signalSource);

        factory = new q21(this.signalCollectorProvider, directExecutor, this.signalSourceProvider, 15);
        this.signalImpressionListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        factory = new of2(this.internalListenerProvider, rootComponent.q, 4);
        this.internalImpressionListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.loaderImpressionListener = (m14<tr2<bo1>>) (m14) new tf2(this.adLoaderProvider, directExecutor, 2);
        // Five single impression listeners, two from the app component and then the signal,
        // internal and loader ones, plus two set providers.
        ArrayList impressionList = new ArrayList<>(5);
        ArrayList impressionSetList = new ArrayList<>(2);
        impressionList.add(appComponent.x2);
        impressionList.add(appComponent.y2);
        impressionSetList.add(appComponent.z2);
        impressionSetList.add(appComponent.A2);
        impressionList.add(this.signalImpressionListener);
        impressionList.add(this.internalImpressionListener);
        impressionList.add(this.loaderImpressionListener);
        this.impressionListeners = new k14<>(impressionList, impressionSetList);
        factory = new ih2(this.impressionListeners, 9);
        this.impressionEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        factory = new q21(this.signalCollectorProvider, directExecutor, this.signalSourceProvider, 16);
        this.signalAdEventListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        factory = new tf2(this.internalListenerProvider, rootComponent.q, 4);
        this.internalAdEventListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        factory = new tf2(this.internalListenerProvider, rootComponent.q, 5);
        this.internalVideoListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        factory = ju2.a;
        // The video controller provider is read by the controller video listener and again by the
        // final native factory.
        this.videoControllerProvider = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.controllerVideoListener = (m14<tr2<com.google.android.gms.internal.ads.m2>>) (m14) new j92(this.videoControllerProvider, directExecutor, 8);
        ArrayList videoList = new ArrayList<>(2);
        ArrayList videoSetList = new ArrayList<>(1);
        videoSetList.add(appComponent.F2);
        videoList.add(this.internalVideoListener);
        videoList.add(this.controllerVideoListener);
        this.videoListeners = new k14<>(videoList, videoSetList);
        factory = new ql2(this.videoListeners, this.requestInfoProvider, 3);
        // The video emitter must exist before the ad event group, because videoAdEventListener
        // wraps it and joins that group.
        this.videoEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.videoAdEventListener = (m14<tr2<wn2>>) (m14) new of2(this.videoEmitter, directExecutor, 2);
        this.loaderAdEventListener = (m14<tr2<wn2>>) (m14) new ql2(this.adLoaderProvider, directExecutor, 1);
        // Six single ad event listeners in this order: two from the app component, then signal,
        // internal, video and loader, plus two set providers.
        ArrayList adEventList = new ArrayList<>(6);
        ArrayList adEventSetList = new ArrayList<>(2);
        adEventList.add(appComponent.B2);
        adEventList.add(appComponent.C2);
        adEventSetList.add(appComponent.D2);
        adEventSetList.add(appComponent.E2);
        adEventList.add(this.signalAdEventListener);
        adEventList.add(this.internalAdEventListener);
        adEventList.add(this.videoAdEventListener);
        adEventList.add(this.loaderAdEventListener);
        this.adEventListeners = new k14<>(adEventList, adEventSetList);
        factory = new jh2(this.adEventListeners, 8);
        this.adEventEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        factory = new j92(this.requestInfoProvider, rootComponent.S, 6);
        // The app event handler reads the request info and root component field S; one listener
        // wraps it, alongside one app component set provider.
        this.appEventHandlerProvider = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.appEventListener = new ql2(this.appEventHandlerProvider, directExecutor, 0);
        ArrayList appEventList = new ArrayList<>(1);
        ArrayList appEventSetList = new ArrayList<>(1);
        appEventSetList.add(appComponent.G2);
        appEventList.add(this.appEventListener);
        this.appEventListeners = new k14<>(appEventList, appEventSetList);
        factory = new jh2(this.appEventListeners, 14);
        this.appEventEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        factory = new of2(this.internalListenerProvider, rootComponent.q, 6);
        this.internalMetadataListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        // One internal listener and one set provider; the metadata emitter is read by g(), h() and
        // the native loader.
        ArrayList metadataList = new ArrayList<>(1);
        ArrayList metadataSetList = new ArrayList<>(1);
        metadataSetList.add(appComponent.H2);
        metadataList.add(this.internalMetadataListener);
        this.metadataListeners = new k14<>(metadataList, metadataSetList);
        factory = new ih2(this.metadataListeners, 16);
        this.metadataEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        factory = new vl2(this.listenerModule, this.requestContextProvider, 1);
        this.rewardListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.loaderRewardListener = (m14<tr2<lo2>>) (m14) new tf2(this.adLoaderProvider, directExecutor, 3);
        // The reward group is the largest, with nine providers: four single ones from the app
        // component, the local and loader reward listeners, and three set providers, matching
        // capacities 6 and 3.
        ArrayList rewardList = new ArrayList<>(6);
        ArrayList rewardSetList = new ArrayList<>(3);
        rewardList.add(appComponent.I2);
        rewardList.add(appComponent.J2);
        rewardList.add(appComponent.K2);
        rewardSetList.add(appComponent.L2);
        rewardSetList.add(appComponent.M2);
        rewardSetList.add(appComponent.N2);
        rewardList.add(appComponent.O2);
        rewardList.add(this.rewardListener);
        rewardList.add(this.loaderRewardListener);
        this.rewardListeners = new k14<>(rewardList, rewardSetList);
        jh2 rewardFactory = new jh2(this.rewardListeners, 10);
        // The ad configuration, g() and h() all read the reward emitter.
        this.rewardEmitter = (Object) rewardFactory instanceof a14 ? (m14<ko2>) (m14) rewardFactory : new a14<>(rewardFactory);

        factory = new ih2(this.clickEmitter, 8);
        // Built from the finished click emitter, which is why relay wiring follows the click
        // group.
        this.clickRelayProvider = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.clickRelayListener = new vl2(this.listenerModule, this.clickRelayProvider, 0);
        factory = new j92(this.internalListenerProvider, this.rootComponent.q, 5);
        this.internalRelayListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        ArrayList relayList = new ArrayList<>(2);
        ArrayList relaySetList = new ArrayList<>(1);
        relaySetList.add(this.appComponent.T2);
        relayList.add(this.clickRelayListener);
        relayList.add(this.internalRelayListener);
        this.relayListeners = new k14<>(relayList, relaySetList);
        factory = new jh2(this.relayListeners, 12);
        this.relayEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        // viewConfigProvider from viewModule is reused by the view state, native view binder, ad
        // builder, the five native handlers and the final native factory.
        this.viewConfigProvider = new nu2(viewModule);
        this.viewStateProvider = new zw2(this.viewConfigProvider);
        // The only listener built from cvModule; it joins one app component set provider.
        this.publicEventListener = new gv2(cvModule, this.viewStateProvider, this.rootComponent.q);
        ArrayList publicList = new ArrayList<>(1);
        ArrayList publicSetList = new ArrayList<>(1);
        publicSetList.add(this.appComponent.U2);
        publicList.add(this.publicEventListener);
        this.publicEventListeners = new k14<>(publicList, publicSetList);
        factory = new ks2(this.publicEventListeners);
        this.publicEventEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        factory = new q21(this.signalCollectorProvider, directExecutor, this.signalSourceProvider, 14);
        this.signalOverlayListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        ArrayList overlayList = new ArrayList<>(1);
        // The overlay group has no set providers, so an empty list is passed as the second list;
        // the timeout group below does the same.
        List overlaySetList = Collections.emptyList();
        overlayList.add(this.signalOverlayListener);
        this.overlayListeners = new k14<>(overlayList, overlaySetList);
        factory = new jh2(this.overlayListeners, 13);
        this.overlayEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        factory = new ql2(this.internalListenerProvider, this.rootComponent.q, 2);
        this.internalFailureListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        this.loaderFailureListener = (m14<tr2<tn2>>) (m14) new j92(this.adLoaderProvider, directExecutor, 3);
        ArrayList failureList = new ArrayList<>(2);
        ArrayList failureSetList = new ArrayList<>(1);
        failureSetList.add(this.appComponent.V2);
        failureList.add(this.internalFailureListener);
        failureList.add(this.loaderFailureListener);
        this.failureListeners = new k14<>(failureList, failureSetList);
        // Stored without the a14 check and passed to the timeout emitter, so it must be built
        // before the timeout group.
        this.failureEmitter = new sn2(this.failureListeners);

        factory = new q21(this.signalCollectorProvider, directExecutor, this.signalSourceProvider, 13);
        this.signalTimeoutListener = !(factory instanceof a14) ? new a14<>(factory) : factory;
        ArrayList timeoutList = new ArrayList<>(1);
        List timeoutSetList = Collections.emptyList();
        timeoutList.add(this.signalTimeoutListener);
        this.timeoutListeners = new k14<>(timeoutList, timeoutSetList);
        factory = new pi2(this.failureEmitter, this.timeoutListeners, directExecutor, this.rootComponent.o, 5);
        this.timeoutEmitter = !(factory instanceof a14) ? new a14<>(factory) : factory;

        // The ad unit id feeds the request descriptor and the native click, impression and event
        // handlers.
        this.adUnitIdProvider = new gl2(requestModule);
        this.requestDescriptorProvider = new dn2(this.requestInfoProvider, this.adUnitIdProvider, this.appComponent.p0, this.requestTargetingProvider);
        ArrayList adapterList = new ArrayList<>(1);
        ArrayList adapterSetList = new ArrayList<>(1);
        adapterSetList.add(this.appComponent.X2);
        adapterList.add(this.appComponent.Y2);
        this.adapterListeners = new k14<>(adapterList, adapterSetList);
        // The adapter group holds only app component providers, Y2 as the single provider and X2
        // as the set provider.
        this.adapterEmitter = new no2(this.adapterListeners);
        // Combines the load and reward emitters, the request descriptor, the internal listener
        // provider and the adapter emitter. It is stored without the a14 check and becomes the
        // first argument of the final native factory.
        this.adConfigurationProvider = new ul2(this.requestParamsProvider, this.requestInfoProvider, this.loadEmitter, this.rewardEmitter, this.appComponent.W2, this.requestDescriptorProvider, this.internalListenerProvider, this.adapterEmitter);

        this.nativeOptionsProvider = new dv2(cvModule);
        this.nativeMediaOptionsProvider = new ev2(cvModule);
        this.nativeRequestProvider = new fv2(cvModule);
        // The native loader reads three cvModule option providers and the ad event, impression and
        // metadata emitters, so those three groups must already be complete.
        factory = new cn4(this.nativeOptionsProvider, this.nativeMediaOptionsProvider, this.nativeRequestProvider, this.adEventEmitter, this.impressionEmitter, this.metadataEmitter, this.appComponent.d0, this.requestInfoProvider, this.rootComponent.j, this.appComponent.e, 1);
        this.nativeLoaderProvider = !(factory instanceof a14) ? new a14<>(factory) : factory;
        // The load task pairs cvModule with the native loader and is stored without the a14 check.
        this.nativeLoadTaskProvider = (m14<hu2>) (m14) new vi2(cvModule, this.nativeLoaderProvider);
        ih2 rendererFactory = new ih2(this.requestInfoProvider, 20);
        this.nativeRendererProvider = (Object) rendererFactory instanceof a14 ? (m14<gu2>) (m14) rendererFactory : new a14<>(rendererFactory);
        this.nativeAssetProvider = (m14<uu2>) (m14) new x01(cvModule);
        this.nativeImageProvider = (m14<zu2>) (m14) new ss2(cvModule);
        this.nativeViewBinderProvider = new ut2(this.viewConfigProvider);
        jh2 viewHolderFactory = new jh2(this.nativeViewBinderProvider, 17);
        this.nativeViewHolderProvider = (Object) viewHolderFactory instanceof a14 ? (m14<au2>) (m14) viewHolderFactory : new a14<>(viewHolderFactory);
        // The ad builder needs the renderer, view config, asset, image and view holder providers,
        // so each of those is built just above it.
        this.nativeAdBuilderProvider = new pu2(this.appComponent.p, this.appComponent.e, this.nativeRendererProvider, this.viewConfigProvider, this.nativeAssetProvider, this.nativeImageProvider, this.rootComponent.q, (m14) directExecutor, this.nativeViewHolderProvider);

        // Bound below, once the providers depending on it exist
        this.nativeAdDelegate = new z04<>();
        // The click, impression and event handlers all take the delegate before it is bound and
        // differ only in their last q21 argument (23, 22, 24); the media handler and view renderer
        // take it too.
        q21 clickHandlerFactory = new q21(this.adUnitIdProvider, this.nativeAdDelegate, this.viewConfigProvider, 23);
        this.nativeClickHandlerProvider = (Object) clickHandlerFactory instanceof a14 ? (m14<hw2>) (m14) clickHandlerFactory : new a14<>(clickHandlerFactory);
        q21 impressionHandlerFactory = new q21(this.adUnitIdProvider, this.nativeAdDelegate, this.viewConfigProvider, 22);
        this.nativeImpressionHandlerProvider = (Object) impressionHandlerFactory instanceof a14 ? (m14<gw2>) (m14) impressionHandlerFactory : new a14<>(impressionHandlerFactory);
        q21 eventHandlerFactory = new q21(this.adUnitIdProvider, this.nativeAdDelegate, this.viewConfigProvider, 24);
        this.nativeEventHandlerProvider = (Object) eventHandlerFactory instanceof a14 ? (m14<jw2>) (m14) eventHandlerFactory : new a14<>(eventHandlerFactory);
        ql2 mediaHandlerFactory = new ql2(this.nativeAdDelegate, this.viewConfigProvider, 6);
        this.nativeMediaHandlerProvider = (Object) mediaHandlerFactory instanceof a14 ? (m14<fw2>) (m14) mediaHandlerFactory : new a14<>(mediaHandlerFactory);
        pi2 viewRendererFactory = new pi2(this.appComponent.d, this.viewConfigProvider, this.nativeAdBuilderProvider, this.nativeAdDelegate, 9);
        this.nativeViewRendererProvider = (Object) viewRendererFactory instanceof a14 ? (m14<iw2>) (m14) viewRendererFactory : new a14<>(viewRendererFactory);
        mu2 webViewFactory = new mu2(viewModule, this.appComponent.d, this.appComponent.e);
        // Stored as built, without the a14 check applied to the handlers above.
        this.nativeWebViewProvider = webViewFactory;
        // Takes nineteen arguments, among them every native handler that holds the delegate, so
        // this factory can only be made after those handlers.
        factory = new zt2(this.adConfigurationProvider, this.rootComponent.q, this.viewConfigProvider, this.nativeLoadTaskProvider, this.nativeAdBuilderProvider, this.nativeRendererProvider, this.appComponent.D0, this.nativeClickHandlerProvider, this.nativeImpressionHandlerProvider, this.nativeEventHandlerProvider, this.nativeMediaHandlerProvider, this.nativeViewRendererProvider, webViewFactory, this.rootComponent.P, this.rootComponent.j, this.appComponent.d, this.nativeViewHolderProvider, this.videoControllerProvider, this.rootComponent.w0);
        // Binding the delegate to the factory closes the cycle: the handlers hold the delegate,
        // and the factory behind it holds the handlers. i() reads the delegate, so it relies on
        // this step.
        z04.b(this.nativeAdDelegate, !(factory instanceof a14) ? new a14<>(factory) : factory);
    }

    @Override
    public final ao2 a() {
        // Reads the load emitter provider on each call; nothing is cached in this class.
        return loadEmitter.a();
    }

    @Override
    public final x53 g() {
        // Builds a new x53 on each call from ten provider values; only the sixth, appComponent.S2,
        // comes from outside this component.
        return new x53(impressionEmitter.a(), metadataEmitter.a(), adEventEmitter.a(), clickEmitter.a(), rewardEmitter.a(), appComponent.S2.a(), relayEmitter.a(), publicEventEmitter.a(), overlayEmitter.a(), timeoutEmitter.a());
    }

    @Override
    public final r53 h() {
        // Same ten values in the same order as g(), packed into r53.
        return new r53(impressionEmitter.a(), metadataEmitter.a(), adEventEmitter.a(), clickEmitter.a(), rewardEmitter.a(), appComponent.S2.a(), relayEmitter.a(), publicEventEmitter.a(), overlayEmitter.a(), timeoutEmitter.a());
    }

    @Override
    public final yt2 i() {
        // Goes through the delegate bound at the end of the constructor.
        return nativeAdDelegate.a();
    }
}
