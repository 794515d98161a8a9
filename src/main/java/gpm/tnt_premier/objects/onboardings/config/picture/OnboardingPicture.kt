/*
 * Pairs a picture URL with a private raw type string, parsed on every read of type.
 */
package gpm.tnt_premier.objects.onboardings.config.picture

import java.io.Serializable

data class OnboardingPicture(
  val url: String,
  private val pictureType: String,
) : Serializable {
  val type: OnboardingPictureType?
    get() = OnboardingPictureType.from(pictureType)
}
