/*
 * Runtime-retained annotation for type uses, with string constants for the preroll, midroll and
 * postroll advert positions.
 */
package tech.galvatix.player.components.advert.data.raw_model

/**
 * Values of the advert type
 */
@Suppress("AnnotationRetention")
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
internal annotation class AdvertType {

    companion object {
        const val PREROLL = "preroll"
        const val MIDROLL = "midroll"
        const val POSTROLL = "postroll"
    }
}
