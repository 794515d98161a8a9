/*
 * Converts network DTOs for onboarding configurations into domain OnboardingConfig objects, either
 * a whole list or a single wrapped result. Both public map overloads unwrap the result field and
 * pass each DTO to one private extension. That extension copies fields one by one and builds the
 * nested campaign, element, picture, action, logo and banner objects. Optional nested collections
 * and objects stay null when absent rather than becoming empty. The class holds no state.
 */
package one.premier.features.onboardings.impl.data.network.mappers

import gpm.tnt_premier.objects.onboardings.config.OnboardingBannerProperties
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigCampaign
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.objects.onboardings.config.OnboardingElementLogo
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingElementActionConfig
import gpm.tnt_premier.objects.onboardings.config.carousel_picture.OnboardingCarouselPicture
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPicture

import kotlin.time.Instant

import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigResultDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto

class OnboardingsConfigDtoMapper {
    /**
     * The returned list keeps the order of from.result, and an empty result gives an empty list.
     */
    fun map(from: OnboardingConfigsResultDto): List<OnboardingConfig> {
        return from.result.map {
            it.toOnboardingConfig()
        }
    }

    /**
     * Used for a response that wraps one config instead of a list.
     */
    fun map(from: OnboardingConfigResultDto): OnboardingConfig {
        return from.result.toOnboardingConfig()
    }

    private fun OnboardingConfigDto.toOnboardingConfig() = with(this) {
        // Every field keeps its name and value except two. The DTO's shelfId becomes each
        // element's resourceId, and the banner timer strings are parsed into instants.
        OnboardingConfig(
            onboardingId = onboardingId,
            onboardingName = onboardingName,
            campaign = this.campaign?.let {
                // A campaign is built only when the DTO has one, and its campaignMarks are copied
                // into a new list in the same order.
                OnboardingConfigCampaign(
                    id = it.id,
                    name = it.name,
                    activateDate = it.activateDate,
                    inactivateDate = it.inactivateDate,
                    campaignMarks = it.campaignMarks.map { mark -> mark },
                )
            },
            elements = this.elements.map { element ->
                OnboardingConfigElement(
                    id = element.id,
                    title = element.title,
                    subtitle = element.subtitle,
                    disclaimer = element.disclaimer,
                    scrollSpeed = element.scrollSpeed,
                    carouselPictures = element.carouselPictures?.map { picture -> OnboardingCarouselPicture(picture.url, picture.linkUrl, picture.sortOrder) },
                    pictures = element.pictures?.map { picture -> OnboardingPicture(picture.url, picture.pictureType) },
                    logo = element.logo?.let { logo -> OnboardingElementLogo(logo.url) },
                    actions = element.actions?.map { action ->
                        OnboardingElementActionConfig(
                            id = action.id,
                            title = action.title,
                            url = action.url,
                            isFullBody = action.isFullBody,
                            sortOrder = action.sortOrder,
                            actionType = action.actionType,
                            unsubscribeProductId = action.unsubscribeProductId
                        )
                    },
                    crossButton = element.crossButton,
                    pageControl = element.pageControl,
                    bannerProperties = element.bannerProperties?.let {
                        // Instant.parse throws IllegalArgumentException when a timer string is not
                        // an ISO-8601 instant. A single malformed banner therefore makes the whole
                        // map call fail, even for the list overload.
                        OnboardingBannerProperties(
                            timerStarted = Instant.parse(it.timerStarted),
                            timerExpired = Instant.parse(it.timerExpired),
                            timerLabel = it.timerLabel
                        )
                    },
                    resourceId = element.shelfId
                )
            },
            delay = delay,
            skipDelay = skipDelay,
            configType = this.configType,
            timeout = timeout,
            viewType = this.viewType,
            videoId = this.videoId
        )
    }
}
