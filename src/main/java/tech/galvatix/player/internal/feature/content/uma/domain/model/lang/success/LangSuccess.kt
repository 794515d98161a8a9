package tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success

/**
 * Successful lang response holding audio tracks
 */
internal interface LangSuccess {
    /**
     * May be null or empty, and callers must handle both cases.
     */
    val audioTrack: List<AudioTrack>?
}
