/*
 * Holds the callback sets gathered by a ModuleRegistryBuilder, one set of ListenerEntry per
 * listener type, plus the builder's ListenerWrapper. The constructor copies references, so each
 * set here is the same object the builder holds, and later changes through either side show in
 * both. The ordinal field names do not follow declaration order, for example thirdCallbacks holds
 * AdCloseListener entries and fourthCallbacks holds AdOpenListener entries, so pick a set by its
 * type.
 */
package unnamed;

import java.util.Set;

public final class ModuleRegistry {
    public final Set<ListenerEntry<AdClickListener>> firstCallbacks;
    public final Set<ListenerEntry<AdLoadListener>> secondCallbacks;
    public final Set<ListenerEntry<AdOpenListener>> fourthCallbacks;
    public final Set<ListenerEntry<AdImpressionListener>> fifthCallbacks;
    public final Set<ListenerEntry<AdCloseListener>> thirdCallbacks;
    public final Set<ListenerEntry<AdFailureListener>> sixthCallbacks;
    public final Set<ListenerEntry<AdEventListener>> seventhCallbacks;
    public final Set<ListenerEntry<AdMetadataListener>> eighthCallbacks;
    public final Set<ListenerEntry<AppEventListener>> ninthCallbacks;
    public final Set<ListenerEntry<VideoEventListener>> tenthCallbacks;
    public final Set<ListenerEntry<PaidEventListener>> eleventhCallbacks;
    public final Set<ListenerEntry<com.google.android.gms.internal.ads.m2>> twelfthCallbacks;
    public final Set<ListenerEntry<RewardListener>> thirteenthCallbacks;
    public final ListenerWrapper wrapper;
    public final Set<ListenerEntry<AdRenderListener>> fourteenthCallbacks;
    /**
     * listener and adapter are not set by the constructor and stay null until assigned.
     */
    public RegistryListener listener;
    public RegistryAdapter adapter;

    /**
     * Every field except listener and adapter is read from the builder, so a null set in the
     * builder stays null here.
     */
    public ModuleRegistry(ModuleRegistryBuilder optionsBuilder) {
        this.firstCallbacks = optionsBuilder.firstCallbacks;
        this.secondCallbacks = optionsBuilder.secondCallbacks;
        this.fourthCallbacks = optionsBuilder.fourthCallbacks;
        this.fifthCallbacks = optionsBuilder.fifthCallbacks;
        this.thirdCallbacks = optionsBuilder.thirdCallbacks;
        this.sixthCallbacks = optionsBuilder.sixthCallbacks;
        this.seventhCallbacks = optionsBuilder.seventhCallbacks;
        this.eighthCallbacks = optionsBuilder.eighthCallbacks;
        this.ninthCallbacks = optionsBuilder.ninthCallbacks;
        this.tenthCallbacks = optionsBuilder.tenthCallbacks;
        this.eleventhCallbacks = optionsBuilder.eleventhCallbacks;
        this.twelfthCallbacks = optionsBuilder.twelfthCallbacks;
        this.wrapper = optionsBuilder.wrapper;
        this.thirteenthCallbacks = optionsBuilder.thirteenthCallbacks;
        this.fourteenthCallbacks = optionsBuilder.fourteenthCallbacks;
    }
}
