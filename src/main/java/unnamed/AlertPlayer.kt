package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.data.Prefs

/**
 * Process-wide singleton through getInstance. It keeps the context given on first creation.
 */
class AlertPlayer(private val context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var currentAlert: AlertSettings? = null
    /**
     * No-arg Handler binds to the looper of the constructing thread.
     */
    private val handler = android.os.Handler()
    private val repeatIntervalMs: Long = 3000

    private var volume: Float = 0.1f

    private var player: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    private var maxVolume = 0
    private var originalVolume = 0
    private var volumeChanged = false

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        player?.stop()
        player?.release()
        player = null
        vibrator?.cancel()
        vibrator = null
        currentAlert = null
        // Only restore the alarm volume if play() actually raised it.
        if (volumeChanged) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0)
            volumeChanged = false
        }
    }

    fun play(alert: AlertSettings) {
        // A repeated id is ignored while it rings. stop() clears currentAlert, so the same alarm
        // rings again when it comes back (snoozed, or the next day).
        if (currentAlert?.id == alert.id) return
        currentAlert = alert
        // Ringing that nobody answers ends after alarm_max_reminder_secs; an earlier alarm's
        // timeout and ramp go with it.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ stop() }, Prefs.INSTANCE.alarmMaxReminderSecs * 1000L)
        player?.stop()
        player?.release()
        player = null
        vibrator?.cancel()
        vibrator = null

        // Starts at 0.1 for the ramp, or at full volume when ramping is off.
        volume = 0.1f

        if (Prefs.INSTANCE.isIncreaseVolumeGradually.not()) {
            volume = 1f
        }

        if (alert.vibrate) {
            // Timings alternate off and on: wait 500 ms, vibrate 500 ms. Repeat index 0 loops
            // until cancel().
            @Suppress("DEPRECATION") val pattern = LongArray(2) { 500 }
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
            } else {
                @Suppress("DEPRECATION") vibrator?.vibrate(pattern, 0)
            }
        }

        // "silent" skips sound while vibration still runs.
        if (alert.soundEnabled && alert.soundUri != "silent") {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
            // The user's volume is saved only while it is not raised yet, so an alarm that follows
            // another keeps the first one's saved volume.
            if (!volumeChanged) originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            // Saves the user's alarm volume and raises the stream to one below max. stop() puts it
            // back.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxVolume - 1, 0)
            // Set before prepare so stop() restores the volume even if playback fails.
            volumeChanged = true
            try {
                player = MediaPlayer().apply {
                    setAudioStreamType(AudioManager.STREAM_ALARM)
                    setDataSource(context.applicationContext, Uri.parse(alert.soundUri))
                    setVolume(volume, volume)
                    isLooping = true
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                // On failure the error is shown and player stays null. Vibration continues.
                context.showError(e)
            }

            if (Prefs.INSTANCE.isIncreaseVolumeGradually) {
                // First ramp step runs 3000 ms after playback starts.
                handler.postDelayed(VolumeRampTask(this), repeatIntervalMs)
            }
        }
    }

    /** Raises the volume by a step, and again every 3 s until full. */
    fun rampVolume() {
        volume = minOf(1f, volume + 0.1f)
        player?.setVolume(volume, volume)
        if (volume < 1f) handler.postDelayed(VolumeRampTask(this), repeatIntervalMs)
    }

    companion object {
        @Volatile
        private var instance: AlertPlayer? = null

        fun getInstance(context: Context): AlertPlayer {
            // Double-checked locking. @Volatile makes the published instance visible to other
            // threads.
            return instance ?: synchronized(this) {
                instance ?: AlertPlayer(context).also { instance = it }
            }
        }
    }
}
