package tech.galvatix.player.internal.feature.playback.trackparser

import valvovia.p3.x

internal open class TrackParser {

    /**
     * A new list is returned each call, and it is empty when no group has the requested type.
     */
    fun getTrackIndices(trackInfo: x.a, type: Int): List<Int> {
        val language = mutableListOf<Int>()
        val trackIndexList = (0 until trackInfo.b())
            .map { trackGroupIndex -> trackInfo.c(trackGroupIndex) }
            .filter { foundTrackType -> foundTrackType == type }
            .flatMap { trackTypeFound ->
                (0 until trackInfo.b())
                    .filter { trackInfo.c(it) == trackTypeFound }
            }
        language.addAll(trackIndexList)
        return language
    }

    companion object {

        /**
         * first() throws NoSuchElementException when no index has the given type.
         */
        @JvmStatic
        protected fun findFirstTrack(trackInfo: x.a, trackType: Int) =
            (0 until trackInfo.b()).asSequence()
                .filter { trackInfo.c(it) == trackType }
                .map {
                    Pair(it, trackInfo.d(it))
                }.first()
    }
}
