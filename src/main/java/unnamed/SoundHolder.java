package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * The preloaded flip sounds: one pool with a stream for each, and each key's sound id.
 */
public final class SoundHolder {
    public final int streams;
    public final SoundPool soundPool;
    public final Map<String, Integer> soundIds = new HashMap<>();

    public SoundHolder(int streams) {
        this.streams = streams;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(Math.max(streams, 1)).setAudioAttributes(attributes).build();
    }
}
