/*
 * Draws one communication banner as a page of a TV pager and turns remote-control input on it into
 * BannerCommunicationPagerAction values sent to a single listener. BannerCommunication builds a
 * set of focus requesters from the banner's buttons and cross button and reports the first one as
 * the banner's anchor. It hands these requesters to ActionItem, CrossButton and the key handlers,
 * so D-pad presses can jump between the action buttons and the cross. Focus flags are only read
 * from BannerCommunicationState; this code writes no state itself and changes things only by
 * sending actions to the listener.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import gpm.tnt_premier.uikit.R
import kotlinx.collections.immutable.toImmutableList
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.modifiers.safeRequestFocus
import one.premier.composeatomic.rememberFocusRequester
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.molecules.progress.ProgressIndicatorTV
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XClose
import one.premier.ui_tv.atoms.text.HtmlText
import one.premier.ui_tv.legacy.button.Button
import one.premier.ui_tv.legacy.button.ButtonProperties
import one.premier.ui_tv.theme.PremierTheme

/**
 * Renders nothing when state.element is null. pageIndex and pagerState key the pager effect and
 * drive the dimming and key handling. isNextPending is a function, so it is read at the moment of
 * each D-pad down press.
 */
@Composable
fun BannerCommunication(
    isNextPending: () -> Boolean,
    state: BannerCommunicationState,
    listener: (BannerCommunicationPagerAction) -> Unit,
    pageIndex: Int,
    pagerState: PagerState,
) {
    if (state.element != null) {
        val hasCrossButton = state.hasCrossButton
        // Remembered per element, so a new element rebuilds the requesters and reports the anchor
        // again. The report is sent from inside the remember block, so it fires once per new
        // element and not on every recomposition.
        val focusRequesters = remember(state.element) {
            // A banner with only a cross button (or a full-body action) needs a single requester
            val size = if (state.fullBodyAction == null && (!hasCrossButton || state.buttonsActions.isNotEmpty())) {
                state.buttonsActions.size
            } else {
                1
            }
            val list = ArrayList<FocusRequester>(size)
            repeat(size) { list.add(FocusRequester()) }
            listener(BannerCommunicationPagerAction.SetAnchorFocusRequester(state.index, list.firstOrNull()))
            list
        }.toImmutableList()

        // In the cross-only case, the cross button reuses the banner's only requester, so the
        // anchor reported above points straight at the cross. Every other case gives the cross its
        // own remembered requester, and the down-key handler compares the two to tell these cases
        // apart.
        val externalFocusRequester = if (state.fullBodyAction == null && state.buttonsActions.isEmpty() && hasCrossButton) {
            focusRequesters.first()
        } else {
            rememberFocusRequester()
        }

        // Relaunched whenever this page's index or the pager's current page changes, so
        // SetPagerScrollingEffect runs again on each page switch.
        LaunchedMainEffect(
            pageIndex,
            pagerState.currentPage,
            SetPagerScrollingEffect(
                listener = listener,
                state = state,
                pageIndex = pageIndex,
                pagerState = pagerState,
            ),
        )

        val borderStroke = BORDER_STROKE

        // The full-body click target needs the anchor requester from state, so it is drawn only
        // after the anchor has gone out through the listener and come back in the state.
        if (state.fullBodyAction != null && state.anchorFocusRequester != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .focusProperties {
                        // Focusable only while state.isFocused is true, so D-pad travel cannot
                        // land on this area while the banner is not the focused one.
                        canFocus = state.isFocused
                    }
                    .focusRequester(state.anchorFocusRequester)
                    .onKeyEvent { event ->
                        handleFullBannerKeyEvent(
                            state.isCrossFocused,
                            state.hasCrossButton,
                            event,
                            externalFocusRequester,
                        )
                    }
                    .clickable {
                        // The text is empty because a full-body tap has no button title to report.
                        state.fullBodyAction?.let {
                            listener(BannerCommunicationPagerAction.ProcessAction(
                                bannerIndex = state.index,
                                element = state.element,
                                action = it,
                                text = "",
                            ))
                        }
                    },
            )
        }
        // Pages other than the pager's current page are drawn at 30% opacity. This onKeyEvent
        // handler runs after focused descendants have passed on a key, so it sees only the D-pad
        // presses the buttons themselves do not consume.
        Box(
            modifier = Modifier
                .alpha(if (pagerState.currentPage == state.index) 1.0f else 0.3f)
                .background(PremierTheme.colorScheme.bg)
                .fillMaxSize()
                .conditional(state.isFocused) { border(borderStroke) }
                .onKeyEvent { event ->
                    handleBannerKeyEvent(
                        BannerKeyEventData(
                            keyEvent = event,
                            index = state.index,
                            currentPage = pagerState.currentPage,
                            pageCount = pagerState.pageCount,
                            isCrossShown = hasCrossButton,
                            isCrossFocused = state.isCrossFocused,
                            isFullBody = state.fullBodyAction != null,
                            isNextPending = isNextPending,
                            actionsFocusRequestersList = focusRequesters,
                            crossButtonFocusRequester = externalFocusRequester,
                        ),
                        listener,
                    )
                },
        ) {
            Picture(
                state = state,
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 19.dp)
                    .fillMaxSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 14.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Link taps inside the title and subtitle are reported as
                    // BannerDeeplinkImpression with the tapped URL.
                    state.titleHtml?.let { title ->
                        HtmlText(
                            htmlString = title,
                            style = PremierTheme.legacyTypography.h2,
                            modifier = Modifier.align(Alignment.Start),
                            textAlign = TextAlign.Start,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            onUrlClick = { url -> listener(BannerCommunicationPagerAction.BannerDeeplinkImpression(url)) },
                        )
                    }
                    state.subtitleHtml?.let { subtitle ->
                        Spacer(
                            modifier = Modifier.height(4.dp),
                        )
                        HtmlText(
                            htmlString = subtitle,
                            style = PremierTheme.legacyTypography.bodyL,
                            modifier = Modifier.align(Alignment.Start),
                            textAlign = TextAlign.Start,
                            maxLines = 4,
                            overflow = TextOverflow.Ellipsis,
                            onUrlClick = { url -> listener(BannerCommunicationPagerAction.BannerDeeplinkImpression(url)) },
                        )
                    }

                    state.element.bannerProperties?.let { properties ->
                        Spacer(
                            modifier = Modifier.height(12.dp),
                        )
                        // The progress lambda is remembered per properties, so the indicator gets
                        // the same function instance across recompositions and calls progress()
                        // whenever it reads it.
                        ProgressIndicatorTV(
                            properties.timerLabel(),
                            true,
                            remember(properties) { { properties.progress() } },
                        )
                    }

                    // Action buttons and the focus sink appear only when the banner has no
                    // full-body action; with one, the full-body Box is the click target instead.
                    if (state.fullBodyAction == null) {
                        Spacer(
                            modifier = Modifier.height(12.dp),
                        )
                        // Scrolling is turned off, so focus moves between items only through the
                        // requesters.
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            userScrollEnabled = false,
                        ) {
                            // Items are keyed by listKey and take the requester at the same
                            // position, which relies on the list size matching buttonsActions as
                            // computed above.
                            itemsIndexed(
                                items = state.buttonsActions,
                                key = { _, button -> button.listKey },
                                itemContent = { index, button ->
                                    ActionItem(
                                        index = state.index,
                                        button = button,
                                        element = state.element,
                                        focusRequester = focusRequesters[index],
                                        externalFocusRequester = state.anchorFocusRequester,
                                        isPagerScrollingIn = state.isPagerScrollingIn,
                                        isFocused = state.isFocused,
                                        listener = listener,
                                    )
                                },
                            )
                        }
                        // Placed after the buttons so that, while the pager scrolls this banner
                        // out, focus can be pulled onto an invisible target.
                        Defocus(
                            isDefocus = state.isPagerScrollingOut,
                        )
                    }
                }

                // SpaceBetween in the row pushes the cross button to the far end, after the
                // weighted text column.
                CrossButton(
                    hasCrossButton = hasCrossButton,
                    externalFocusRequester = externalFocusRequester,
                    listener = listener,
                    state = state,
                )
            }
        }
    }
}

@Composable
private fun Picture(
    state: BannerCommunicationState,
) {
    // A null or empty URL draws no image, so the parent Box's theme background shows instead.
    val pictureUrl = state.pictureUrl
    if (!pictureUrl.isNullOrEmpty()) {
        AtomImage(
            modifier = Modifier
                .fillMaxSize(),
            data = state.pictureUrl,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun CrossButton(
    hasCrossButton: Boolean,
    externalFocusRequester: FocusRequester,
    listener: (BannerCommunicationPagerAction) -> Unit,
    state: BannerCommunicationState,
) {
    if (hasCrossButton) {
        val description = stringResource(R.string.close)
        Button(
            modifier = Modifier
                .focusRequester(externalFocusRequester)
                .onFocusChanged {
                    if (it.hasFocus) {
                        // Focus on the cross reports this banner as the focused one.
                        listener(BannerCommunicationPagerAction.SetFocused(state.index))
                    }
                }
                .semantics { contentDescription = description },
            defocus = state.isFocused || state.buttonsActions.isEmpty(),
            onClick = {
                state.crossAction?.let {
                    // A configured crossAction is processed like any other action; without one,
                    // the banner is closed by its index.
                    listener(BannerCommunicationPagerAction.ProcessAction(
                        bannerIndex = state.index,
                        element = state.element,
                        action = it,
                        text = "",
                    ))
                } ?: listener(BannerCommunicationPagerAction.Close(state.index))
            },
            contentType = ButtonProperties.Content.Icon,
            icon = IconsGeneral.XClose,
            type = ButtonProperties.Type.Square,
            size = ButtonProperties.Size.Small,
        )
    }
}

/**
 * index is the banner's index, not the button's position, and it goes into every action this item
 * sends.
 */
@Composable
@Suppress("ComposableNaming")
private fun ActionItem(
    index: Int,
    button: OnboardingsActionElement,
    element: OnboardingConfigElement?,
    focusRequester: FocusRequester,
    externalFocusRequester: FocusRequester?,
    isPagerScrollingIn: Boolean,
    isFocused: Boolean,
    listener: (BannerCommunicationPagerAction) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focus = remember { FocusInteraction.Focus() }
    // The item counts as the anchor when the anchor requester from state equals this item's own
    // requester.
    val isAnchor = externalFocusRequester == focusRequester
    LaunchedMainEffect(
        externalFocusRequester,
        isFocused,
        isPagerScrollingIn,
    ) {
        // A synthetic Focus interaction is emitted into the button's interaction source only for
        // the anchor, and only while the banner is focused and the pager is not scrolling in;
        // otherwise an Unfocus is emitted.
        if (isAnchor && isFocused && !isPagerScrollingIn) {
            interactionSource.emit(focus)
        } else {
            // Unfocus must carry the same Focus instance it ends, which is why focus is remembered
            // and not created on each run.
            interactionSource.emit(FocusInteraction.Unfocus(focus))
        }
    }
    // Only Button elements are drawn; any other OnboardingsActionElement draws nothing, though its
    // requester still exists.
    if (button is OnboardingsActionElement.Button) {
        Button(
            modifier = Modifier
                .defaultMinSize(minWidth = 160.dp)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    if (it.hasFocus) {
                        // Reports the focused button's requester so the state can track which
                        // action holds focus.
                        listener(BannerCommunicationPagerAction.SetFocusedBannerActionButton(index, focusRequester))
                    }
                },
            defocus = isFocused || isAnchor,
            loadingState = if (button.isLoading) {
                ButtonProperties.State.Skeleton
            } else {
                ButtonProperties.State.Active
            },
            title = button.title,
            size = ButtonProperties.Size.Small,
            contentType = ButtonProperties.Content.Text,
            interactionSource = interactionSource,
            onClick = {
                listener(BannerCommunicationPagerAction.ProcessAction(
                    bannerIndex = index,
                    element = element,
                    text = button.title,
                    action = button.action,
                ))
            },
        )
    }
}

@Composable
@Suppress("ComposableNaming")
private fun Defocus(
    isDefocus: Boolean,
) {
    val focusRequester = rememberFocusRequester()
    // A zero-size button serves as an invisible focus target.
    Button(
        modifier = Modifier
            .size(0.dp)
            .focusRequester(focusRequester),
        contentType = ButtonProperties.Content.Text,
        isSelected = false,
        defocus = isDefocus,
        onClick = {},
    )
    LaunchedMainEffect(isDefocus) {
        if (isDefocus) {
            // Trace: count becomes 1, 2 and 3, with a focus request after each. On the fourth pass
            // count is 4, the check 4 <= 3 fails, and the loop stops before making a request. So
            // at most three attempts are made, and it stops at the first one that does not throw.
            var count = 0
            do {
                count++
            } while (count <= 3 && runCatching { focusRequester.requestFocus() }.isFailure)
        }
    }
}

/**
 * Returns true to consume a key, or false to let the default focus search move focus. Only
 * key-down events are handled, so key-up events always pass through.
 */
private fun handleBannerKeyEvent(
    data: BannerKeyEventData,
    listener: (BannerCommunicationPagerAction) -> Unit,
): Boolean {
    if (data.keyEvent.type != KeyEventType.KeyDown) {
        return false
    }
    when (data.keyEvent.nativeKeyEvent.keyCode) {
        NativeKeyEvent.KEYCODE_DPAD_DOWN -> {
            // While a move to the next banner is pending and focus is not on the cross, down
            // presses are swallowed.
            if (!data.isCrossFocused && data.isNextPending()) {
                return true
            }
            // From the cross, down goes to the first action unless that first requester is the
            // cross's own, which is the cross-only banner.
            if (data.isCrossFocused && !data.isFullBody &&
                data.actionsFocusRequestersList.first() != data.crossButtonFocusRequester
            ) {
                data.actionsFocusRequestersList.firstOrNull()?.safeRequestFocus()
                return true
            }
            return false
        }
        NativeKeyEvent.KEYCODE_DPAD_LEFT -> {
            // With two or more actions, left from the cross jumps to the first action rather than
            // to whichever one is nearest.
            if (data.isCrossFocused && !data.isFullBody && data.actionsFocusRequestersList.size > 1) {
                data.actionsFocusRequestersList.firstOrNull()?.safeRequestFocus()
                return true
            }
            // On a full-body banner, left from the cross is left to the default focus search, and
            // the anchor is not updated.
            if (data.isCrossFocused && data.isFullBody) {
                return false
            }
            // Otherwise the first requester is reported as the anchor again. The third argument is
            // true only when the pager is past its first page, so currentPage 0 gives false. The
            // key itself is still not consumed.
            listener(
                BannerCommunicationPagerAction.SetAnchorFocusRequester(
                    data.index,
                    data.actionsFocusRequestersList.firstOrNull(),
                    data.currentPage > 0,
                ),
            )
            return false
        }
        NativeKeyEvent.KEYCODE_DPAD_RIGHT -> {
            // Right from the cross on any banner except the last reports the anchor with true and
            // lets focus move on. With pageCount 3, for example, banners 0 and 1 take this branch
            // and banner 2 falls through.
            if (data.isCrossFocused && data.index < data.pageCount - 1) {
                listener(
                    BannerCommunicationPagerAction.SetAnchorFocusRequester(
                        data.index,
                        data.actionsFocusRequestersList.firstOrNull(),
                        true,
                    ),
                )
                return false
            }
            // Anywhere else, right jumps to the cross when it exists and the key is consumed; on
            // the last banner with the cross already focused, this just requests focus on the
            // cross again.
            if (data.isCrossShown) {
                data.crossButtonFocusRequester.safeRequestFocus()
                return true
            }
            return false
        }
        else -> return false
    }
}

/**
 * Handles keys for the full-body area. Up, down or right leave it for the cross button when the
 * cross exists and is not already focused; left, every other key, and all key-up events return
 * false.
 */
private fun handleFullBannerKeyEvent(
    isCrossFocused: Boolean,
    isCrossShown: Boolean,
    event: KeyEvent,
    crossFocusRequester: FocusRequester,
): Boolean {
    if (event.type == KeyEventType.KeyDown) {
        val keyCode = event.nativeKeyEvent.keyCode
        // Up, down and right move focus from the full-body area to the cross button
        if ((keyCode == NativeKeyEvent.KEYCODE_DPAD_UP ||
                keyCode == NativeKeyEvent.KEYCODE_DPAD_DOWN ||
                keyCode == NativeKeyEvent.KEYCODE_DPAD_RIGHT) &&
            !isCrossFocused && isCrossShown
        ) {
            // The event counts as consumed exactly as the Boolean returned by safeRequestFocus
            // says.
            return crossFocusRequester.safeRequestFocus()
        }
    }
    return false
}

/**
 * The theme colour is read at composition time, hence the composable getter; the 2 dp stroke uses
 * the primary control colour.
 */
private val BORDER_STROKE: BorderStroke
    @Composable
    @ReadOnlyComposable
    get() = BorderStroke(width = 2.dp, color = PremierTheme.colorScheme.controlPrimary)
