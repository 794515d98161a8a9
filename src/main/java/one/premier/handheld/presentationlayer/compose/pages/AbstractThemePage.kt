/*
 * Picks the page theme from whether the current profile is a child profile. Child profiles get the
 * kids violet typography and the custom mobile colors, and all other profiles get the defaults.
 * Both are getters, so each read checks isChildProfile() again.
 */
package one.premier.handheld.presentationlayer.compose.pages

import one.premier.base.composekit.presentationlayer.AbstractPage
import one.premier.composeatomic.theme.PremierColors
import one.premier.composeatomic.theme.PremierTypography
import one.premier.composeatomic.theme.customMobilePremierColors
import one.premier.composeatomic.theme.defaultPremierColors
import one.premier.composeatomic.theme.defaultPremierTypography
import one.premier.composeatomic.theme.kidsVioletTypography

abstract class AbstractThemePage : AbstractPage() {
  override val premierTypography: PremierTypography
    get() {
      return if (isChildProfile()) {
        kidsVioletTypography()
      } else {
        defaultPremierTypography()
      }
    }

  override val themeColors: PremierColors
    get() {
      return if (isChildProfile()) {
        customMobilePremierColors()
      } else {
        defaultPremierColors()
      }
    }
}
