/*
 * Renders a titled, single-row selector for profile creation, drawing each entry of items as an
 * equal-width cell whose label comes from textItem. A click stores the cell's index in local state
 * and passes the item to onSelect, while the caller decides what comes back as selectedItem.
 * Highlighting depends on the runtime type of selectedItem: for ProfileAge it fills every cell up
 * to the clicked index as one range, and for anything else it outlines only the cell equal to
 * selectedItem. Tablet mode centers the content and fixes the panel width at 600 dp.
 */
package one.premier.handheld.presentationlayer.compose.organisms.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.mobile.texts.AtomTextH4
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun <T> ProfileCreateSelectorOrganism(
    topText: String,
    isTablet: Boolean = false,
    selectedItem: T?,
    items: List<T>,
    textItem: (T) -> String,
    onSelect: (T) -> Unit
) {
    // Index of the last clicked cell, or -1 before any click. It is remembered without keys, so it
    // survives recomposition but is not derived from selectedItem, and the age range highlight
    // follows only this index.
    var selectedIndex by remember {
        mutableStateOf(-1)
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (isTablet) Alignment.CenterHorizontally else Alignment.Start
    ) {
        AtomTextH2(text = topText,
            color = PremierTheme.colors.colorText
        )

        AtomSpace(height = 20.dp)

        // Rounded background panel holding the row of cells: 600 dp wide on tablets, otherwise as
        // wide as the parent.
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.color_bg_secondary),
                    shape = RoundedCornerShape(20.dp)
                )
                .then(if (isTablet) Modifier.width(600.dp) else Modifier.fillMaxWidth()),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Because of weight(1F), every cell gets an equal share of the padded row, so
                // three items each take a third of its width.
                items.forEachIndexed { index, item ->

                    val itemModifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .weight(1F)

                    // The branch is chosen by the type of selectedItem, not of the current item,
                    // and a null selectedItem falls to the equality branch.
                    val selectedModifier = when (selectedItem) {
                        is ProfileAge -> {
                            when {
                                // Cells before the clicked one form a filled run, and only the
                                // first of them gets left-rounded corners so the run reads as one
                                // bar. Example: with four ages and a click on index 2, cells 0 and
                                // 1 are filled, and cell 0 is rounded on its left.
                                index < selectedIndex -> {
                                    val shape = if (index == 0)
                                        RoundedCornerShape(
                                            topStart = 16.dp,
                                            bottomStart = 16.dp
                                        ) else RoundedCornerShape(0.dp)
                                    Modifier
                                        .clip(shape)
                                        .background(PremierTheme.colors.colorBorderFocus)
                                }

                                // The clicked cell closes the run with right-rounded corners and
                                // an outline. At index 0 it is rounded on all sides because it is
                                // also the start of the run. In the example above, cell 2 is
                                // outlined and cell 3 stays plain.
                                selectedIndex == index -> {
                                    val shape = if (index == 0)
                                        RoundedCornerShape(16.dp) else RoundedCornerShape(
                                        topEnd = 16.dp,
                                        bottomEnd = 16.dp
                                    )
                                    Modifier
                                        .clip(shape)
                                        .border(
                                            1.dp,
                                            PremierTheme.colors.colorControlPrimary,
                                            RoundedCornerShape(16.dp)
                                        )
                                        .background(PremierTheme.colors.colorBorderFocus)
                                }

                                else -> Modifier
                            }
                        }

                        else -> {
                            // Non-age choices highlight just the cell that equals selectedItem, so
                            // here the highlight tracks the caller's value rather than
                            // selectedIndex.
                            if (item == selectedItem) {
                                Modifier
                                    .clip(RoundedCornerShape(16.dp))
                                    .border(
                                        1.dp,
                                        PremierTheme.colors.colorControlPrimary,
                                        RoundedCornerShape(16.dp)
                                    )
                                    .background(PremierTheme.colors.colorBorderFocus)
                            } else Modifier
                        }
                    }

                    Box(
                        modifier = itemModifier
                            .then(selectedModifier)
                            .clickable {
                                // The local index is updated before the callback, so the age range
                                // redraws from the clicked position.
                                selectedIndex = index
                                onSelect(item)
                            }
                            .let { clickableModifier ->
                                // Items that are neither ages nor genders get no test tag
                                if (item is ProfileAge) {
                                    // Tags made of selectorBox plus the age value or the gender
                                    // name let UI tests find a cell by its value.
                                    clickableModifier.testTag("selectorBox${item.age}")
                                } else if (item is ProfileGender) {
                                    clickableModifier.testTag("selectorBox${item.name}")
                                } else clickableModifier
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The label text comes only from textItem and is centered in the 48 dp
                        // cell.
                        AtomTextH4(
                            text = textItem(item),
                            color = PremierTheme.colors.colorText,
                            textAlign = TextAlign.Center
                        )
                    }


                }
            }
        }
    }
}
