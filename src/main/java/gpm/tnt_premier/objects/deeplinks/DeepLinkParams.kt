/*
 * Models every destination a deep link can resolve to as one sealed, Java-Serializable hierarchy,
 * so a `when` over DeepLinkParams can be exhaustive and any value can be serialized whole. Each
 * subtype fixes needAuthorization in its supertype call. The two var fields can be set after
 * construction to chain a follow-up link or to mark the value as coming from a real deeplink.
 * Subtypes carry only the identifiers they need, nullable where the link may leave them out.
 */
package gpm.tnt_premier.objects.deeplinks

import gpm.tnt_premier.objects.feed.ItemType
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs
import gpm.tnt_premier.objects.tab.ScreenNavArgs

import java.io.Serializable

/**
 * These three properties live in the base constructor, so the generated equals, hashCode and
 * toString of data subtypes ignore them, and copy() on a data subtype resets the two vars to null
 * and false.
 */
sealed class DeepLinkParams(
    val needAuthorization: Boolean = false,
    var redirectDeepLinkParams: DeepLinkParams? = null,
    var isRealDeeplink: Boolean = false,
) : Serializable {
    /**
     * A data object is one shared instance, so setting redirectDeepLinkParams or isRealDeeplink on
     * Main is seen by every reference to Main; the same holds for each data object here.
     */
    data object Main : DeepLinkParams()

    data object ActivateTV : DeepLinkParams(needAuthorization = true)

    data class Channel(
        val channelSlug: String,
    ) : DeepLinkParams()

    data object Help : DeepLinkParams()

    data object Sport: DeepLinkParams()

    data class SportEvent(
        val url: String
    ): DeepLinkParams()

    data class SportGroup(
        val url: String
    ): DeepLinkParams()

    data class Show(
        val contentId: String,
        val selectedSeason: String? = null,
    ) : DeepLinkParams()

    data class SubscriptionRenewal(
        val productId: String?
    ) : DeepLinkParams()

    data class ShowVideo(
        val contentId: String,
        val season: String?,
        val umaVideoId: String,
    ) : DeepLinkParams()

    data class Shorts(
        val videoId: String?,
    ) : DeepLinkParams()

    data object NotificationSettings : DeepLinkParams(needAuthorization = true)

    /**
     * activate is a nullable Boolean, so it has three states: null when absent, true, or false.
     */
    data class PromocodeActivation(
        val code: String? = null,
        val activate: Boolean? = null,
        val isAutoPay: Boolean = false,
    ) : DeepLinkParams(needAuthorization = true)

    data class BuySubscription(
        val tariffId: String? = null,
        val isAutoPay: Boolean = false,
    ) : DeepLinkParams(needAuthorization = true)

    data class BuyDefaultSubscription(
        val isAutoPay: Boolean = false,
    ) : DeepLinkParams(needAuthorization = true)

    data class LiveTv(val channelGroupId: String? = null) : DeepLinkParams()

    data class AllVideo(val filterAlias: String? = null, val subFilterAlias: String? = null) : DeepLinkParams()

    data object History : DeepLinkParams(needAuthorization = true)

    data class Subscriptions(
        val subscriptionQuery: String?
    ) : DeepLinkParams(needAuthorization = true)

    data object Downloads : DeepLinkParams(needAuthorization = true)

    data object Unknown : DeepLinkParams()

    data class Championship(
        val url: String,
    ) : DeepLinkParams()

    /**
     * A plain class, not a data class, so equality is by identity: two separately built Auth()
     * values never compare equal.
     */
    class Auth : DeepLinkParams()

    data class Search(val query: String?) : DeepLinkParams()

    data object ChildrensProfile : DeepLinkParams(needAuthorization = true)

    data object Kids : DeepLinkParams()

    /**
     * Also a plain class with identity equality; it can wrap another DeepLinkParams, which makes
     * the hierarchy recursive, and all three fields may be null.
     */
    class ReloadMain(
        val navArgs: ScreenNavArgs? = null,
        val deeplinkParams: DeepLinkParams? = null,
        val screenPath: String? = null,
    ) : DeepLinkParams()

    data class Profile(
        val args: ProfileTabNavArgs? = null,
    ) : DeepLinkParams(needAuthorization = true) {
        // DeepLinkType repeats the fields of the top-level BuySubscription, BuyDefaultSubscription
        // and Subscriptions but with no defaults, so every value must be passed explicitly.
        sealed interface ProfileScreenType : Serializable {
            data class Subscriptions(val deepLinkType: DeepLinkType) : ProfileScreenType {
                sealed interface DeepLinkType : Serializable {
                    data class BuySubscription(
                        val tariffId: String?,
                        val isAutoPay: Boolean,
                    ) : DeepLinkType

                    data class BuyDefaultSubscription(
                        val isAutoPay: Boolean,
                    ) : DeepLinkType

                    data class OpenSubscriptionTab(
                        val subscriptionQuery: String?,
                    ) : DeepLinkType
                }
            }

            data object Logout : ProfileScreenType

            data object Auth : ProfileScreenType
        }
    }

    data object Favorites : DeepLinkParams(needAuthorization = true)

    data object Settings : DeepLinkParams(needAuthorization = true)

    data class WatchAll(val slug: String?) : DeepLinkParams()

    /**
     * Every field defaults to null or false, so WatchAllData() with no arguments is valid;
     * isExternalName is stored apart from externalName, so the flag can be true while externalName
     * is null.
     */
    data class WatchAllData(
        val url: String? = null,
        val feedId: String? = null,
        val objectId: String? = null,
        val style: String? = null,
        val name: String? = null,
        val title: String? = null,
        val tabId: String? = null,
        val slug: String? = null,
        val modelType: ItemType? = null,
        val externalName: String? = null,
        val isExternalName: Boolean = false,
    ) : DeepLinkParams()
}
