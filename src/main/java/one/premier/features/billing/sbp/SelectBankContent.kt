/*
 * Draws the bank-selection screen: a header with optional back and close buttons, the SBP logo, an
 * input slot supplied by the caller, and a lazy list of banks built from the shared
 * SelectBankState. State comes in only as a Compose State, so reading state.value recomposes the
 * parts that use it, and header taps go out to the listener as SelectBankAction values.
 * BankListItem renders one bank and reports it when tapped. SelectBankEmptyStub draws a centred
 * text message. When a nested scroll connection is installed, scrolling the list first asks the
 * listener to close the keyboard.
 */
package one.premier.features.billing.sbp

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import gpm.tnt_premier.objects.sbp.SBPBank

import one.premier.composeatomic.atomicdesign.atoms.buttons.AtomIconButton
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.theme.PremierTheme

@Composable
internal fun SelectBankContent(
    state: State<SelectBankState>,
    isTablet: () -> Boolean,
    isKeyboardOpen: Boolean,
    inputContent: @Composable () -> Unit,
    listener: (SelectBankAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed only on isKeyboardOpen, so isTablet() is read again only when that flag changes. On a
    // tablet with the keyboard closed there is no connection (null). On a phone, or on a tablet
    // with the keyboard open, the list gets a connection that closes the keyboard on scroll.
    val nestedScrollConnection = remember(isKeyboardOpen) {
        when {
            (isTablet() && !isKeyboardOpen) -> null
            else -> object : NestedScrollConnection {

                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    // This runs before the list uses each scroll delta, so it may fire many times
                    // in one drag. The default result consumes none of the delta, so the list
                    // still scrolls as usual.
                    listener.invoke(SelectBankAction.OnCloseKeyboard)
                    return super.onPreScroll(available, source)
                }
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // On tablets the header starts 24dp below the top; on phones it has no top padding.
        val topPadding = (if (state.value.isTablet) 24.dp else 0.dp)
        // With SpaceBetween, the first child sits at the start and the last child at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = topPadding, end = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            if (state.value.showBackButton) {
                // remember(listener) keeps the same click lambda across recompositions while the
                // listener is unchanged.
                AtomIconButton(
                    icon = R.drawable.ic_arrow_back,
                    onClick = remember(listener) { { listener.invoke(SelectBankAction.OnBackClicked) } }
                )
            } else {
                // This zero-width placeholder keeps the close button as the second child. Without
                // it, SpaceBetween would place a lone close button at the start instead of the
                // end.
                AtomSpace(width = 0.dp)
            }

            if (state.value.isTablet) {
                AtomIconButton(
                    icon = R.drawable.ic_dialog_close,
                    onClick = remember(listener) { { listener.invoke(SelectBankAction.OnCloseClicked) } }
                )
            }
        }
        AtomSpace(height = 8.dp)
        // Holds the logo, input and list, inset 30dp on each side and made vertically scrollable
        // with its own ScrollState.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .scrollable(
                    state = rememberScrollState(),
                    orientation = Orientation.Vertical
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_sbp),
                contentDescription = null,
                modifier = Modifier.size(width = 92.dp, height = 50.dp)
            )

            AtomSpace(height = 20.dp)

            // The caller's input content goes between the logo and the list.
            inputContent()

            AtomSpace(height = 12.dp)

            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier
                    .conditional(
                        condition = nestedScrollConnection != null
                    ) {
                        // requireNotNull gives nestedScroll the non-null connection it needs, and
                        // it throws with this message if it receives null.
                        Modifier.nestedScroll(
                            connection = requireNotNull(nestedScrollConnection) {
                                "NestedScroll is required"
                            }
                        )
                    }
                    .fillMaxWidth(),
                state = listState,
                content = remember(state, listener) {
                    // Remembered on the State holder and the listener, not on state.value, so new
                    // state values do not rebuild this content; only a new holder or a new
                    // listener does.
                    SelectBankListLambda(
                        state,
                        listener
                    )
                }
            )
        }
    }
}

/**
 * Renders one bank as a Material3 list row. The headline is the bank name in the theme text
 * colour, the leading image is a 24dp logo loaded from logoUrl, and a trailing arrow ends the row.
 * Tapping anywhere on the row calls onBankClick with this bank, through a lambda remembered per
 * callback and bank. The container is transparent, so the parent background shows through.
 */
@Composable
internal fun BankListItem(
    bank: SBPBank,
    onBankClick: (SBPBank) -> Unit,
) {
    ListItem(
        headlineContent = {
            Text(
                text = bank.name,
                color = PremierTheme.colors.colorText,
            )
        },
        modifier = Modifier.clickable(
            onClick = remember(onBankClick, bank) { { onBankClick.invoke(bank) } }
        ),
        leadingContent = {
            AsyncImage(
                model = bank.logoUrl,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        },
        trailingContent = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = Color.Transparent
        ),
    )
}

/**
 * Draws a 62dp gap and then a centred paragraph with the bank_chooser_empty_title text in the
 * tertiary text colour, inset 12dp on each side.
 */
@Composable
internal fun SelectBankEmptyStub() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AtomSpace(height = 62.dp)
        AtomTextParagraph(
            text = stringResource(R.string.bank_chooser_empty_title),
            textAlign = TextAlign.Center,
            color = PremierTheme.colors.colorTextTertiary
        )
    }
}
