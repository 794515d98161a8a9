/*
 * One subscription feature line for a post list: a drawable resource id plus its text.
 */
package gpm.tnt_premier.featureSingleSubscription.models

import androidx.annotation.DrawableRes

import gpm.tnt_premier.objects.PostModel

data class SubscriptionDescription(
    @param:DrawableRes val icon: Int,
    val description: String,
) : PostModel
