/*
 * Renders a fullscreen onboarding dialog from an OnboardingDialogState and picks a landscape or
 * portrait column from LocalDeviceScreenConfiguration, with an optional close button laid over it.
 * Both layouts stack the same parts in the same order: the first picture, the HTML title and
 * subtitle, the showcases organism, an actions block and a disclaimer. Every user interaction goes
 * out through the single listener as an OnboardingDialogAction, except showcase item clicks, which
 * use their own callback. No UI state is kept here, so checkbox marks and button loading looks
 * come only from the state passed in. A preview helper wraps the dialog in a tablet screen
 * configuration.
 */
package one.premier.handheld.presentationlayer.dialogs.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import gpm.tnt_premier.misc.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.mock.buildOnboardingDialogPreviewState
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XClose
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties as LegacyButtonProperties
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxList
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListProperties
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * With ContentScale.FillBounds the image is stretched to exactly 178 by 100 dp whatever its own
 * aspect ratio, so pictures of another ratio are distorted rather than cropped.
 */
private val PictureWidth = 178.dp
private val PictureHeight = 100.dp

/**
 * The layout is chosen from LocalDeviceScreenConfiguration rather than from a parameter, so
 * callers and previews switch tablet or landscape by providing that local, as tabletPreview does.
 */
@Composable
internal fun OnboardingFullscreenDialogResourceContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
    showcasesController: ShowcasesController,
    showcaseItemClickListener: (ShowcaseItem<*>) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    val isLandscape = LocalDeviceScreenConfiguration.current.isLandscape
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg)
    ) {
        // Extra opaque layer so previews render on the theme background
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PremierTheme.colorScheme.bg)
            )
        }
        // Only one layout is composed, and orientation wins over device type: a tablet in
        // landscape gets landscapeContent, which does not read isTablet at all.
        if (isLandscape) landscapeContent(state, listener, showcasesController, showcaseItemClickListener)
        else portraitContent(state, listener, showcasesController, showcaseItemClickListener)
        // The button is declared after the content inside the same Box, so it draws on top of it
        // at the top-end corner. Tablets inset it 24 dp from the top and 32 dp from the end,
        // phones 16 dp on every side.
        if (state.config.hasCrossButton) {
            val modifier = if (isTablet) {
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 24.dp, end = 32.dp)
            } else {
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
            }
            // The click reports both the onboarding id and the config element id, so the handler
            // can tell which onboarding and which element was closed.
            Button(
                modifier = modifier,
                type = ButtonProperties.Type.Ghost,
                state = ButtonProperties.State.Default,
                size = ButtonProperties.Size.M,
                iconLeadingVector = IconsGeneral.XClose,
                onClick = {
                    listener(
                        OnboardingDialogAction.OnCrossButtonClick(
                            onboardingId = state.onboardingId,
                            elementId = state.config.id,
                        )
                    )
                },
            )
        }
    }
}

/**
 * Tablet versus phone changes only the outer vertical padding (24 versus 16 dp), the actions width
 * and the disclaimer spacing; the order of the parts is the same as in landscape.
 */
@Composable
private fun portraitContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
    showcasesController: ShowcasesController,
    showcaseItemClickListener: (ShowcaseItem<*>) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    val modifier = if (!isTablet) Modifier
        .fillMaxSize()
        .padding(16.dp)
    else Modifier
        .fillMaxSize()
        .padding(vertical = 24.dp, horizontal = 16.dp)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Only the first picture is used. An empty list or a null url skips the image entirely,
        // and no space is reserved for it.
        state.pictures.firstOrNull()?.url?.let {
            AsyncImage(
                model = it,
                modifier = Modifier
                    .width(PictureWidth)
                    .height(PictureHeight),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            )
        }
        // A null title or subtitle is simply left out. The title sets ellipsis overflow but no
        // maxLines here, while the subtitle below is capped at 4 lines.
        state.config.title?.let {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth(),
                html = it,
                style = PremierTheme.typography.heading1,
                color = PremierTheme.colorScheme.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                onLinkClick = { url -> listener(OnboardingDialogAction.OnHtmlLinkClick(url)) },
            )
        }
        state.config.subtitle?.let {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                html = it,
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                onLinkClick = { url -> listener(OnboardingDialogAction.OnHtmlLinkClick(url)) },
            )
        }
        // This is composed whatever the state holds, because its content comes from
        // showcasesController, not from OnboardingDialogState.
        showcasesOrganism(
            showcasesController = showcasesController,
            horizontalPadding = 16.dp,
            verticalPadding = 20.dp,
            isIncreaseRowHorizontalOffset = false,
            onClick = showcaseItemClickListener
        )
        // Tablets get a fixed 360 dp column centred by the parent; phones stretch the actions to
        // the full padded width.
        actionsList(
            modifier = if (isTablet) Modifier.width(360.dp) else Modifier.fillMaxWidth(),
            state = state,
            listener = listener,
        )
        // Tablets get Padding.x14 above the disclaimer and Padding.x40 at the sides, phones
        // Padding.x10 and Padding.x8.
        val textTopPadding = if (isTablet) Padding.x14 else Padding.x10
        // The disclaimer is always composed; a null disclaimer becomes an empty string, so its top
        // padding still takes space below the actions.
        HtmlText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = textTopPadding,
                    start = if (isTablet) Padding.x40 else Padding.x8,
                    end = if (isTablet) Padding.x40 else Padding.x8,
                ),
            color = PremierTheme.colorScheme.controlContrastDisabled,
            html = state.config.disclaimer ?: "",
            style = PremierTheme.typography.caption4,
            textAlign = TextAlign.Center,
            onLinkClick = { url -> listener(OnboardingDialogAction.OnHtmlLinkClick(url)) },
        )
    }
}

/**
 * Same parts and order as the portrait layout, but with fixed tablet-style sizes for every device.
 * The outer padding is 40 dp at the start and none at the end, so the centred column sits 20 dp
 * right of the screen centre. The subtitle gap uses Padding.x5 and the disclaimer uses the main
 * text colour instead of controlContrastDisabled.
 */
@Composable
private fun landscapeContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
    showcasesController: ShowcasesController,
    showcaseItemClickListener: (ShowcaseItem<*>) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 40.dp, top = 24.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        state.pictures.firstOrNull()?.url?.let {
            AsyncImage(
                model = it,
                modifier = Modifier
                    .width(PictureWidth)
                    .height(PictureHeight),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            )
        }
        state.config.title?.let {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth(),
                html = it,
                style = PremierTheme.typography.heading1,
                color = PremierTheme.colorScheme.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                onLinkClick = { url -> listener(OnboardingDialogAction.OnHtmlLinkClick(url)) },
            )
        }
        state.config.subtitle?.let {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Padding.x5),
                html = it,
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                onLinkClick = { url -> listener(OnboardingDialogAction.OnHtmlLinkClick(url)) },
            )
        }
        showcasesOrganism(
            showcasesController = showcasesController,
            horizontalPadding = 16.dp,
            verticalPadding = 20.dp,
            isIncreaseRowHorizontalOffset = false,
            onClick = showcaseItemClickListener
        )
        // The actions are always 360 dp wide here, even on phones.
        actionsList(
            modifier = Modifier.width(360.dp),
            state = state,
            listener = listener,
        )
        HtmlText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Padding.x10,
                    start = Padding.x40,
                    end = Padding.x40,
                ),
            color = PremierTheme.colorScheme.text,
            html = state.config.disclaimer ?: "",
            style = PremierTheme.typography.caption4,
            textAlign = TextAlign.Center,
            onLinkClick = { url -> listener(OnboardingDialogAction.OnHtmlLinkClick(url)) },
        )
    }
}

/**
 * Checkboxes always come before buttons. Each sublist adds its own 20 dp top spacer, so with both
 * present there are two 20 dp gaps: one above the checkboxes and one between them and the buttons.
 */
@Composable
private fun actionsList(
    modifier: Modifier,
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val checkBoxesEmpty = state.checkBoxActions.isEmpty()
    val buttonsEmpty = state.buttonsActions.isEmpty()
    // Returning before the Column means that when there are no actions, no spacer is emitted and
    // the disclaimer follows the showcases directly.
    if (checkBoxesEmpty && buttonsEmpty) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (!checkBoxesEmpty) checkboxList(state.checkBoxActions, listener)
        if (!buttonsEmpty) buttonsList(state.buttonsActions, listener)
    }
}

/**
 * Each button reports its whole element through OnActionClick, so the handler decides what a click
 * means from the element itself.
 */
@Composable
private fun buttonsList(
    list: ImmutableList<OnboardingsActionElement.Button>,
    listener: (OnboardingDialogAction) -> Unit,
) {
    Spacer(Modifier.height(20.dp))
    // Buttons whose isLoading is true render in the Skeleton state but still receive the onClick
    // lambda.
    list.forEachIndexed { index, button ->
        Button(
            modifier = Modifier.fillMaxWidth(),
            state = if (button.isLoading) ButtonProperties.State.Skeleton else ButtonProperties.State.Default,
            size = ButtonProperties.Size.M,
            type = when (button.variant) {
                // Primary and Secondary map directly; any other legacy variant falls back to
                // Ghost, so new variants show as ghost buttons until mapped here.
                LegacyButtonProperties.Variant.Primary -> ButtonProperties.Type.Primary
                LegacyButtonProperties.Variant.Secondary -> ButtonProperties.Type.Secondary
                else -> ButtonProperties.Type.Ghost
            },
            text = button.title,
            onClick = {
                listener(OnboardingDialogAction.OnActionClick(button))
            },
        )
        // The gap goes only between buttons: with three buttons, indices 0 and 1 are each followed
        // by 16 dp and the last is not, giving two gaps.
        if (index != list.lastIndex) Spacer(Modifier.height(16.dp))
    }
}

/**
 * Checkboxes are stacked with no spacing between them. The Boolean that onCheckedChange receives
 * is ignored, and the whole element is sent through OnActionClick instead.
 */
@Composable
private fun checkboxList(
    list: ImmutableList<OnboardingsActionElement.CheckBox>,
    listener: (OnboardingDialogAction) -> Unit,
) {
    Spacer(Modifier.height(20.dp))
    // The box only flips once the new state arrives back through the action; chb.checkedProperty
    // is what the widget displays.
    list.forEach { chb ->
        CheckboxList(
            modifier = Modifier.fillMaxWidth(),
            text = chb.title,
            state = CheckboxListProperties.State.Default,
            property = chb.checkedProperty,
            onCheckedChange = {
                listener(OnboardingDialogAction.OnActionClick(chb))
            }
        )
    }
}

/**
 * Builds tablet mock data and a Medium-size screen configuration with the given orientation, then
 * provides that configuration so the dialog takes its tablet and orientation branches from it.
 */
@Composable
private fun tabletPreview(configuration: DeviceScreenConfiguration.DeviceScreenOrientation) {
    val state = buildOnboardingDialogPreviewState(DeviceType.TABLET)
    val deviceConfig = DeviceScreenConfiguration(DeviceScreenConfiguration.DeviceScreenSize.Medium, configuration)
    // remember keeps one controller across recompositions of the preview, so its scope is not
    // recreated each time the preview recomposes.
    val showcasesController = remember { ShowcasesController(CoroutineScope(SupervisorJob().plus(Dispatchers.Main.immediate))) }
    CompositionLocalProvider(LocalDeviceScreenConfiguration provides deviceConfig) {
        OnboardingFullscreenDialogResourceContent(
            state = state,
            listener = {},
            showcasesController = showcasesController,
            showcaseItemClickListener = {},
        )
    }
}
