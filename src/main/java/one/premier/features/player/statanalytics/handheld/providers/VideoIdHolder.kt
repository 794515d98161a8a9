/*
 * Mutable VideoIdProvider: setId stores the id that getId returns.
 */
package one.premier.features.player.statanalytics.handheld.providers

class VideoIdHolder : VideoIdProvider {

    /**
     * Empty until setId is called.
     */
    private var videoId: String = ""

    override fun getId(): String = videoId

    fun setId(id: String) {
        videoId = id
    }
}
