/*
 * Draws a banner-sized poster. It shows a skeleton when the state is Skeleton; otherwise it shows
 * a poster image, which is clickable unless disabled. For the BannerSport type, the image gets a
 * bottom fader and a solid strip at the start edge. Its lower area holds an info block: either two
 * team rows or a title, then an optional tournament row, then either a button or a subtitle. Any
 * type implementing Fader with fader set also gets a full fader layered over the image. Sizes and
 * paddings come from PosterTokens, keyed by the poster Size, so the skeleton, image and faders
 * line up.
 */
package one.premier.ui_mobile.organisms.poster

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

import one.premier.icons.venders24x24.IconsVenders24X24
import one.premier.icons.venders24x24.PremierIcon
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.fader.FaderPoster
import one.premier.ui_mobile.atoms.fader.FaderPosterProperties
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * A null state is not a skeleton, so it takes the else branch and renders the full poster, the
 * same as any other non-Skeleton state. When isClickable is false, the clickable modifier is
 * replaced by a plain Modifier, so onClick is never wired.
 */
@Composable
internal fun BannerPoster(
    type: PosterProperties.Type,
    state: PosterProperties.State?,
    size: PosterProperties.Size,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    badgeUpContent: @Composable RowScope.() -> Unit,
) {
    val tokens = PosterTokens
    val colors = PosterColors
    // This one size is reused by the skeleton, the image, both faders and the start strip, which
    // keeps all the layers the same dimensions for a given Size.
    val imageSize = tokens.bannerImageSize(size)

    when (state) {
        PosterProperties.State.Skeleton -> PosterSkeleton(
            skeletonSize = imageSize,
            showTitle = false,
            imageCorner = tokens.BANNER_SKELETON_CORNER,
            modifier = modifier,
        )

        else -> Box(
            modifier = modifier.then(if (isClickable) Modifier.clickable(
                onClick = onClick,
            ) else Modifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // Both lambdas passed here check for BannerSport again. For other types they emit
            // nothing, so only the image and the upper badges appear. The badge padding token is
            // used for both the upper badges and the lower content.
            PosterImpl(
                image = type.image,
                size = imageSize,
                downContentPadding = tokens.BANNER_BADGE_PADDING,
                badgeUpContent = badgeUpContent,
                badgeUpContentPadding = tokens.BANNER_BADGE_PADDING,
                downContent = {
                    if (type is PosterProperties.Type.BannerSport) {
                        BannerSportInfoBlock(
                            teams = type.teams,
                            tournamentIcon = type.tournamentIcon,
                            tournamentName = type.tournamentName,
                            title = type.title,
                            subtitle = type.subtitle,
                            buttonText = type.buttonText,
                            onClick = type.onButtonClick,
                        )
                    }
                },
            ) {
                if (type is PosterProperties.Type.BannerSport) {
                    BannerSportBgFader(
                        tokens = tokens,
                        colors = colors,
                        size = size,
                        imageSize = imageSize
                    )
                }
            }
            // Box children draw in order, so this full fader sits on top of everything PosterImpl
            // produced. Its size is imageSize, so it covers only the image area and not anything
            // the outer modifier adds.
            if (type is PosterProperties.Fader && type.fader) {
                Box(modifier = Modifier.size(imageSize)) {
                    FaderPoster(
                        type = FaderPosterProperties.Type.FULL,
                    )
                }
            }
        }
    }
}

/**
 * Layers a bottom fader over the whole image area, then a full-height strip at the start edge. The
 * strip's width comes from getSportFaderWidth(size) and its colour is
 * BACKGROUND_SPORT_START_FADER. The strip is drawn after the fader, so it lies above it.
 */
@Composable
private fun BannerSportBgFader(
    tokens: PosterTokens,
    colors: PosterColors,
    size: PosterProperties.Size,
    imageSize: DpSize
) {
    Box(Modifier.size(imageSize), contentAlignment = Alignment.BottomCenter) {
        FaderPoster(
            type = FaderPosterProperties.Type.BOTTOM,
        )
        // align(CenterStart) overrides the enclosing BottomCenter for this child only, pinning the
        // strip to the start edge at full height.
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(tokens.getSportFaderWidth(size))
                .background(colors.BACKGROUND_SPORT_START_FADER)
                .align(Alignment.CenterStart)
        )
    }
}

/**
 * The teams and buttonText arguments each choose between two layouts. When teams is non-null, the
 * title is ignored. When buttonText is non-null, the subtitle is ignored.
 */
@Composable
private fun BannerSportInfoBlock(
    teams: PosterProperties.BannerSportTeams?,
    tournamentIcon: ImageSource,
    tournamentName: String?,
    title: String,
    subtitle: String,
    buttonText: String?,
    onClick: () -> Unit,
) {
    val tokens = PosterTokens
    // Whether a button is present also sets the spacing. With buttonText set to "Watch", both
    // getPaddingBeforeTournament and getPaddingAfterTournament receive true; with null, both
    // receive false.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = tokens.getPaddingBeforeTournament(buttonText != null),
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The two teams appear as stacked logo-and-name rows, spaced Padding.x3 apart.
        if (teams != null) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Padding.x3),
                horizontalAlignment = Alignment.Start,
            ) {
                Team(tokens = tokens, image = teams.firstTeamLogo, name = teams.firstTeamName)
                Team(tokens = tokens, image = teams.secondTeamLogo, name = teams.secondTeamName)
            }
        } else {
            Text(
                text = title,
                color = PremierTheme.colorScheme.text,
                maxLines = 2,
                style = PremierTheme.typography.heading2,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = tokens.getPaddingAfterTournament(buttonText != null),
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null tournamentName hides the whole tournament row, even when tournamentIcon holds
            // an image.
            if (tournamentName != null) {
                Tournament(
                    tokens = tokens,
                    image = tournamentIcon,
                    name = tournamentName,
                )
            }
            // The button calls type.onButtonClick, which is separate from the onClick on the
            // poster's outer box.
            if (buttonText != null) {
                Button(
                    text = buttonText,
                    type = ButtonProperties.Type.Primary,
                    state = ButtonProperties.State.Default,
                    size = ButtonProperties.Size.M,
                    iconLeadingVector = IconsVenders24X24.PremierIcon,
                    onClick = onClick,
                )
            } else {
                Text(
                    text = subtitle,
                    color = PremierTheme.colorScheme.text,
                    maxLines = 1,
                    style = PremierTheme.typography.body1,
                )
            }
        }
    }
}

/**
 * Shows a 40dp logo followed by the team name, truncated to a single line in heading2 style.
 */
@Composable
private fun Team(
    tokens: PosterTokens,
    image: ImageSource,
    name: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Padding.x2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP40,
            image = image,
        )
        Text(
            text = name,
            color = PremierTheme.colorScheme.text,
            maxLines = 1,
            style = PremierTheme.typography.heading2,
        )
    }
}

@Composable
private fun Tournament(
    tokens: PosterTokens,
    image: ImageSource,
    name: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Padding.x3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the icon is ImageSource.None, the placeholder is left out, so the row holds only
        // the name. The name can wrap to two lines.
        if (image != ImageSource.None) {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP24,
                image = image,
            )
        }
        Text(
            text = name,
            color = PremierTheme.colorScheme.text,
            maxLines = 2,
            style = PremierTheme.typography.body2,
        )
    }
}
