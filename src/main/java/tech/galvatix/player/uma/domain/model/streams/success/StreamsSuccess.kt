package tech.galvatix.player.uma.domain.model.streams.success

/**
 * Interface to consume data of a streams request.
 */
interface StreamsSuccess {
    /**Stream options*/
    val videoBalancer: VideoBalancer?
    val liveStreams: LiveStreams?
}
