/*
 * Adds the benefits section to a lazy list, with a tablet or mobile layout. A loaded list becomes
 * cards, a pending state becomes placeholders, and a failed or null state adds nothing. Each
 * card's image comes from rememberBenefitImage, which picks the service image that matches the
 * current theme resolution.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.view.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success

import one.premier.ui.subscriptions.handheld.impl.ui.entity.BenefitUi
import one.premier.feature.service.products.entity.ServiceImageDimension
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.organisms.benefitcard.BenefitCard
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution

internal fun LazyListScope.Benefits(
  advantagesHeader: String?,
  benefits: States<List<BenefitUi>>?,
  isTablet: Boolean,
  onLinkClick: (String) -> Unit,
) {
  // Both layouts return early on null or Fail, so the section only appears for Pending or Success.
  if (isTablet) {
    if (benefits == null) return
    when (benefits) {
      is Success -> {
        Spacer(32.dp)
        // Tablet cards are built as a row builder whose ScrollState argument is ignored, with one
        // card per benefit. A click that carries a null url is dropped instead of reaching
        // onLinkClick.
        val content: @Composable RowScope.(ScrollState) -> Unit = { _ ->
          benefits.result.forEach { benefit ->
            BenefitCard(
              logoSource = ImageSource.from(benefit.logo),
              header = benefit.title,
              subheader = benefit.description,
              moreInfo = benefit.moreInfo,
              imageSource = rememberBenefitImage(benefit, PremierTheme.resolution),
              onClick = { url -> url?.let(onLinkClick) },
            )
          }
        }
        // Key 4 is shared by the pending and success branches, so the section keeps the same list
        // identity when loading finishes. Only one branch runs per call, so the key is never added
        // twice.
        item(key = 4) {
          BenefitsTablet(
            isPending = false,
            advantagesHeader = advantagesHeader,
            content = content,
          )
        }
      }

      is Pending -> {
        Spacer(32.dp)
        item(key = 4) {
          // The tablet placeholder is shown without a header
          BenefitsTablet(
            isPending = true,
            advantagesHeader = null,
            content = { _ -> BenefitPlaceholder() },
          )
        }
      }

      is Fail -> return
    }
  } else {
    if (benefits == null) return
    when (benefits) {
      is Success -> {
        Spacer(24.dp)
        // On mobile the cards go through items(), one per benefit, rather than into a single row.
        val content: LazyListScope.() -> Unit = {
          items(benefits.result) { benefit ->
            BenefitCard(
              logoSource = ImageSource.from(benefit.logo),
              header = benefit.title,
              subheader = benefit.description,
              moreInfo = benefit.moreInfo,
              imageSource = rememberBenefitImage(benefit, PremierTheme.resolution),
              onClick = { url -> url?.let(onLinkClick) },
            )
          }
        }
        item(key = 4) {
          BenefitsMobile(
            isPending = false,
            advantagesHeader = advantagesHeader,
            content = content,
          )
        }
      }

      is Pending -> {
        Spacer(24.dp)
        val content: LazyListScope.() -> Unit = { benefitPlaceholders() }
        item(key = 4) {
          // Unlike the tablet placeholder, the mobile placeholder keeps the header.
          BenefitsMobile(
            isPending = true,
            advantagesHeader = advantagesHeader,
            content = content,
          )
        }
      }

      is Fail -> return
    }
  }
}

@Composable
internal fun rememberBenefitImage(
  ui: BenefitUi,
  resolution: Resolution,
): ImageSource {
  // The result is cached per resolution and benefit, so the lookup reruns only when either of them
  // changes.
  return remember(resolution, ui) {
    val dimension = when (resolution) {
      Resolution.R_1024 -> ServiceImageDimension.APP_1024
      Resolution.R_720 -> ServiceImageDimension.APP_720
      Resolution.R_360 -> ServiceImageDimension.APP_360
    }
    // The first image with the matching dimension wins. For example, R_720 maps to APP_720, and if
    // there is no such image the source is built from a null url.
    val image = ui.serviceImages.find { image -> image.dimension == dimension }
    ImageSource.from(image?.url)
  }
}
