/*
 * Models each deep-link destination as one subtype of a sealed class, so a `when` over it can be
 * exhaustive. Destinations with no arguments are singleton objects, and the others are data
 * classes holding string identifiers. Every subtype is `Serializable` through the base class.
 */
package gpm.tnt_premier.deeplink.presentationlayer.models

import java.io.Serializable

sealed class DeepLinkParams : Serializable {
    data class Feeds(val feedId: String) : DeepLinkParams()
    object Subscriptions : DeepLinkParams()
    data class SubscriptionDetail(val subscriptionId: String) : DeepLinkParams()
    object LiveTv : DeepLinkParams()
    object Kids : DeepLinkParams()
    object Profile : DeepLinkParams()
    object Favorites : DeepLinkParams()
    object History : DeepLinkParams()
    object Options : DeepLinkParams()
    object ActivateTV : DeepLinkParams()
    /**
     * Both aliases are nullable, so an `AllVideo` can be built with no filter at all.
     */
    data class AllVideo(val filterAlias: String? ,
                        val subFilterAlias: String?) : DeepLinkParams()
    data class Channel(val channelId: String) : DeepLinkParams()
    data class VodDetail(val contentId: String) : DeepLinkParams()
    data class Season(val contentId: String, val season: String) : DeepLinkParams()
    data class Show(val contentId: String) : DeepLinkParams()
    /**
     * Unlike `Season`, the season here may be null, while `umaVideoId` is always required.
     */
    data class ShowVideo(val contentId: String, val season: String?, val umaVideoId: String) : DeepLinkParams()
    object Unknown : DeepLinkParams()
    /**
     * The slug is nullable, so a `WatchAll` may carry no slug.
     */
    data class WatchAll(val slug: String?) : DeepLinkParams()
}
