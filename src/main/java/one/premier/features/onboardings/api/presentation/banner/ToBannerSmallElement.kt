/*
 * Converts an onboarding config element into the small banner model, keying picture URLs by type
 * and picking one action.
 */
package one.premier.features.onboardings.api.presentation.banner

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType

fun OnboardingConfigElement.toBannerSmallElement(): BannerSmallElement {
    // Untyped pictures are keyed as APP_360, and for duplicate types the later URL wins; null
    // pictures give an empty map.
    val imageMap = pictures?.associate {
        (it.type ?: OnboardingPictureType.APP_360) to it.url
    } ?: emptyMap()

    // Takes the first full-body action, else the first action, else null.
    return BannerSmallElement(
        source = this,
        title = title,
        logoUrl = logo?.url,
        images = imageMap,
        actionConfig = actions?.firstOrNull(OnboardingElementActionConfig::isFullBody) ?: actions?.firstOrNull(),
        hasCrossButton = hasCrossButton,
    )
}
