/*
 * Draws the fullscreen variant of the onboarding popup. A background picture chosen for the device
 * class and orientation fills the box, the texts and actions are laid out over it in a landscape
 * or portrait column, and an optional close button sits in the top-end corner. Every interaction
 * only calls the given listener with an OnboardingDialogAction. getPictureUrl holds the rule for
 * choosing the picture and, unlike the composables, is public.
 */
package one.premier.features.onboardings.impl.presentation.popup.fullscreen

import androidx.compose.runtime.Composable

import gpm.tnt_premier.misc.DeviceType

import one.premier.features.onboardings.impl.presentation.popup.mock.buildOnboardingDialogPreviewState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPicture
import gpm.tnt_premier.objects.onboardings.config.picture.OnboardingPictureType
import kotlinx.collections.immutable.ImmutableList
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XClose
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties as LegacyButtonProperties
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxList
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListProperties
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

// Preview content of the fullscreen dialog built from mock state
internal val fullscreenDialogContentLambda: @Composable () -> Unit = {
    val type = DeviceType.MOBILE

    OnboardingFullscreenDialogContent(
        state = buildOnboardingDialogPreviewState(type),
        listener = {},
    )
}

@Composable
internal fun OnboardingFullscreenDialogContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    val isLandscape = LocalDeviceScreenConfiguration.current.isLandscape
    // The url is recomputed only when the picture list, the device class or the orientation
    // changes; the state is never written, so it acts as a cached value.
    val pictureUrl by remember(state.pictures, isTablet, isLandscape) {
        mutableStateOf(state.pictures.getPictureUrl(isTablet, isLandscape))
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bgModal),
        contentAlignment = Alignment.TopStart,
    ) {
        // When no picture matches, nothing is drawn here and the modal background colour shows
        // through.
        pictureUrl?.let { url ->
            AtomImage(
                modifier = Modifier.fillMaxSize(),
                model = url,
                scale = ContentScale.FillBounds,
            )
        }

        // In previews, an opaque box in the modal background colour is drawn over the picture and
        // hides it.
        if (LocalInspectionMode.current) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(PremierTheme.colorScheme.bgModal)
            )
        }

        when {
            // Portrait is the fallback for every configuration that is not landscape, on phones
            // and tablets alike.
            isLandscape -> renderLandscapeContent(state, listener)
            else -> renderPortraitContent(state, listener)
        }

        // Declared last in the Box so it draws above the picture and the content. It sends
        // OnCrossButtonClick with the onboarding and element ids.
        if (state.config.hasCrossButton) {
            // On tablets the button is offset 24 dp from the top and 32 dp from the end; on phones
            // it is 16 dp from every side.
            Button(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .then(if (isTablet) Modifier.padding(top = 24.dp, end = 32.dp) else Modifier.padding(16.dp)),
                type = ButtonProperties.Type.Ghost,
                state = ButtonProperties.State.Default,
                size = ButtonProperties.Size.M,
                iconLeadingVector = IconsGeneral.XClose,
                onClick = { listener.invoke(OnboardingDialogAction.OnCrossButtonClick(state.onboardingId, state.config.id)) },
            )
        }
    }
}

/**
 * The landscape column is 360 dp wide, pinned to the start edge and centred vertically, with
 * start-aligned texts, so the rest of the width shows only the picture.
 */
@Composable
private fun renderLandscapeContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .width(360.dp)
            .padding(start = 40.dp, top = 24.dp, bottom = 24.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title has no line cap, while the subtitle below stops at four lines with an
        // ellipsis.
        state.config.title?.let { title ->
            HtmlText(
                modifier = Modifier.fillMaxWidth(),
                html = title,
                style = PremierTheme.typography.heading1,
                color = PremierTheme.colorScheme.text,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                onLinkClick = { url -> listener.invoke(OnboardingDialogAction.OnHtmlLinkClick(url)) }
            )
        }

        state.config.subtitle?.let { subtitle ->
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                html = subtitle,
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                onLinkClick = { url -> listener.invoke(OnboardingDialogAction.OnHtmlLinkClick(url)) }
            )
        }

        renderActionsList(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            listener = listener
        )
    }
}

/**
 * In portrait, the texts are centred, and the weighted spacer pushes the texts and actions to the
 * bottom of the screen above a fixed bottom gap.
 */
@Composable
private fun renderPortraitContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (isTablet) Modifier.padding(horizontal = 64.dp, vertical = 24.dp)
                else Modifier.padding(16.dp)
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer takes all the height left over after the other children, so SpaceBetween has
        // no free space left to share out.
        Spacer(modifier = Modifier.weight(1f))

        state.config.title?.let { title ->
            HtmlText(
                modifier = Modifier.fillMaxWidth(),
                html = title,
                style = PremierTheme.typography.heading1,
                color = PremierTheme.colorScheme.text,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                onLinkClick = { url -> listener.invoke(OnboardingDialogAction.OnHtmlLinkClick(url)) }
            )
        }

        state.config.subtitle?.let { subtitle ->
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                html = subtitle,
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                onLinkClick = { url -> listener.invoke(OnboardingDialogAction.OnHtmlLinkClick(url)) }
            )
        }

        renderActionsList(
            modifier = if (isTablet) Modifier.width(360.dp) else Modifier.fillMaxWidth(),
            state = state,
            listener = listener
        )

        // The fixed bottom gap is 28 dp on tablets and 24 dp on phones, added on top of the column
        // padding.
        Spacer(modifier = Modifier.height(if (isTablet) 28.dp else 24.dp))
    }
}

/**
 * Returns before drawing when both lists are empty; otherwise the checkboxes come before the
 * buttons, and each list draws its own 20 dp top gap.
 */
@Composable
private fun renderActionsList(
    modifier: Modifier,
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val isCheckboxesEmpty = state.checkBoxActions.isEmpty()
    val isButtonsEmpty = state.buttonsActions.isEmpty()
    if (isCheckboxesEmpty && isButtonsEmpty) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (!isCheckboxesEmpty) {
            renderCheckboxList(state.checkBoxActions, listener)
        }
        if (!isButtonsEmpty) {
            renderButtonsList(state.buttonsActions, listener)
        }
    }
}

/**
 * Legacy Primary and Secondary variants keep their role and every other variant becomes Ghost; a
 * loading button is drawn as a skeleton, and buttons here are medium size.
 */
@Composable
private fun renderButtonsList(
    buttonsActions: ImmutableList<OnboardingsActionElement.Button>,
    listener: (OnboardingDialogAction) -> Unit,
) {
    Spacer(modifier = Modifier.height(20.dp))
    buttonsActions.forEachIndexed { index, action ->
        val buttonState = if (action.isLoading) ButtonProperties.State.Skeleton
        else ButtonProperties.State.Default
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = action.title,
            type = when (action.variant) {
                LegacyButtonProperties.Variant.Primary -> ButtonProperties.Type.Primary
                LegacyButtonProperties.Variant.Secondary -> ButtonProperties.Type.Secondary
                else -> ButtonProperties.Type.Ghost
            },
            state = buttonState,
            size = ButtonProperties.Size.M,
            onClick = {
                listener.invoke(OnboardingDialogAction.OnActionClick(action))
            }
        )

        // Example: with two buttons, only index 0 is followed by the 16 dp spacer.
        if (index != buttonsActions.lastIndex) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The legacy CheckboxList widget gets the element's checked property passed straight through; a
 * tap sends OnActionClick and does not change the property locally.
 */
@Composable
private fun renderCheckboxList(
    checkBoxActions: ImmutableList<OnboardingsActionElement.CheckBox>,
    listener: (OnboardingDialogAction) -> Unit,
) {
    Spacer(modifier = Modifier.height(20.dp))
    checkBoxActions.forEachIndexed { _, action ->
        CheckboxList(
            modifier = Modifier.fillMaxWidth(),
            property = action.checkedProperty,
            text = action.title,
            state = CheckboxListProperties.State.Default,
            onCheckedChange = {
                listener.invoke(OnboardingDialogAction.OnActionClick(action))
            }
        )
    }
}

// Tablets pick the picture made for the current orientation; phones take the first one.
fun List<OnboardingPicture>.getPictureUrl(
    isTablet: Boolean,
    isLandscape: Boolean,
): String? {
    // Example: a tablet in landscape takes the first APP_1024 picture and in portrait the first
    // APP_720 picture, and it gets null when no picture of that type exists, even if other
    // pictures are present. A phone takes the first picture of any type, or null for an empty
    // list.
    return if (isTablet) {
        when {
            isLandscape -> this.find { it.type == OnboardingPictureType.APP_1024 }?.url
            else -> this.find { it.type == OnboardingPictureType.APP_720 }?.url
        }
    } else {
        this.firstOrNull()?.url
    }
}
