/*
 * Declares two remote-config values on RemoteConfigBase, a gift list and an ad config. Each one
 * gets a JsonConfigDelegate that is registered in the base's delegates map under its Kotlin
 * property name, and each delegate also carries a remote key. The gift list defaults to an empty
 * GiftList. The ad config default is parsed from the bundled "ad_config" asset and falls back to a
 * fresh AdConfigs. getAdConfig resolves the ad config through its delegate against the base's
 * remoteSource.
 */
package p.d.q.data;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import p.d.q.gift.GiftList;

import unnamed.Checks;
import unnamed.ConfigDelegate;
import unnamed.JsonConfigDelegate;
import unnamed.RemoteConfigBase;

public final class RemoteConfig extends RemoteConfigBase {
    public static final KProperty[] $$delegatedProperties;
    public static final RemoteConfig INSTANCE;

    static {
        // Slot 0 is giftList and slot 1 is adConfig; getAdConfig reads slot 1.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl giftListProperty = new PropertyReference1Impl(RemoteConfig.class, "giftList", "getGiftList()Lp/d/q/gift/GiftList;", 0);
        Reflection.property1(giftListProperty);
        properties[0] = giftListProperty;
        properties[1] = new PropertyReference1Impl(RemoteConfig.class, "adConfig", "getAdConfig()Lp/d/q/data/AdConfigs;", 0);
        $$delegatedProperties = properties;
        INSTANCE = new RemoteConfig();

        GiftList giftListDefault = new GiftList();
        Type giftListType = new TypeToken<GiftList>() {}.getType();
        Checks.checkNotNullValue(giftListType, "object : TypeToken<T>() {}.type");
        // The remote key is "gift_list". The map key is the property name "giftList", taken from
        // slot 0.
        ConfigDelegate giftListDelegate = new JsonConfigDelegate<>(giftListType, giftListDefault, "gift_list");
        KProperty property = $$delegatedProperties[0];
        Checks.checkNotNullParameter(property, "property");
        giftListDelegate.property = property;
        INSTANCE.delegates.put(property.getName(), giftListDelegate);

        // The default ad config is read from the bundled asset
        Context context = INSTANCE.contextProvider.getContext();
        Checks.checkNotNullParameter(context, "context");
        AdConfigs adConfigDefault;
        // The default ad config comes from the bundled "ad_config" asset, closed either way.
        try (InputStream stream = context.getAssets().open("ad_config")) {
            Gson converter = new Gson();
            InputStreamReader inputStreamReader = new InputStreamReader(stream);
            JsonReader jsonReader = new JsonReader(inputStreamReader);
            // Strict parsing, so malformed JSON throws and the catch below takes over instead of
            // half-reading the asset.
            jsonReader.setLenient(false);
            Object fromJson = converter.fromJson(jsonReader, AdConfigs.class);
            Object config = AdConfigs.class.cast(fromJson);
            Checks.checkNotNullValue(config, "{\n        Gson().fromJso\u2026onfigs::class.java)\n    }");
            adConfigDefault = (AdConfigs) config;
        } catch (Exception e) {
            adConfigDefault = new AdConfigs();
        }

        Type adConfigType = new TypeToken<AdConfigs>() {}.getType();
        Checks.checkNotNullValue(adConfigType, "object : TypeToken<T>() {}.type");
        // The remote key is "ad_config". The map key is "adConfig", taken from slot 1.
        ConfigDelegate adConfigDelegate2 = new JsonConfigDelegate<>(adConfigType, adConfigDefault, "ad_config");
        RemoteConfigBase thisRef = INSTANCE;
        KProperty property2 = $$delegatedProperties[1];
        Checks.checkNotNullParameter(thisRef, "thisRef");
        Checks.checkNotNullParameter(property2, "property");
        adConfigDelegate2.property = property2;
        thisRef.delegates.put(property2.getName(), adConfigDelegate2);

        // Also kept in a static field, so getAdConfig reaches the delegate directly instead of
        // looking it up in the map.
        adConfigDelegate = adConfigDelegate2;
    }
    public static final ConfigDelegate adConfigDelegate;

    private RemoteConfig() {
        super();
    }

    /**
     * Passes the slot-1 property and the current remoteSource value to the ad config delegate,
     * which was built with the asset-derived default, and casts the result to AdConfigs.
     */
    public final AdConfigs getAdConfig() {
        return (AdConfigs) ((ConfigDelegate) adConfigDelegate)
                .getValue($$delegatedProperties[1], remoteSource.getValue());
    }
}
