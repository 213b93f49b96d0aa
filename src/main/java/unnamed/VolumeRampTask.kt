package unnamed

/**
 * One step of the rising alarm volume; the player posts it again until full volume.
 */
class VolumeRampTask(val player: AlertPlayer) : Runnable {
    override fun run() {
        player.rampVolume()
    }
}
