/*
 * Describes one onboarding config element as decoded from network JSON, holding its texts,
 * pictures, logo, actions and display settings.
 */
package one.premier.features.onboardings.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except id defaults to null, so kotlinx.serialization treats those keys as optional;
 * the JSON key "elementId" fills id, and snake_case keys fill the camelCase properties.
 */
@Serializable
data class OnboardingConfigElementDto(
    @SerialName("elementId")
    val id: Int,
    val title: String? = null,
    val subtitle: String? = null,
    val disclaimer: String? = null,
    val scrollSpeed: Int? = null,
    @SerialName("carousel_pictures")
    val carouselPictures: List<OnboardingCarouselPictureDto>? = null,
    val pictures: List<OnboardingPictureDto>? = null,
    val logo: OnboardingElementLogoDto? = null,
    val actions: List<OnboardingElementActionConfigDto>? = null,
    @SerialName("cross_button")
    val crossButton: Boolean? = null,
    @SerialName("page_control")
    val pageControl: String? = null,
    @SerialName("banner_properties")
    val bannerProperties: OnboardingBannerPropertiesDto? = null,
    @SerialName("shelf_id")
    val shelfId: Int? = null
)
