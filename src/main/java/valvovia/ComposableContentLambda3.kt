/*
 * Renders one of several small layouts around a given text, picked by an integer kind. Compose can
 * run it as content with a Composer and change flags. Because the class is a Function2 of those
 * two values, invoke hands them straight to a private composable lambda that calls Content. Kind 0
 * draws a padded row with a tinted icon on a drawn background, a title and a caption, with a
 * chevron held at the right edge; every other kind shows only the text.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.Icons
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.icons.general.general
import one.premier.icons.general.plus.plus
import one.premier.ui_mobile.atoms.text.Text as PremierText
import one.premier.ui_mobile.theme.PremierTheme

class ComposableContentLambda3(private val text: String, private val kind: Int) :
    Function2<Composer, Int, Unit> {

    // A composable lambda compiles to a function of the Composer and its change flags, which is how it is run here
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Both arguments pass through unchanged, so the flags the caller computed reach the composable
     * lambda just as they would in a direct call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Content() {
        // Kind 0 is the only card layout; 1 and 2 give text with a 2dp start inset, and any other
        // value gives bare text.
        when (kind) {
            0 -> {
                // Both children set their own align, which overrides the Box's TopStart content
                // alignment, so the row is centred vertically at the start and the chevron at the
                // end.
                Box(
                    modifier = Modifier.padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Read once so the same colour both keys the remember below and is handed
                        // to the draw lambda; a new SwitchLambda7 is built only when this colour
                        // changes, not on every recomposition.
                        val controlContrast = PremierTheme.colorScheme.controlContrast
                        // Modifier order matters: drawBehind paints across the full 40dp box, and
                        // the 10dp padding applied after it shrinks the icon itself to 40 - 2×10 =
                        // 20dp inside that painted area.
                        Icon(
                            imageVector = Icons.general.plus,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp).drawBehind(
                                remember(controlContrast) {
                                    SwitchLambda7(
                                        controlContrast,
                                        11
                                    )
                                }
                            ).padding(10.dp),
                            tint = PremierTheme.colorScheme.iconTertiary
                        )
                        AtomSpace(width = 12.dp)
                        // Stacks the title and caption with 6dp between them, set 12dp to the
                        // right of the icon.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            PremierText(
                                text = text,
                                style = PremierTheme.typography.heading4
                            )
                            PremierText(
                                text = stringResource(R.string.cards_type),
                                color = PremierTheme.colorScheme.textSecondary,
                                style = PremierTheme.typography.caption3
                            )
                        }
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        tint = PremierTheme.colorScheme.iconSecondary
                    )
                }
            }
            1 -> {
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
            2 -> {
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
            else -> {
                Text(
                    text = text,
                )
            }
        }
    }
}
