/*
 * Holds one onboarding element as a Serializable value in which only id is required;
 * toOnboardingPopupConfig wraps it into a popup config.
 */
package gpm.tnt_premier.objects.onboardings.config

import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.config.carousel_picture.OnboardingCarouselPicture
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPicture
import java.io.Serializable

data class OnboardingConfigElement(
    val id: Int,
    val title: String? = null,
    val subtitle: String? = null,
    val disclaimer: String? = null,
    val scrollSpeed: Int? = null,
    val carouselPictures: List<OnboardingCarouselPicture>? = null,
    val pictures: List<OnboardingPicture>? = null,
    val logo: OnboardingElementLogo? = null,
    val actions: List<OnboardingElementActionConfig>? = null,
    val crossButton: Boolean? = null,
    val pageControl: String? = null,
    val bannerProperties: OnboardingBannerProperties? = null,
    val resourceId: Int? = null,
) : Serializable {
    /**
     * Treats a null crossButton as false, so only an explicit true counts.
     */
    val hasCrossButton: Boolean
        get() = crossButton == true

    /**
     * Gives null when actions is null and -1 when the action is absent; matching relies on equals.
     */
    fun indexOf(action: OnboardingElementActionConfig): Int? = actions?.indexOf(action)
}
