package tech.galvatix.player.pub.view

/**
 * Controls playback of adverts: play and pause the current advert, skip or disable all of them.
 */
interface AdvertPlayerController {
    fun play()
    fun pause()
    fun skipAll()
    fun disableAll()
}
