/*
 * Renders one page of a communication banner pager in Compose: a full-width box with an optional
 * background picture, an optional close button, HTML title and subtitle, an optional timer
 * progress indicator and a set of action buttons. Every user interaction goes to a single listener
 * as a BannerCommunicationPagerAction, so the caller decides what closing, tapping a link or
 * pressing an action means. BannerCommunication lays out the page and hands its button actions to
 * ActionList, which chooses a row or a column and renders each entry through ActionItem. Screen
 * configuration drives the layout: tablets get wider padding and a horizontal button row, and
 * landscape switches from a centred, bottom-anchored layout to a start-aligned, vertically centred
 * one.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement

import kotlinx.collections.immutable.ImmutableList

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.modifiers.conditional
import one.premier.features.onboardings.api.presentation.banner.BannerBigState
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.molecules.progress.ProgressIndicatorMobile
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.ButtonRound
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties as LegacyButtonProperties
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Draws nothing unless both state and state.element are non-null. Otherwise it builds a tappable
 * outer box when a full-body action exists, a themed background with an optional stretched
 * picture, and a padded column holding the close button and the scrollable text, progress and
 * button content.
 */
@Composable
fun BannerCommunication(
    state: BannerCommunicationState?,
    bannerState: BannerBigState,
    listener: (BannerCommunicationPagerAction) -> Unit
) {
    // Read once and reused for padding, alignment, text alignment and the button layout, so all of
    // them follow the same tablet and landscape flags.
    val configuration = rememberScreenConfiguration()
    // The unwrapped element is the config element sent with close and action events, so every
    // event refers to the page actually shown.
    state?.element?.let { element ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .conditional(state.fullBodyAction != null) {
                    // With a null indication and interaction source the whole-banner tap shows no
                    // ripple. The action is re-read inside onClick, so the event uses whatever
                    // fullBodyAction holds at tap time.
                    clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = {
                            state.fullBodyAction?.let { action ->
                                listener(
                                    BannerCommunicationPagerAction.OnActionClick(state.index, element, action)
                                )
                            }
                        }
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The theme background is painted first and the picture is drawn over it, so the
            // background only shows where no picture is set or loaded.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PremierTheme.colorScheme.bg),
                contentAlignment = Alignment.TopStart
            ) {
                // A null or empty URL skips the image entirely. ContentScale.FillBounds stretches
                // the picture to the box and does not keep its aspect ratio.
                if (!state.pictureUrl.isNullOrEmpty()) {
                    AtomImage(
                        model = state.pictureUrl,
                        modifier = Modifier.fillMaxSize(),
                        scale = ContentScale.FillBounds
                    )
                }

                // Example: a phone gets 16dp side padding and a tablet 32dp; top and bottom
                // padding is 24dp in both cases.
                Column(
                    modifier = Modifier.padding(
                        vertical = 24.dp,
                        horizontal = if (!configuration.isTablet) 16.dp else 32.dp
                    )
                ) {
                    // The close button closes this page's element.
                    if (state.hasCrossButton) {
                        // Aligned to the end edge of the padded column, so it sits above the
                        // scrollable content instead of scrolling with it.
                        ButtonRound(
                            modifier = Modifier
                                .align(Alignment.End),
                            onClick = {
                                listener(BannerCommunicationPagerAction.OnCloseClick(element))
                            },
                        )
                    }
                    // All three layout values come from the same landscape flag. Landscape gives
                    // start alignment, centred arrangement and start text; portrait gives centred
                    // alignment, bottom arrangement and centred text.
                    val horizontalAlignment = if (configuration.isLandscape) {
                        Alignment.Start
                    } else {
                        Alignment.CenterHorizontally
                    }
                    val verticalArrangement = if (configuration.isLandscape) {
                        Arrangement.Center
                    } else {
                        Arrangement.Bottom
                    }
                    val textAlign = if (configuration.isLandscape) {
                        TextAlign.Start
                    } else {
                        TextAlign.Center
                    }

                    // Fills the space left under the close button and scrolls vertically, so long
                    // titles, subtitles or many buttons stay reachable on short screens.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = horizontalAlignment,
                        verticalArrangement = verticalArrangement
                    ) {
                        // The title is capped at 2 lines and the subtitle at 4, both ellipsised.
                        // HtmlText link taps are forwarded as OnLinkClick.
                        state.titleHtml?.let { title ->
                            HtmlText(
                                modifier = Modifier.align(horizontalAlignment),
                                html = title,
                                style = PremierTheme.legacyTypography.h1,
                                textAlign = textAlign,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                onLinkClick = {
                                    listener(
                                        BannerCommunicationPagerAction.OnLinkClick(it)
                                    )
                                },
                            )
                            // Emitted only with a title, so a page without a title has no stray
                            // gap above the subtitle.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        state.subtitleHtml?.let { subtitle ->
                            HtmlText(
                                modifier = Modifier.align(horizontalAlignment),
                                html = subtitle,
                                style = PremierTheme.legacyTypography.body,
                                textAlign = textAlign,
                                maxLines = 4,
                                overflow = TextOverflow.Ellipsis,
                                onLinkClick = {
                                    listener(
                                        BannerCommunicationPagerAction.OnLinkClick(it)
                                    )
                                },
                            )
                        }

                        // Taken from bannerState's current element rather than from this page's
                        // state. The indicator therefore appears on any page whenever the banner's
                        // current element carries banner properties.
                        val progress = bannerState.currentElement?.source?.bannerProperties
                        progress?.let { bannerProperties ->
                            Spacer(modifier = Modifier.height(12.dp))
                            // The progress value is passed as a lambda and read by the indicator.
                            ProgressIndicatorMobile(
                                text = bannerProperties.timerLabel,
                                progressValue = { bannerProperties.timerProgress() },
                            )
                        }
                        // The 20dp spacers around the buttons are added only when actions exist.
                        // ActionList repeats the emptiness check for callers that pass null or
                        // empty lists directly.
                        if (state.buttonsActions.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(20.dp))
                            ActionList(
                                isTablet = configuration.isTablet,
                                index = state.index,
                                actions = state.buttonsActions,
                                config = element,
                                listener = listener
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders only Button actions; any other OnboardingsActionElement subtype produces no UI. A
 * loading button uses the skeleton state, and a click sends OnActionClick with the given page
 * index, config and this action.
 */
@Composable
fun ActionItem(
    index: Int,
    action: OnboardingsActionElement,
    config: OnboardingConfigElement,
    listener: (BannerCommunicationPagerAction) -> Unit
) {
    when (action) {
        is OnboardingsActionElement.Button -> {
            Button(
                text = action.title,
                state = if (action.isLoading) ButtonProperties.State.Skeleton else ButtonProperties.State.Default,
                onClick = {
                    listener(
                        BannerCommunicationPagerAction.OnActionClick(
                            index,
                            config,
                            action
                        )
                    )
                },
                modifier = Modifier
                    .defaultMinSize(minWidth = 200.dp),
                type = when (action.variant) {
                    // Maps the legacy variant to the new button type: Primary and Secondary map
                    // directly, and every other variant falls back to Ghost.
                    LegacyButtonProperties.Variant.Primary -> ButtonProperties.Type.Primary
                    LegacyButtonProperties.Variant.Secondary -> ButtonProperties.Type.Secondary
                    else -> ButtonProperties.Type.Ghost
                },
            )
        }

        else -> {}
    }
}

/**
 * Lays out action items in list order with 12dp gaps between them, in a top-aligned row on tablets
 * and a start-aligned column elsewhere. Each item gets the same index, config and listener.
 */
@Composable
fun ActionList(
    isTablet: Boolean,
    index: Int,
    actions: ImmutableList<OnboardingsActionElement>?,
    config: OnboardingConfigElement,
    listener: (BannerCommunicationPagerAction) -> Unit
) {
    // A null or empty list emits no container at all, so no row or column is left behind.
    if (actions.isNullOrEmpty()) {
        return
    }

    // Example: three actions on a tablet sit side by side with 12dp between them, while on a phone
    // they stack vertically with the same gap.
    if (isTablet) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            actions.forEach { action ->
                ActionItem(
                    index = index,
                    action = action,
                    config = config,
                    listener = listener
                )
            }
        }
    } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            actions.forEach { action ->
                ActionItem(
                    index = index,
                    action = action,
                    config = config,
                    listener = listener
                )
            }
        }
    }
}
