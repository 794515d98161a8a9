/*
 * Renders an onboarding modal dialog from an OnboardingDialogState and reports user interactions
 * to one listener as OnboardingDialogAction values. The outer composable stacks the main content,
 * an optional close button and an optional line image in one Box. Content places an optional
 * picture, title and subtitle, then ActionsList, which hands checkboxes and buttons to
 * CheckboxList and ButtonsList. Content also measures its own rendered height and reports
 * OnContentPartHidden when that height exceeds half the screen height. Widths, paddings and image
 * height switch between tablet and phone values through LocalDeviceScreenConfiguration.
 */
package one.premier.features.onboardings.impl.presentation.popup.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.mobile.R
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.ButtonRound
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties as LegacyButtonProperties
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxList
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListProperties
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Entry point for the dialog body; showLine asks for the line image, but it is drawn only on
 * non-tablet devices.
 */
@Composable
internal fun OnboardingModalDialogContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
    showLine: Boolean = false
) {
    val config = LocalDeviceScreenConfiguration.current
    val dialogState = state.config
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(PremierTheme.colorScheme.bgModal),
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws later children on top, so the cross button and line image declared below
        // overlay this content instead of pushing it down.
        Content(state = state, onAction = listener)
        if (dialogState.hasCrossButton) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 16.dp,
                        end = 16.dp
                    )
            ) {
                // The click sends both the onboarding id and the dialog config id, so the listener
                // can tell which dialog of which onboarding was closed.
                ButtonRound(
                    modifier = Modifier,
                    onClick = {
                        listener(OnboardingDialogAction.OnCrossButtonClick(state.onboardingId, dialogState.id))
                    }
                )
            }
        }
        if (showLine && !config.isTablet) {
            Image(
                painterResource(R.drawable.ic_line),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.TopCenter)
                    .wrapContentSize(),
                colorFilter = ColorFilter.tint(PremierTheme.colorScheme.iconSecondary)
            )
        }
    }
}

/**
 * Builds the dialog body and tracks its measured pixel height to decide whether part of it is cut
 * off.
 */
@Composable
private fun Content(
    state: OnboardingDialogState,
    onAction: (OnboardingDialogAction) -> Unit
) {
    val config = LocalDeviceScreenConfiguration.current
    val dialogState = state.config
    val multiplier = LocalDensity.current.density
    val compositionConfiguration = LocalConfiguration.current
    // Density times screenHeightDp gives pixels, matching the pixel height from onSizeChanged; for
    // example, 800 dp at density 2.5 gives a limit of 1000 px.
    val maxHeight = compositionConfiguration.screenHeightDp * multiplier / 2
    // Starts at 0, so the first composition never reports hidden content before a real measurement
    // arrives.
    val height = remember { mutableStateOf(0) }
    // Only the first picture is used; the remembered value is rebuilt when the picture list or the
    // tablet flag changes.
    val imageUrl = remember(state.pictures, config.isTablet) {
        mutableStateOf(state.pictures.firstOrNull()?.url)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged {
                // Writing this state recomposes Content, which recomputes isContentPartHidden from
                // the new height.
                height.value = it.height
            }
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no picture URL, both the image and its background box are skipped, and the title
        // gets a larger top padding instead.
        if (imageUrl.value != null) {
            // This local image height shadows the measured-height state, but only inside this
            // branch.
            val height = if (config.isTablet) {
                264.dp
            } else {
                210.dp
            }

            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(PremierTheme.colorScheme.iconSecondary),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the picture to the fixed height, so its aspect ratio is not
                // kept.
                AtomImage(
                    modifier = Modifier.height(height),
                    model = imageUrl.value,
                    scale = ContentScale.FillBounds
                )
            }
        }
        // On tablets the text column has a fixed 348 dp width; on phones it wraps its content with
        // 16 dp side padding.
        val contentPaddingModifier = if (config.isTablet) {
            Modifier
                .width(348.dp)
        } else {
            Modifier
                .wrapContentWidth()
                .padding(horizontal = 16.dp)
        }
        val contentModifier = Modifier
            .fillMaxWidth()
        val spacerHeight = if (config.isTablet) {
            40.dp
        } else {
            24.dp
        }
        // This padding applies only to the title; without a title, the subtitle keeps just its own
        // 12 dp top padding.
        val imageTopPadding = if (imageUrl.value != null) {
            24.dp
        } else {
            if (config.isTablet) {
                72.dp
            } else {
                68.dp
            }
        }
        Column(
            modifier = contentPaddingModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both text blocks forward link taps as OnHtmlLinkClick; only the subtitle is limited
            // to four lines.
            state.config.title?.let { title ->
                val textModifier = contentModifier.padding(top = imageTopPadding)
                HtmlText(
                    modifier = textModifier,
                    html = title,
                    style = PremierTheme.typography.heading1,
                    color = PremierTheme.colorScheme.text,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    onLinkClick = { onAction(OnboardingDialogAction.OnHtmlLinkClick(it)) }
                )
            }

            state.config.subtitle?.let { subtitle ->
                HtmlText(
                    modifier = contentModifier.padding(top = 12.dp),
                    html = subtitle,
                    style = PremierTheme.typography.body2,
                    color = PremierTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis,
                    onLinkClick = { onAction(OnboardingDialogAction.OnHtmlLinkClick(it)) }
                )
            }

            ActionsList(
                state = state,
                onAction = onAction
            )

            // This bottom gap is always added, even when ActionsList returns without drawing
            // anything.
            Spacer(modifier = Modifier.height(spacerHeight))
        }
    }

    // Content taller than half of the screen does not fit completely
    val isContentPartHidden = height.value > maxHeight
    // The effect restarts only when the boolean flips, so crossing the limit again after dropping
    // below it sends the action again.
    LaunchedEffect(isContentPartHidden) {
        if (isContentPartHidden) {
            // This is sent once each time the measured height goes over the limit, not on every
            // recomposition.
            onAction(OnboardingDialogAction.OnContentPartHidden)
        }
    }
}

/**
 * Draws checkboxes first and buttons below them, and emits nothing at all when both lists are
 * empty.
 */
@Composable
private fun ActionsList(
    state: OnboardingDialogState,
    onAction: (OnboardingDialogAction) -> Unit,
) {
    val hasCheckbox = state.checkBoxActions.isNotEmpty()
    val hasButtons = state.buttonsActions.isNotEmpty()
    if (!hasCheckbox && !hasButtons) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (hasCheckbox) {
            CheckboxList(
                checkBoxes = state.checkBoxActions,
                onAction = onAction
            )
        }
        if (hasButtons) {
            ButtonsList(
                buttons = state.buttonsActions,
                hasCheckbox = hasCheckbox,
                onAction = onAction
            )
        }
    }

}

/**
 * Adds a 16 dp gap above the checkboxes; the call inside the loop resolves to the imported legacy
 * CheckboxList through its named parameters, not to this function.
 */
@Composable
private fun CheckboxList(
    checkBoxes: List<OnboardingsActionElement.CheckBox>,
    onAction: (OnboardingDialogAction) -> Unit
) {
    Spacer(Modifier.height(16.dp))

    // The new checked value is ignored; each change sends OnActionClick with the checkbox element,
    // leaving the toggle result to the listener.
    checkBoxes.forEach { checkBoxAction ->
        CheckboxList(
            text = checkBoxAction.title,
            property = checkBoxAction.checkedProperty,
            state = CheckboxListProperties.State.Default,
            modifier = Modifier
                .fillMaxWidth(),
            onCheckedChange = {
                onAction(OnboardingDialogAction.OnActionClick(checkBoxAction))
            }
        )
    }
}

/**
 * The gap above the buttons is 16 dp after checkboxes and 20 dp when the buttons come first.
 */
@Composable
private fun ButtonsList(
    buttons: List<OnboardingsActionElement.Button>,
    hasCheckbox: Boolean,
    onAction: (OnboardingDialogAction) -> Unit
) {
    if (hasCheckbox) {
        Spacer(Modifier.height(16.dp))
    } else {
        Spacer(Modifier.height(20.dp))
    }

    buttons.forEach { buttonAction ->
        Button(
            modifier = Modifier
                .fillMaxWidth(),
            type = when (buttonAction.variant) {
                // Legacy variants map to the newer button types; any variant other than Primary or
                // Secondary becomes Ghost.
                LegacyButtonProperties.Variant.Primary -> ButtonProperties.Type.Primary
                LegacyButtonProperties.Variant.Secondary -> ButtonProperties.Type.Secondary
                else -> ButtonProperties.Type.Ghost
            },
            size = ButtonProperties.Size.M,
            state = if (buttonAction.isLoading) {
                // A loading button is drawn as a skeleton, which takes no taps.
                ButtonProperties.State.Skeleton
            } else {
                ButtonProperties.State.Default
            },
            text = buttonAction.title,
            onClick = {
                onAction(OnboardingDialogAction.OnActionClick(buttonAction))
            }
        )
    }
}
