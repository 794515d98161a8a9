/*
 * Draws the carousel variant of the onboarding popup as a Compose dialog that drops the platform
 * default width and picks a portrait or landscape layout from the local screen configuration. Both
 * layouts stack the same pieces from top to bottom: the first picture, the title, the subtitle, an
 * endless auto-scrolling picture strip, the checkbox and button actions, and a disclaimer. Every
 * tap on a link, carousel picture, checkbox or button only calls the given listener with an
 * OnboardingDialogAction. The only state kept here is the strip's scroll position and whether it
 * is being touched.
 */
package one.premier.features.onboardings.impl.presentation.popup.carousel

import androidx.compose.runtime.Composable

import gpm.tnt_premier.misc.DeviceType

import one.premier.features.onboardings.impl.presentation.popup.mock.buildOnboardingDialogPreviewState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import gpm.tnt_premier.objects.onboardings.config.carousel_picture.OnboardingCarouselPicture
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.checkbox.Checkbox
import one.premier.ui_mobile.atoms.checkbox.CheckboxProperties
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.legacy.widgets.checkboxlist.CheckboxListProperties
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties as LegacyButtonProperties

// Preview content of the carousel dialog built from mock state
internal val carouselDialogContentLambda: @Composable () -> Unit = {
    val type = DeviceType.MOBILE

    OnboardingCarouselDialogContent(
        state = buildOnboardingDialogPreviewState(type),
        listener = {},
    )
}

/**
 * ContentWidth limits the actions column on tablets in portrait and in every landscape layout; the
 * picture size applies to the top picture in both layouts.
 */
private val ContentWidth = 360.dp
private val PictureWidth = 178.dp
private val PictureHeight = 100.dp

/**
 * onDismissRequest is empty, so back presses and taps outside do nothing here; whether the dialog
 * leaves the screen is up to the code that shows this composable.
 */
@Composable
internal fun OnboardingCarouselDialogContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val deviceConfiguration = LocalDeviceScreenConfiguration.current
    val isPortrait = !deviceConfiguration.isLandscape

    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        if (isPortrait) {
            PortraitContent(
                state = state,
                listener = listener,
            )
        } else {
            LandscapeContent(
                state = state,
                listener = listener,
            )
        }
    }
}

/**
 * In the portrait layout, spacing scales with the device: tablets get wider side padding and the
 * larger vertical gap, and the actions column is fixed to ContentWidth on tablets but spans the
 * full width on phones.
 */
@Composable
private fun PortraitContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    // Only the first picture is used; with no pictures or a null url, the top image is left out
    // and the column starts with the title.
    val picture = state.pictures.firstOrNull()

    val imageUrl: String? = picture?.url
    // The same vertical gap is reused above the title, the carousel and the disclaimer, and around
    // the actions.
    val carouselPadding = if (isTablet) Padding.x14 else Padding.x10
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(PictureWidth)
                    .height(PictureHeight),
                contentScale = ContentScale.FillBounds,
            )
        }
        val title = state.config.title
        if (title != null) {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isTablet) Padding.x40 else Padding.x8,
                        end = if (isTablet) Padding.x40 else Padding.x8,
                        top = carouselPadding,
                    ),
                html = title,
                style = PremierTheme.typography.heading1,
                color = PremierTheme.colorScheme.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                onLinkClick = { listener(OnboardingDialogAction.OnHtmlLinkClick(it)) },
            )
        }
        // The subtitle is capped at four lines with an ellipsis, while the title above has no line
        // cap.
        val subtitle = state.config.subtitle
        if (subtitle != null) {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isTablet) Padding.x40 else Padding.x8,
                        end = if (isTablet) Padding.x40 else Padding.x8,
                        top = Padding.x5,
                    ),
                html = subtitle,
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                onLinkClick = { listener(OnboardingDialogAction.OnHtmlLinkClick(it)) },
            )
        }
        // This draws nothing when the config has no carousel pictures.
        OnboardingCarousel(
            carouselPictures = state.config.carouselPictures,
            scrollSpeed = state.config.scrollSpeed,
            modifier = Modifier
                .padding(top = carouselPadding),
            listener = listener,
        )
        // Here the padding applies on all four sides of the actions column, unlike the top-only
        // padding in the landscape layout.
        ActionsList(
            modifier = (if (isTablet) Modifier.width(ContentWidth) else Modifier.fillMaxWidth()).padding(carouselPadding),
            state = state,
            listener = listener,
        )
        // The disclaimer is always composed: a null disclaimer becomes an empty string, so its top
        // padding still takes up space.
        HtmlText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = if (isTablet) Padding.x40 else Padding.x8,
                    end = if (isTablet) Padding.x40 else Padding.x8,
                    top = carouselPadding,
                ),
            html = state.config.disclaimer.orEmpty(),
            style = PremierTheme.typography.caption4,
            color = PremierTheme.colorScheme.text,
            textAlign = TextAlign.Center,
            onLinkClick = { listener(OnboardingDialogAction.OnHtmlLinkClick(it)) },
        )
    }
}

/**
 * The landscape layout keeps the portrait order but uses a fixed Padding.x40 side padding and
 * Padding.x10 gaps on every device; the actions column is always ContentWidth wide and padded only
 * on top.
 */
@Composable
private fun LandscapeContent(
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val picture = state.pictures.firstOrNull()
    val imageUrl: String? = picture?.url

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (imageUrl != null) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .width(PictureWidth)
                    .height(PictureHeight),
                contentScale = ContentScale.FillBounds,
            )
        }
        val title = state.config.title
        if (title != null) {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Padding.x40,
                        end = Padding.x40,
                        top = Padding.x10,
                    ),
                html = title,
                style = PremierTheme.typography.heading1,
                color = PremierTheme.colorScheme.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                onLinkClick = { listener(OnboardingDialogAction.OnHtmlLinkClick(it)) },
            )
        }
        val subtitle = state.config.subtitle
        if (subtitle != null) {
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Padding.x40,
                        end = Padding.x40,
                        top = Padding.x5,
                    ),
                html = subtitle,
                style = PremierTheme.typography.body2,
                color = PremierTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                onLinkClick = { listener(OnboardingDialogAction.OnHtmlLinkClick(it)) },
            )
        }
        OnboardingCarousel(
            carouselPictures = state.config.carouselPictures,
            scrollSpeed = state.config.scrollSpeed,
            modifier = Modifier
                .padding(top = Padding.x10),
            listener = listener,
        )
        ActionsList(
            modifier = Modifier
                .width(ContentWidth)
                .padding(top = Padding.x10),
            state = state,
            listener = listener,
        )
        HtmlText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Padding.x40,
                    end = Padding.x40,
                    top = Padding.x10,
                ),
            html = state.config.disclaimer.orEmpty(),
            style = PremierTheme.typography.caption4,
            color = PremierTheme.colorScheme.text,
            textAlign = TextAlign.Center,
            onLinkClick = { listener(OnboardingDialogAction.OnHtmlLinkClick(it)) },
        )
    }
}

/**
 * Builds an endless picture strip. The LazyRow claims Int.MAX_VALUE items and maps each index back
 * onto the picture list with a modulo, so the pictures repeat without copying the list. A pointer
 * loop records whether any finger is down, and AutoScrollEffect moves the strip only while nobody
 * touches it and it can still move.
 */
@Composable
private fun OnboardingCarousel(
    carouselPictures: List<OnboardingCarouselPicture>?,
    scrollSpeed: Int?,
    modifier: Modifier,
    listener: (OnboardingDialogAction) -> Unit,
) {
    // A null or empty list returns before any state is remembered, which also keeps the modulo
    // below from dividing by zero.
    if (carouselPictures.isNullOrEmpty()) return

    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    // Start in the middle so the list can be scrolled in both directions
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = Int.MAX_VALUE / 2,
    )

    // This is recomputed only when the list's scroll limits change, and it is false only when the
    // list can move in neither direction.
    val canScrollMore by remember {
        derivedStateOf { listState.canScrollForward || listState.canScrollBackward }
    }

    // True while at least one pointer is pressed on the strip; the pointer loop writes it and
    // AutoScrollEffect reads it, and the effect restarts on each change.
    var isInteracting by remember { mutableStateOf(false) }

    AutoScrollEffect(
        listState = listState,
        scrollSpeed = scrollSpeed,
        isInteracting = isInteracting,
        canScrollMore = canScrollMore,
    )

    LazyRow(
        modifier = modifier
            .pointerInput(Unit) {
                // Events are observed without being consumed, so the LazyRow's own drag scrolling
                // still works; the Unit key means this loop is never restarted by recomposition.
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        // Touching down sets this to true and lifting the last finger sets it to
                        // false; with a second finger down it stays true until all fingers are up.
                        isInteracting = event.changes.any { it.pressed }
                    }
                }
            },
        state = listState,
        contentPadding = PaddingValues(
            horizontal = if (isTablet) Padding.x16 else Padding.x8,
        ),
        horizontalArrangement = Arrangement.spacedBy(
            if (isTablet) Padding.x6 else Padding.x4,
        ),
    ) {
        // Example: with 3 pictures, the initial first visible index Int.MAX_VALUE / 2 = 1073741823
        // gives 1073741823 % 3 = 0, so the strip starts on the first picture.
        items(Int.MAX_VALUE) { index ->
            CarouselItem(
                item = carouselPictures[index % carouselPictures.size],
                listener = listener,
            )
        }
    }
}

/**
 * Scrolls the list by a fixed pixel step once per frame, with the step taken from the configured
 * speed level. The effect is cancelled and relaunched whenever the speed, the touch flag or
 * canScrollMore changes.
 */
@Composable
private fun AutoScrollEffect(
    listState: LazyListState,
    scrollSpeed: Int?,
    isInteracting: Boolean,
    canScrollMore: Boolean,
) {
    // A speed of 0 turns auto-scroll off completely; a null speed falls through to the default
    // step below.
    if (scrollSpeed == 0) {
        return
    }

    // Scroll distance per frame for the configured speed level
    val speed = when (scrollSpeed) {
        0 -> 0f
        // Example: level 1 moves 0.5 px per frame, about 30 px per second at 60 frames per second;
        // any other value, including null, uses 1 px.
        1 -> 0.5f
        2 -> 1f
        3 -> 1.5f
        4 -> 2f
        else -> 1f
    }

    var startFrameTime by remember { mutableStateOf(0L) }

    LaunchedEffect(scrollSpeed, isInteracting, canScrollMore) {
        while (true) {
            // The loop suspends here until the next frame, so it makes at most one scroll step per
            // frame.
            withFrameMillis { frameTimeMillis ->
                if (startFrameTime == 0L) {
                    startFrameTime = frameTimeMillis
                }
            }

            // These flags are the values captured when the effect launched; any change relaunches
            // it, so this check always sees the current values.
            if (!isInteracting && canScrollMore) {
                listState.scrollBy(speed)
            }
        }
    }
}

/**
 * Shows one carousel picture at a fixed size for the device class, scaled to fill its width. It is
 * clickable only when it has a link, and a click sends that link as an HTML link action, the same
 * path that links in the texts take.
 */
@Composable
internal fun CarouselItem(
    item: OnboardingCarouselPicture,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    val imageUrl = item.url
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .width(if (isTablet) 280.dp else 240.dp)
            .height(if (isTablet) 158.dp else 135.dp)
            .clickable(item.linkUrl != null) { item.linkUrl?.let { listener(OnboardingDialogAction.OnHtmlLinkClick(it)) } },
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Stacks the checkboxes above the buttons; when both lists are empty it returns without drawing
 * anything, so the caller's padding adds no space.
 */
@Composable
private fun ActionsList(
    modifier: Modifier,
    state: OnboardingDialogState,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val checkBoxActions = state.checkBoxActions
    val hasCheckBoxActions = checkBoxActions.isNotEmpty()
    val buttonActions = state.buttonsActions
    val hasButtonsActions = buttonActions.isNotEmpty()
    if (!hasCheckBoxActions && !hasButtonsActions) {
        return
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (hasCheckBoxActions) {
            CheckboxList(
                checkBoxActions = checkBoxActions,
                listener = listener,
            )
        }
        if (hasButtonsActions) {
            ButtonsList(
                buttonsActions = buttonActions,
                listener = listener,
            )
        }
    }
}

/**
 * Maps each button's legacy variant onto the new button type: Primary and Secondary keep their
 * role and any other variant becomes Ghost. A loading button is drawn as a skeleton, and every
 * button is large and full width.
 */
@Composable
private fun ButtonsList(
    buttonsActions: ImmutableList<OnboardingsActionElement.Button>,
    listener: (OnboardingDialogAction) -> Unit,
) {
    val lastIndex = buttonsActions.lastIndex
    buttonsActions.forEachIndexed { index, button ->
        Button(
            modifier = Modifier
                .fillMaxWidth(),
            text = button.title,
            type = when (button.variant) {
                LegacyButtonProperties.Variant.Primary -> ButtonProperties.Type.Primary
                LegacyButtonProperties.Variant.Secondary -> ButtonProperties.Type.Secondary
                else -> ButtonProperties.Type.Ghost
            },
            state = if (button.isLoading) ButtonProperties.State.Skeleton else ButtonProperties.State.Default,
            size = ButtonProperties.Size.L,
            onClick = { listener(OnboardingDialogAction.OnActionClick(button)) },
        )
        // Spacers go only between buttons: with three buttons, indices 0 and 1 get one and the
        // last index, 2, does not.
        if (index != lastIndex) {
            Spacer(
                modifier = Modifier
                    .height(Padding.x8),
            )
        }
    }
}

/**
 * Each checkbox is drawn checked when its property is Active. A tap does not toggle anything here;
 * it only sends OnActionClick with the element, so the checked look changes only when a new state
 * arrives.
 */
@Composable
private fun CheckboxList(
    checkBoxActions: ImmutableList<OnboardingsActionElement.CheckBox>,
    listener: (OnboardingDialogAction) -> Unit,
) {
    checkBoxActions.forEach { checkBoxAction ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(Padding.x8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = checkBoxAction.checkedProperty == CheckboxListProperties.Property.Active,
                onCheckedChange = { listener(OnboardingDialogAction.OnActionClick(checkBoxAction)) },
                state = CheckboxProperties.State.Default,
            )
            Text(
                text = checkBoxAction.title,
                style = PremierTheme.typography.body4,
                color = PremierTheme.colorScheme.text,
                maxLines = 1,
            )
        }
    }
}
