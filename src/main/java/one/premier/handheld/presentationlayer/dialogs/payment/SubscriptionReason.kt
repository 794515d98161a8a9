package one.premier.handheld.presentationlayer.dialogs.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why the payment screen was opened from the player: to switch ads off, or to make the content
 * playable. It travels as a Parcelable extra ("ARG_SUBSCRIPTION_REASON") and comes back in the
 * payment result, where DISABLE_ADS marks the ads flow as completed.
 */
@Parcelize
enum class SubscriptionReason : Parcelable {
    DISABLE_ADS,
    RESOLVE_PLAYBACK_AVAILABILITY,
}
