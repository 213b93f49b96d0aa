/*
 * Keeps audio focus in step with three conditions: focus is wanted only while wantsFocus is set,
 * paused is false and volume is above zero. Callers change those fields and then call updateFocus,
 * which requests or abandons focus only when hasFocus disagrees with them. The platform reports
 * later gains and losses through onAudioFocusChange. The listener is told after each request, each
 * abandon and each platform report.
 */
package unnamed;

import android.annotation.TargetApi;

@TargetApi(14)
public final class AudioFocusController implements android.media.AudioManager.OnAudioFocusChangeListener {

    public final android.media.AudioManager audioManager;
    public final AudioFocusListener         listener;
    /**
     * Set true by a granted request or a positive focus change; a failed abandon leaves it true.
     */
    public       boolean               hasFocus;
    public       boolean               wantsFocus;
    public       boolean               paused;
    public       float                 volume;

    public AudioFocusController(
            android.content.Context context,
            AudioFocusListener         listener) {
        this.volume = 1.0F;
        // getSystemService may return null, so each use checks it; without a manager, updateFocus
        // leaves hasFocus unchanged but still notifies the listener.
        this.audioManager = (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    public final void stop() {
        this.wantsFocus = false;
        updateFocus();
    }

    public final void updateFocus() {
        if (this.wantsFocus && !this.paused && this.volume > 0.0F) {
            if (!this.hasFocus) {
                android.media.AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    // Music stream, transient focus; 1 means the request was granted.
                    this.hasFocus = audioManager.requestAudioFocus(this, 3, 2) == 1;
                }

                // The listener is told even when the request is refused, so it should read
                // hasFocus rather than assume focus was gained.
                this.listener.onAudioFocusStateChanged();
            }

        } else if (this.hasFocus) {
            android.media.AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                // Focus is kept only if abandoning it failed.
                this.hasFocus = audioManager.abandonAudioFocus(this) == 0;
            }

            this.listener.onAudioFocusStateChanged();
        }
    }

    @Override
    public final void onAudioFocusChange(int state) {
        // Gain codes are positive and loss codes negative, so for example a transient loss of -2
        // clears hasFocus.
        this.hasFocus = state > 0;
        this.listener.onAudioFocusStateChanged();
    }

}
