/*
 * Static lookup tables map a display name to a font asset spec and a sound key to a page-flip
 * sound asset spec. Both are built once at class load with Kotlin's mapOf, which keeps the listed
 * order when iterated. Lookups use the exact, case-sensitive key, and an unknown key gives null
 * from Map.get. Fonts use four FontSpec constructor shapes: file only, file plus one float, file
 * plus two floats, and file plus two floats and a boolean. Omitted arguments take whatever
 * defaults FontSpec defines.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Holds only static maps and has no instance state. The "System" font and the "none" sound are the
 * entries with an empty file name instead of an asset file, so code reading them must handle that
 * case.
 */
public final class ThemeAssets {

    /** 字体 */
    public static final Map<String, FontSpec> fonts = MapsKt.mapOf(
            new Pair<String, FontSpec>("BebasNeue", new FontSpec("bebas_neue_regular.ttf")),
            new Pair<String, FontSpec>("Anonymous Pro", new FontSpec("AnonymousPro-Bold.ttf", 0.85f)),
            new Pair<String, FontSpec>("Bai Jamjuree", new FontSpec("BaiJamjuree-Bold.ttf", 0.8f, 0.08f, true)),
            new Pair<String, FontSpec>("VT323", new FontSpec("VT323-Regular.ttf", 1f, 0f, true)),
            new Pair<String, FontSpec>("Days One", new FontSpec("DaysOne-Regular.ttf", 0.7f, 0.06f)),
            new Pair<String, FontSpec>("DM Mono", new FontSpec("DMMono-Bold.ttf", 0.8f)),
            new Pair<String, FontSpec>("System", new FontSpec("", 0.9f, 0f, true)),
            new Pair<String, FontSpec>("IBM Plex Mono", new FontSpec("IBMPlexMono-Bold.ttf", 0.8f, 0f, true)),
            new Pair<String, FontSpec>("Lato", new FontSpec("Lato-Bold.ttf", 0.8f, 0f, true)),
            new Pair<String, FontSpec>("pixopedia", new FontSpec("pixopedia-2.ttf", 0.8f, 0f, false)),
            new Pair<String, FontSpec>("Furore", new FontSpec("Furore-2.otf", 0.75f, 0f, true)),
            new Pair<String, FontSpec>("Quirky", new FontSpec("Quirky-Black-2.otf", 0.9f, 0f, true)),
            new Pair<String, FontSpec>("Aqum", new FontSpec("Aqum-2-Classic-2.otf", 0.8f, 0f, true)),
            new Pair<String, FontSpec>("Frizon", new FontSpec("Frizon-2.ttf", 0.75f, 0f, false)),
            new Pair<String, FontSpec>("Versa", new FontSpec("Versa-Versa-2.otf", 0.82f, 0f, false)),
            new Pair<String, FontSpec>("Aclonica", new FontSpec("Aclonica-Regular-2.ttf", 0.7f, 0f, false)),
            new Pair<String, FontSpec>("Klipan", new FontSpec("Klipan-Black-2.ttf", 0.7f, 0f, false)),
            new Pair<String, FontSpec>("JetBrainsMono", new FontSpec("JetBrainsMono-ExtraBold-6.ttf", 0.8f, 0f, true)),
            new Pair<String, FontSpec>("branch-zystoo",
                    new FontSpec("branch-zystoo-Regular-2.otf", 0.8f, 0f, true))
    );
    
    /** 翻页音效 */
    public static final Map<String, SoundSpec> sounds = MapsKt.mapOf(
            new Pair<String, SoundSpec>("none", new SoundSpec("")),
            new Pair<String, SoundSpec>("tick", new SoundSpec("flip_sound_tick.mp3")),
            new Pair<String, SoundSpec>("switch", new SoundSpec("flip_sound_switch.mp3")),
            new Pair<String, SoundSpec>("second_hand", new SoundSpec("flip_sound_second_hand.mp3")),
            new Pair<String, SoundSpec>("pendulum", new SoundSpec("flip_sound_pendulum.mp3")),
            new Pair<String, SoundSpec>("drip", new SoundSpec("flip_sound_drip.mp3")),
            new Pair<String, SoundSpec>("card", new SoundSpec("flip_sound_card.mp3"))
    );

}
