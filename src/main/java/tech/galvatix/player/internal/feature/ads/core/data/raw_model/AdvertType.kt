/*
 * Marks a type use whose value is one of the three ad position strings below; runtime retention
 * keeps the mark visible through reflection.
 */
package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Ad type: preroll, midroll or postroll
 * */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
internal annotation class AdvertType {
    companion object {
        const val PREROLL = "preroll"
        const val MIDROLL = "midroll"
        const val POSTROLL = "postroll"
    }
}
