/*
 * Holds one carousel image URL with an optional link target and optional ordering.
 */
package gpm.tnt_premier.objects.onboardings.config.carousel_picture

import java.io.Serializable

data class OnboardingCarouselPicture(
  val url: String,
  val linkUrl: String? = null,
  val sortOrder: Int? = null,
) : Serializable
