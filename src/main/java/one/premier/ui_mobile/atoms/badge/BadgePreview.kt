/*
 * Renders a design-time preview that shows the same set of badge variants at both sizes, side by
 * side. BadgePreview lays out a row with one column per size, and BadgePreviewForSize fills each
 * column with an identical, fixed sequence of Badge calls. Only the size argument differs between
 * the columns, so matching rows can be compared directly. Each call varies text, color, icon and
 * state.
 */
package one.premier.ui_mobile.atoms.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.leagues.IconsLeagues
import one.premier.icons.leagues.RplLeague
import one.premier.icons.media.IconsMedia
import one.premier.icons.media.Play
import one.premier.icons.sociallogos.Kinopoisk
import one.premier.icons.sociallogos.Premier
import one.premier.icons.sociallogos.SocialLogos
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * BadgePreviewForSize needs a size argument, so the tooling renders it only through this
 * parameterless entry point.
 */
@Preview
@Composable
fun BadgePreview() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = Padding.x8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Columns appear left to right in call order, so M is shown before S.
        BadgePreviewForSize(size = BadgeProperties.Size.M)
        BadgePreviewForSize(size = BadgeProperties.Size.S)
    }
}

@Composable
fun BadgePreviewForSize(size: BadgeProperties.Size) {
    Column(
        modifier = Modifier.padding(
            horizontal = Padding.x8,
            vertical = 0.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(Padding.x4),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Size ${if (size == BadgeProperties.Size.M) "M" else "S"}",
            style = PremierTheme.typography.heading1,
        )
        // The same yellow is shared by a text-only badge and the icon-only badge that follows it.
        val color = BadgeProperties.Color.Yellow
        Badge(
            size = size,
            text = "ПРЕМЬЕРА",
            color = color,
        )

        // No text is given, so this row shows the icon on its own.
        Badge(
            size = size,
            icon = BadgeIcon.Icon(IconsMedia.Play),
            color = color,
        )

        Badge(
            size = size,
            text = "БЕСПЛАТНО",
            color = BadgeProperties.Color.Green,
        )

        // Text is combined with the Pulse icon rather than a drawable icon.
        Badge(
            size = size,
            text = "ПРЯМОЙ ЭФИР",
            color = BadgeProperties.Color.Red,
            icon = BadgeIcon.Pulse,
        )

        Badge(
            size = size,
            text = "4K",
            color = BadgeProperties.Color.White,
        )

        val gray = BadgeProperties.Color.Gray
        // No tint is passed, so this league icon keeps its default tint, unlike the two rating
        // rows below.
        Badge(
            size = size,
            text = "ФУТБОЛ",
            color = gray,
            icon = BadgeIcon.Icon(IconsLeagues.RplLeague)
        )

        Badge(
            size = size,
            text = "18+",
            color = gray,
        )

        // UseTextColor makes the logo follow the badge text color instead of its own.
        Badge(
            size = size,
            text = "7.4",
            color = gray,
            icon = BadgeIcon.Icon(
                icon = Icons.SocialLogos.Kinopoisk,
                tint = BadgeIcon.TintColor.UseTextColor,
            )
        )

        Badge(
            size = size,
            text = "7.4",
            color = gray,
            icon = BadgeIcon.Icon(
                icon = Icons.SocialLogos.Premier,
                tint = BadgeIcon.TintColor.UseTextColor,
            )
        )

        // Same rating text as the rows above, but set apart only by the GrayIMDB color, with no
        // icon.
        Badge(
            size = size,
            text = "7.4",
            color = BadgeProperties.Color.GrayIMDB,
        )

        // Skeleton state passes no text, icon or color, so this row depends entirely on Badge
        // defaults.
        Badge(
            size = size,
            state = BadgeProperties.State.Skeleton,
        )
    }
}
