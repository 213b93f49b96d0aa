package p.d.q.data;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Objects;

import unnamed.AdConfigs;
import unnamed.AndroidUtils;
import unnamed.Checks;
import unnamed.ConfigDelegate;
import unnamed.GiftList;
import unnamed.JsonConfigDelegate;
import unnamed.JsonConverter;
import unnamed.JsonTokenReader;
import unnamed.PropertyRef;
import unnamed.ReadOnlyDelegate;
import unnamed.ReadOnlyPropertyRef;
import unnamed.ReflectionSupport;
import unnamed.RemoteConfigBase;
import unnamed.TypeCapture;

/**
 * Remote values for the gift list and the ad config, each backed by a local default.
 */
public final class RemoteConfig extends RemoteConfigBase {
    public static final PropertyRef[] $$delegatedProperties;
    public static final RemoteConfig INSTANCE;

    static {
        // Slot 0 is giftList and slot 1 is adConfig; getAdConfig2 reads slot 1.
        PropertyRef[] properties = new PropertyRef[2];
        ReadOnlyPropertyRef giftListProperty = new ReadOnlyPropertyRef(RemoteConfig.class, "giftList", "getGiftList()Lp/d/q/gift/GiftList;", 0);
        Objects.requireNonNull(ReflectionSupport.factory);
        properties[0] = giftListProperty;
        properties[1] = new ReadOnlyPropertyRef(RemoteConfig.class, "adConfig", "getAdConfig()Lp/d/q/data/AdConfigs;", 0);
        $$delegatedProperties = properties;
        INSTANCE = new RemoteConfig();

        GiftList giftListDefault = new GiftList();
        Type giftListType = new TypeCapture<GiftList>() {}.type;
        Checks.checkNotNullValue(giftListType, "object : TypeToken<T>() {}.type");
        ConfigDelegate giftListDelegate = new JsonConfigDelegate<>(giftListType, giftListDefault, "gift_list");
        PropertyRef property = $$delegatedProperties[0];
        Checks.checkNotNullParameter(property, "property");
        giftListDelegate.property = property;
        // Delegates are stored under the property name, so each name maps to exactly one delegate.
        INSTANCE.delegates.put(property.getName(), giftListDelegate);

        // The default ad config is read from the bundled asset
        Context context = INSTANCE.contextProvider.getContext();
        Checks.checkNotNullParameter(context, "context");
        AdConfigs adConfigDefault;
        try {
            JsonConverter converter = new JsonConverter();
            // The default ad config comes from the bundled "ad_config" asset.
            InputStream stream = context.getAssets().open("ad_config");
            InputStreamReader inputStreamReader = new InputStreamReader(stream);
            JsonTokenReader jsonReader = new JsonTokenReader(inputStreamReader);
            // Strict parsing: malformed JSON throws and takes the fallback path below.
            jsonReader.lenient = false;
            Object fromJson = converter.fromJson(jsonReader, AdConfigs.class);
            JsonConverter.assertFullyConsumed(fromJson, jsonReader);
            Object config = AndroidUtils.toBoxedClass(AdConfigs.class).cast(fromJson);
            Checks.checkNotNullValue(config, "{\n        Gson().fromJso\u2026onfigs::class.java)\n    }");
            adConfigDefault = (AdConfigs) config;
        } catch (Exception e) {
            // Any exception, including a missing asset, lands here, so loading this class never
            // fails on the asset.
            adConfigDefault = new AdConfigs(false, null, null, false, null, null, null, null, 255);
        }

        Type adConfigType = new TypeCapture<AdConfigs>() {}.type;
        Checks.checkNotNullValue(adConfigType, "object : TypeToken<T>() {}.type");
        ConfigDelegate adConfigDelegate2 = new JsonConfigDelegate<>(adConfigType, adConfigDefault, "ad_config");
        RemoteConfigBase thisRef = INSTANCE;
        PropertyRef property2 = $$delegatedProperties[1];
        Checks.checkNotNullParameter(thisRef, "thisRef");
        Checks.checkNotNullParameter(property2, "property");
        adConfigDelegate2.property = property2;
        thisRef.delegates.put(property2.getName(), adConfigDelegate2);

        // Assigned here, above its declaration; Java allows a simple-name assignment from a static
        // block.
        adConfigDelegate = adConfigDelegate2;
    }
    public static final ReadOnlyDelegate adConfigDelegate;

    private RemoteConfig() {
        super(null, null, 3);
    }

    /**
     * Resolved on every call rather than cached in this class.
     */
    public final AdConfigs getAdConfig2() {
        return (AdConfigs) ((ConfigDelegate) adConfigDelegate)
                .getValue($$delegatedProperties[1], remoteSource.getValue());
    }
}
