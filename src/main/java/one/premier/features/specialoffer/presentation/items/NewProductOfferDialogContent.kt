/*
 * Lays out the new-product offer as a bottom-aligned column: a centered title and description, a
 * fixed-column product grid with impression tracking, then accept and cancel buttons and a bottom
 * spacer. Every user action leaves through the single listener as a NewProductOfferAction. The
 * state drives the switches: loading turns texts and buttons into shimmer or skeleton form, error
 * drops the grid and its tracking, and the tablet flag from the screen configuration picks padding
 * and spacing values.
 */
package one.premier.features.specialoffer.presentation.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.text.TextWithShimmer
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration
import one.premier.ui_mobile.legacy.widgets.button.Button
import one.premier.ui_mobile.legacy.widgets.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.video.presentationlayer.collectImpressions

@Composable
internal fun NewProductOfferDialogContent(
    modifier: Modifier,
    state: NewProductOfferState,
    columns: Int,
    listener: (NewProductOfferAction) -> Unit
) {
    val isTablet = localDeviceScreenConfiguration.current.isTablet

    val verticalPadding = if (isTablet) {
        0.dp
    } else {
        11.dp
    }

    val loading = state.loading
    val error = state.error
    val strings = state.strings

    // Arrangement.Bottom pushes the children to the bottom when they need less height than is
    // available, as happens when an error hides the grid.
    Column(
        modifier = modifier
            .wrapContentWidth()
            .padding(
                top = 36.dp,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
        ) {
            // Both texts take the loading flag, so the title and description show as shimmer
            // placeholders until loading ends.
            TextWithShimmer(
                strings.title,
                PremierTheme.legacyTypography.h1,
                loading,
                Modifier
                    .fillMaxWidth(),
                PremierTheme.colorScheme.text,
                TextAlign.Center,
            )

            TextWithShimmer(
                strings.description,
                PremierTheme.legacyTypography.paragraph,
                loading,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 12.dp,
                    ),
                PremierTheme.colorScheme.textSecondary,
                TextAlign.Center,
            )
        }

        val contentSpacing = if (isTablet) {
            24.dp
        } else {
            12.dp
        }

        val horizontalPadding = if (isTablet) {
            32.dp
        } else {
            16.dp
        }

        val itemsSpacing = if (isTablet) {
            8.dp
        } else {
            6.dp
        }

        // On error the grid and impression tracking are left out entirely, while the texts and
        // buttons still render. The grid state is remembered inside this branch, so leaving and
        // re-entering it resets the scroll position.
        if (!error) {
            val productsListState = rememberLazyGridState()

            val items = state.items

            // weight(1f) gives the grid only the height left after the header, buttons and spacer
            // are measured, which keeps the buttons on screen however many items there are.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        top = 24.dp,
                    ),
                state = productsListState,
                contentPadding = PaddingValues(
                    horizontal = horizontalPadding,
                ),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(contentSpacing),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Receives the same column count as GridCells.Fixed, plus the size-dependent item
                // spacing, the full state and the listener.
                productOffer(
                    items = items,
                    columns = columns,
                    itemsSpacing = itemsSpacing,
                    state = state,
                    listener = listener,
                )
            }

            // Reports items of the grid that became visible
            if (items.isNotEmpty()) {
                // getOrNull yields null for an index outside the list instead of throwing, and
                // each reported item becomes an ItemShown action.
                collectImpressions(
                    { items.size },
                    productsListState,
                    itemByIndex = { index -> items.getOrNull(index) },
                    onImpression = { item ->
                        listener(NewProductOfferAction.ItemShown(item))
                    },
                )
            }
        }

        // On tablet the buttons get a fixed 320dp width; on phone they fill the width with 16dp
        // side padding, added to the enclosing column's own 16dp.
        val buttonsModifier = if (isTablet) {
            Modifier
                .width(320.dp)
        } else {
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                )
        }

        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 24.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both buttons share this state, so they show as skeletons while loading and become
            // active together.
            val buttonsState = if (loading) {
                ButtonProperties.State.Skeleton
            } else {
                ButtonProperties.State.Active
            }

            Button(
                text = strings.acceptButton,
                modifier = buttonsModifier,
                variant = ButtonProperties.Variant.Primary,
                state = buttonsState,
                size = ButtonProperties.Size.Medium,
                onClick = {
                    listener(NewProductOfferAction.OnApproveClick)
                },
            )

            // Reuses the shared width modifier and adds a 16dp top gap below the accept button.
            Button(
                text = strings.cancelButton,
                modifier = buttonsModifier
                    .padding(top = 16.dp),
                variant = ButtonProperties.Variant.Ghost,
                state = buttonsState,
                size = ButtonProperties.Size.Medium,
                onClick = {
                    listener(NewProductOfferAction.OnRejectClick)
                },
            )
        }

        // Bottom spacer is 11dp on phone and zero on tablet, the verticalPadding value chosen at
        // the top.
        Spacer(
            modifier = Modifier
                .height(verticalPadding),
        )
    }
}
