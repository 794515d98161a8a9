/*
 * Draws a focusable TV list widget that shows either a shimmer placeholder or a content row with a
 * time label, title, optional progress bar and optional chevron. WidgetTV chooses the branch from
 * state. WidgetTVImpl builds the row container and its focus handling, then hands the text area to
 * WidgetTVContent, which switches on the Type subtype to WidgetTVPictureType or WidgetTVTimeType.
 * The shared WidgetTVTokens and WidgetTVColors objects are looked up once in WidgetTV and passed
 * down every call, so all parts use the same sizes, typography and colors.
 */
package one.premier.ui_tv.molecules.widgettv

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import one.premier.composeatomic.modifiers.conditional
import one.premier.icons.arrows.IconsArrows
import one.premier.icons.arrows.chevronRight
import one.premier.icons.media.IconsMedia
import one.premier.icons.media.play
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.molecules.badge.Badge
import one.premier.ui_tv.molecules.badge.BadgeProperties
import one.premier.ui_tv.molecules.progressbar.ProgressBar

@Composable
fun WidgetTV(
    modifier: Modifier = Modifier,
    title: String = "",
    type: WidgetTVProperties.Type? = null,
    state: WidgetTVProperties.State = WidgetTVProperties.State.Default,
    progressState: State<String>? = null,
    progress: (() -> Float)? = null,
    onClick: (() -> Unit)? = null,
) {
    val tokens = WidgetTVTokens
    val colors = WidgetTVColors
    // Skeleton is checked first because the placeholder needs no type. A skeleton widget may
    // therefore pass type = null, while every other state must supply one or WidgetTVImpl throws.
    if (state == WidgetTVProperties.State.Skeleton) {
        Skeleton(
            tokens = tokens,
            colors = colors,
            modifier = modifier
        )
    } else {
        WidgetTVImpl(
            tokens = tokens,
            colors = colors,
            modifier = modifier,
            title = title,
            type = type,
            state = state,
            progressState = progressState,
            progress = progress,
            onClick = onClick
        )
    }
}

@Composable
private fun Skeleton(
    tokens: WidgetTVTokens,
    colors: WidgetTVColors,
    modifier: Modifier = Modifier,
) {
    // Uses the same height, full width and corner clip as the content row, so swapping skeleton
    // for content does not change the layout size.
    Box(
        modifier = modifier
            .height(tokens.CONTAINER_HEIGHT)
            .fillMaxWidth()
            .clip(RoundedCornerShape(Rounding.XS3))
            .then(
                rememberShimmerEffect(colors.skeletonColor())
            )
    )
}

@Composable
private fun WidgetTVImpl(
    tokens: WidgetTVTokens,
    colors: WidgetTVColors,
    modifier: Modifier = Modifier,
    title: String,
    type: WidgetTVProperties.Type?,
    state: WidgetTVProperties.State,
    progressState: State<String>?,
    progress: (() -> Float)?,
    onClick: (() -> Unit)?,
) {
    // Throws IllegalStateException with the token message when a non-skeleton widget has no type,
    // so the code below can rely on a non-null type.
    val typeNonNull = checkNotNull(type) { tokens.TYPE_NULL_ERROR }

    // focusedBorder is the only place this source is passed. When onClick is null the border is
    // skipped, so isFocused and isPressed stay false.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused: Boolean by interactionSource.collectIsFocusedAsState()
    val isPressed: Boolean by interactionSource.collectIsPressedAsState()

    // snap() makes the chevron color jump to its new value on press instead of fading, while still
    // giving IconPlaceholder a State it can read.
    val arrowColor = animateColorAsState(
        colors.arrowColor(isActive = isPressed, state = state),
        animationSpec = snap(),
        label = "",
    )

    Row(
        modifier = modifier
            .height(tokens.CONTAINER_HEIGHT)
            .fillMaxWidth()
            .clip(RoundedCornerShape(Rounding.XS3))
            .background(
                color = colors.backgroundColor(
                    isPressed = isFocused,
                    isActive = (type as? WidgetTVProperties.Type.Picture)?.isCurrent ?: false
                )
            )
            .conditional(onClick != null) {
                focusedBorder(
                    interactionSource = interactionSource,
                    focusAreasState = onClick,
                    requester = InitialFocusRequester(state.initialFocusRequester),
                    hasBigArea = false
                )
            }
            .padding(Padding.x3),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Padding.x2),
    ) {

        // weight(1F) gives the text column all width left over after the optional chevron.
        // SpaceBetween keeps the content at the top and the ProgressBar at the bottom of the
        // fixed-height row.
        Column(
            modifier = Modifier
                .weight(1F)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            WidgetTVContent(
                tokens = tokens,
                colors = colors,
                title = title,
                type = typeNonNull,
                showArrow = progress != null && progressState != null,
            )

            ProgressBar(
                modifier = Modifier,
                progress = progress,
                progressState = progressState
            )
        }

        // Only Picture types with showArrow set get the trailing chevron. Time types never draw it
        // here.
        if (typeNonNull is WidgetTVProperties.Type.Picture) {
            if (typeNonNull.showArrow) {
                one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder(
                    size = IconPlaceholderProperties.Size.DP24,
                    id = IconsArrows.chevronRight,
                    modifier = Modifier,
                    color = arrowColor,
                )
            }
        }
    }
}

@Composable
private fun WidgetTVContent(
    tokens: WidgetTVTokens,
    colors: WidgetTVColors,
    title: String,
    type: WidgetTVProperties.Type,
    showArrow: Boolean,
) {
    // Used as a statement, so a Type subtype matched by neither branch draws nothing in the text
    // area.
    when (type) {
        is WidgetTVProperties.Type.Picture -> WidgetTVPictureType(
            tokens = tokens,
            colors = colors,
            type = type,
            title = title
        )

        is WidgetTVProperties.Type.Time -> WidgetTVTimeType(
            tokens = tokens,
            colors = colors,
            type = type,
            title = title,
            showArrow = showArrow
        )
    }
}

/**
 * imageInfo is passed to Coil untouched, so any model AsyncImage accepts works here. The image is
 * cropped to the square token size.
 */
@Composable
private fun TVImage(
    tokens: WidgetTVTokens,
    imageInfo: Any?,
    badge: Boolean,
) {
    // The Box lets the badge sit on top of the image, pinned to its bottom-left corner and inset
    // by Padding.x1.
    Box {
        AsyncImage(
            model = imageInfo,
            contentDescription = null,
            modifier = Modifier
                .size(tokens.IMAGE_SIZE)
                .clip(RoundedCornerShape(Rounding.XS3)),
            contentScale = ContentScale.Crop,
        )

        // Shown only when the Picture type's showBadge is set. The badge has fixed text and gray
        // color.
        if (badge) {
            Badge(
                size = BadgeProperties.Size.S,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(Padding.x1),
                color = BadgeProperties.Color.Gray,
                text = "\u20bd",
            )
        }
    }
}

@Composable
private fun WidgetTVPictureType(
    tokens: WidgetTVTokens,
    colors: WidgetTVColors,
    type: WidgetTVProperties.Type.Picture,
    title: String,
) {
    Row {
        TVImage(
            tokens = tokens,
            imageInfo = type.model,
            badge = type.showBadge,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Time and title are each capped at one line and indented by Padding.x4 to separate
            // them from the image.
            one.premier.ui_tv.atoms.text.Text(
                type.time,
                modifier = Modifier.padding(start = Padding.x4),
                style = tokens.timeTypography(),
                color = colors.timeColor(),
                maxLines = 1,
            )

            one.premier.ui_tv.atoms.text.Text(
                title,
                modifier = Modifier.padding(start = Padding.x4),
                style = tokens.titleTypography(),
                color = colors.titleColor(),
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun WidgetTVTimeType(
    tokens: WidgetTVTokens,
    colors: WidgetTVColors,
    type: WidgetTVProperties.Type.Time,
    title: String,
    showArrow: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Padding.x2),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // The time label and its optional badges share one row, centered vertically with
        // Padding.x2 gaps. Both badges can appear together.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Padding.x2),
        ) {
            one.premier.ui_tv.atoms.text.Text(
                type.time,
                color = colors.timeColor(),
                style = tokens.timeTypography(),
                maxLines = 1,
            )

            // Red badge with a Pulse prefix icon, shown when showBadgeLive is set.
            if (type.showBadgeLive) {
                one.premier.ui_tv.molecules.badge.Badge(
                    size = one.premier.ui_tv.molecules.badge.BadgeProperties.Size.S,
                    color = one.premier.ui_tv.molecules.badge.BadgeProperties.Color.Red,
                    text = "В ЭФИРЕ",
                    prefix = one.premier.ui_core.badge.BadgeIcon.Pulse,
                )
            }

            // Yellow badge with only a play icon prefix and no text, shown when showBadgePremier
            // is set.
            if (type.showBadgePremier) {
                one.premier.ui_tv.molecules.badge.Badge(
                    size = one.premier.ui_tv.molecules.badge.BadgeProperties.Size.S,
                    color = one.premier.ui_tv.molecules.badge.BadgeProperties.Color.Yellow,
                    prefix = one.premier.ui_core.badge.BadgeIcon.Icon(id = IconsMedia.play),
                )
            }
        }

        one.premier.ui_tv.atoms.text.Text(
            title,
            style = tokens.titleTypography(),
            color = colors.titleColor(),
            maxLines = if (showArrow) {
                1
            } else {
                3
            },
        )
    }
}
