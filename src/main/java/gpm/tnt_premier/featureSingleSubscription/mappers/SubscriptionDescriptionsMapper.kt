/*
 * Converts the single-subscription config's description list into displayable posts, pairing each
 * text with a bundled icon picked by name.
 */
package gpm.tnt_premier.featureSingleSubscription.mappers

import android.annotation.SuppressLint
import gpm.tnt_premier.featureSingleSubscription.R
import gpm.tnt_premier.featureSingleSubscription.models.SubscriptionDescription
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.PostModel

import javax.inject.Inject

class SubscriptionDescriptionsMapper @Inject constructor() {
    @SuppressLint("ResourceType")
    fun toView(config: AppConfig.SingleSubscription): List<PostModel> {
        // Null entries are skipped, and a null list gives an empty result. An unrecognized icon
        // name maps to 0 rather than a drawable id, and a missing description becomes empty.
        return config.subscriptionDescriptions?.filterNotNull()?.map {
            SubscriptionDescription(
                icon = when (it.icon) {
                    "ic_family_group" -> R.drawable.ic_family_group
                    "ic_phone_tablet" -> R.drawable.ic_phone_tablet
                    "ic_ads_disabled" -> R.drawable.ic_ads_disabled
                    "ic_play_star" -> R.drawable.ic_play_star
                    "ic_play_loading" -> R.drawable.ic_play_loading
                    else -> 0
                },
                description = it.description.orEmpty(),
            )
        }.orEmpty()
    }
}
