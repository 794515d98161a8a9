/*
 * Draws one schedule row for a channel program: a red dot for the current program, its start time,
 * and its title, with a play badge when the program has a show slug. The row is clickable only
 * when a slug exists, and a click forwards that slug to the caller. The title's text layout writes
 * the badge placement into a remembered state. That write recomposes the row to put the badge
 * either beside the title or below it, so the badge shows only after the first layout pass.
 */
package one.premier.handheld.presentationlayer.compose.molecules.channels.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.objects.channels.ChannelProgramV2
import gpm.tnt_premier.objects.channels.titleSeasonSeriesPart
import gpm.tnt_premier.uikit.R
import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.modifiers.conditional
import one.premier.icons.media.IconsMedia
import one.premier.icons.media.Play
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_mobile.atoms.badge.Badge
import one.premier.ui_mobile.atoms.badge.BadgeProperties

@Composable
internal fun ChannelProgramMolecule(
    program: ChannelProgramV2,
    isCurrent : Boolean,
    onClick: ((slug: String) -> Unit)
) {
    // The current program uses its own start padding, which sits after the red dot.
    val startPadding = if (isCurrent)
        dimensionResource(R.dimen.tv_detail_current_program_padding_start)
    else
        dimensionResource(R.dimen.tv_detail_program_padding_start)
    val dotPadding = dimensionResource(R.dimen.tv_detail_current_program_indicator_padding_start)
    // true: badge next to the title, false: badge below the title, null: no badge
    val isSlugReachable: MutableState<Boolean?> = remember { mutableStateOf(null) }
    val context = LocalContext.current
    // A null slug disables both the click handler and the badge.
    val slug = program.tvActiveShowSlug

    val textColor = colorResource(if (isCurrent) R.color.text_white else R.color.gray)

    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .conditional(slug != null, {
                // clickable is only attached when the slug is non-null; the lambda checks again
                // because it reads the captured value.
                clickable(onClick = {
                    slug?.let {
                        onClick(it)
                    }
                })
            })
                ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.align(Alignment.Top),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (isCurrent) {

                Box(
                    modifier = Modifier
                        .padding(start = dotPadding)
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.red_cannibar))
                        .align(Alignment.CenterVertically)
                )
            }

            // Formatted once per program and kept across recompositions. A missing start time shows as empty
            // text.
            val startTime = remember(program) { program.startTsDate?.let { PremierDate(it.time).getDateString("HH:mm") } }
            // IntrinsicSize.Max sizes this box to its widest child. The invisible "00:00"
            // therefore reserves a fixed time column, so titles line up across rows even when the
            // start time is missing.
            Box(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .padding(start = startPadding),
                contentAlignment = Alignment.TopStart
            ) {

                AtomTextH4(
                    text = "00:00",
                    color = colorResource(R.color.transparent)
                )
                AtomTextH4(
                    text = startTime ?: "",
                    color = textColor
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(start = 19.dp, end = 16.dp)
                .weight(1F)
                .align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.weight(1F),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null title part shows as empty text; the badge placement is still computed
                // from it.
                val namePart = program.titleSeasonSeriesPart()
                // The inline test compares the last line's right edge plus 8dp, converted to
                // pixels, against three quarters of the text width using integer division. For
                // example, at density 2 with width 400, the spacing is 16 and the limit is 300. A
                // right edge of 250 gives 266, which is under the limit, so the badge goes inline.
                // A right edge of 290 gives 306, so the badge goes below. Any multiline title
                // yields true.
                AtomTextH4(
                    text = namePart ?: "",
                    color = textColor,
                    onTextLayout = {
                        val lastLine = it.lineCount - 1
                        val isMultiline = lastLine > 0
                        val spacing = 8 * context.resources.displayMetrics.density
                        isSlugReachable.value = if (slug == null) null else isMultiline || it.getLineRight(lastLine) + spacing < (it.size.width * 3 / 4)
                    },
                )

                if (isSlugReachable.value == true) {
                    // This 8dp gap matches the spacing reserved in the inline test.
                    Spacer(modifier = Modifier.width(8.dp))
                    TvActiveShowSlugBadge()
                }
            }

            // The false case puts the badge under the title. The null case, when there is no slug
            // or before the first layout, shows no badge.
            if (isSlugReachable.value == false) {
                Spacer(modifier = Modifier.height(8.dp))
                TvActiveShowSlugBadge()
            }
        }
    }
}

/**
 * Draws the medium yellow play badge used for both placements.
 */
@Composable
internal fun TvActiveShowSlugBadge() {
    Badge(
        icon = BadgeIcon.Icon(IconsMedia.Play),
        size = BadgeProperties.Size.M,
        color = BadgeProperties.Color.Yellow
    )
}
