/*
 * Bundles one element with its parent config's ids, campaign, timeout and view type, plus a slug,
 * into one Serializable popup description.
 */
package gpm.tnt_premier.objects.onboardings.config

import gpm.tnt_premier.objects.ResourcesItem
import java.io.Serializable

data class OnboardingPopupConfig(
    val onboardingId: Int,
    val type: OnboardingConfigType?,
    val onboardingName: String,
    val element: OnboardingConfigElement,
    val elementId: String?,
    val campaign: OnboardingConfigCampaign?,
    val slug: String,
    val timeoutMillis: Long? = null,
    val viewType: OnboardingDialogViewType?,
    val resourcesItem: ResourcesItem?
) : Serializable
