/*
 * Renders a dialog page that lists one row per UserReactionItems entry for a single title and
 * turns taps into controller actions and analytics events. Content collects the reactions and
 * rating controllers' state flows and rebuilds the row models whenever the current rating changes.
 * It launches the auth and rating effects, then hands the rows to
 * SelectFromListBottomSheetContent. That composable derives each row's selection from the
 * reactions store state and routes clicks back to the matching controller. ListItem draws a row,
 * and getSelectedColor picks the tint used while a row is selected.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import gpm.tnt_premier.feature.analytics.card.ContentCardContext
import gpm.tnt_premier.feature.analytics.events.EventElementLocation
import gpm.tnt_premier.feature.analytics.events.reactions.ClickNotInterestedReactionEvent
import gpm.tnt_premier.feature.analytics.events.reactions.ClickNotWatchedReactionEvent
import gpm.tnt_premier.feature.analytics.events.reactions.ClickWatchedReactionEvent
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import valvovia.NeedAuthEffect
import valvovia.RatingEffect

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.userreactions.presentationlayer.controllers.UserRateAction
import one.premier.features.userreactions.presentationlayer.controllers.UserRateController
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsAction
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore
import one.premier.features.userreactions.utils.getIconForContentDetailsMoreActionsItems
import one.premier.features.userreactions.utils.getTitleForContentDetailsMoreActionsItems
import one.premier.features.userreactions.utils.getUserRatingItem
import one.premier.testing.utils.extension.lazyListItemTestTagByPosition
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.organisms.tooltip.tooltip
import one.premier.userreactions.datalayer.objects.UserReactionItems

/**
 * The page's body is Content; the navController is only forwarded to AbstractDialogPage, and
 * filmId and filmType feed the analytics events sent on reaction clicks.
 */
class SelectFromListBottomSheetPage(
    private val userReactionsController: UserReactionsController,
    private val userRateController: UserRateController,
    private val title: String,
    private val filmId: String,
    private val filmType: String,
    internal val onShowUseRateScreen: () -> Unit,
    internal val onShowAuth: (accessGroup: String, flowName: SsoFlowName) -> Unit,
    navController: NavController
) : AbstractDialogPage(navController = navController) {
    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Both states are collected with lifecycle awareness, so collection pauses while the host
        // lifecycle is below its active state.
        val userReactionsState by userReactionsController.state().collectAsStateWithLifecycle()
        val userRateState by userRateController.state().collectAsStateWithLifecycle()
        val ctx = LocalContext.current
        // Keyed only on currentRating: the WATCHED and NOT_INTERESTED rows do not depend on state,
        // so only a rating change rebuilds the list, and it then rebuilds the RATE row's icon and
        // title. Selection is not stored in these models; it is derived later from the reactions
        // store.
        val items = remember(userRateState.currentRating) {
            UserReactionItems.entries.map { item ->
                when (item) {
                    UserReactionItems.RATE -> {
                        // A null currentRating leaves userRating null, which means the title is
                        // unrated.
                        val userRating = userRateState.currentRating?.run { this.getUserRatingItem() }
                        // The row id is the enum ordinal, and every later comparison (selection,
                        // click routing, selected color) matches against ordinals of the same
                        // enum.
                        ReactionItem(
                            id = item.ordinal,
                            iconRes = item.getIconForContentDetailsMoreActionsItems(userRating),
                            title = ctx.getTitleForContentDetailsMoreActionsItems(item, userRating),
                            // The rating tooltip is shown only while the content has not been rated yet
                            if (userRating == null) "scoring_button" else null,
                        )
                    }

                    UserReactionItems.WATCHED -> {
                        ReactionItem(
                            id = item.ordinal,
                            iconRes = item.getIconForContentDetailsMoreActionsItems(),
                            title = ctx.getTitleForContentDetailsMoreActionsItems(item),
                        )
                    }

                    UserReactionItems.NOT_INTERESTED -> {
                        ReactionItem(
                            id = item.ordinal,
                            iconRes = item.getIconForContentDetailsMoreActionsItems(),
                            title = ctx.getTitleForContentDetailsMoreActionsItems(item),
                        )
                    }
                }
            }.toImmutableList()
        }

        // Keyed on needAuth, so the effect is relaunched each time that flag changes; it receives
        // the full reactions state and this page instance.
        LaunchedMainEffect(userReactionsState.needAuth, NeedAuthEffect(userReactionsState, this, null))

        // Keyed on the whole rating state, so any change to that state relaunches the rating
        // effect.
        LaunchedMainEffect(userRateState, RatingEffect(userRateState, this, null))

        SelectFromListBottomSheetContent(
            userReactionsStoreState = userReactionsState,
            title = title,
            items = items,
        )
    }

    @Composable
    fun SelectFromListBottomSheetContent(
        userReactionsStoreState: UserReactionsStore.State,
        title: String,
        items: ImmutableList<ReactionItem>,
    ) {
        // Only WATCHED and NOT_INTERESTED can show as selected; RATE, and any other id, always
        // reports false.
        fun isSelectedItem(item: ReactionItem): Boolean {
            return when (item.id) {
                UserReactionItems.WATCHED.ordinal -> userReactionsStoreState.isWatched
                UserReactionItems.NOT_INTERESTED.ordinal -> userReactionsStoreState.isNotInterested
                else -> false
            }
        }

        // isSelected is the row's state before the tap, so the analytics below describe the
        // transition the tap requests.
        fun onClickItem(id: Int, isSelected: Boolean) {
            // A RATE tap goes only to the rating controller and returns early, so no reaction
            // action or analytics event is sent for it.
            if (id == UserReactionItems.RATE.ordinal) {
                userRateController.dispatch(UserRateAction.RateClicked)
                return
            }
            userReactionsController.dispatch(UserReactionsAction.ReactionClicked(id))
            // WATCHED acts as a toggle. For example, with isWatched true a tap sends
            // ClickNotWatchedReactionEvent, and with isWatched false it sends
            // ClickWatchedReactionEvent.
            if (id == UserReactionItems.WATCHED.ordinal) {
                if (isSelected) {
                    ClickNotWatchedReactionEvent(
                        ContentCardContext.CONTENT.context,
                        filmId,
                        filmType,
                        EventElementLocation.CURTAIN.elementLocation,
                    ).send()
                } else {
                    ClickWatchedReactionEvent(
                        ContentCardContext.CONTENT.context,
                        filmId,
                        filmType,
                        EventElementLocation.CURTAIN.elementLocation,
                    ).send()
                }
            } else if (id == UserReactionItems.NOT_INTERESTED.ordinal && !isSelected) {
                ClickNotInterestedReactionEvent(
                    ContentCardContext.CONTENT.context,
                    filmId,
                    filmType,
                    EventElementLocation.CURTAIN.elementLocation,
                ).send()
            }
        }

        // The test tags on the column, the list and each item (by position) are what UI tests
        // locate these elements by.
        Column(
            modifier = Modifier.testTag("SELECT_FROM_USER_REACTIONS_SCREEN_TAG"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AtomSpace(height = 20.dp)

            AtomTextH2(
                modifier = Modifier.padding(horizontal = 32.dp),
                text = title,
            )

            AtomSpace(height = 12.dp)

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("USER_REACTIONS_TAG"),
                contentPadding = PaddingValues(vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                itemsIndexed(items = items) { index, item ->
                    val selected = remember(userReactionsStoreState) { isSelectedItem(item) }
                    ListItem(
                        modifier = Modifier.lazyListItemTestTagByPosition(index),
                        selected = selected,
                        selectedColor = getSelectedColor(item),
                        item = item,
                        onClick = { onClickItem(item.id, selected) }
                    )
                }
            }
        }
    }

    /**
     * Stateless row: the caller supplies the selection, the color and the click handler.
     */
    @Composable
    private fun ListItem(
        modifier: Modifier = Modifier,
        selected: Boolean,
        selectedColor: Color,
        item: ReactionItem,
        onClick: () -> Unit,
    ) {
        // The theme colors are read here in composable scope, so the border lambda below works
        // with plain Color values.
        val colorBgSecondary = PremierTheme.colors.colorBgSecondary
        val colorBorder = PremierTheme.colors.colorBorder
        // Modifier order matters: clip comes before clickable so the ripple is clipped to the
        // rounded shape, and the padding comes after clickable so the padded area is also part of
        // the touch target.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .conditional(selected) {
                    border(
                        width = 1.dp,
                        brush = Brush.horizontalGradient(listOf(colorBgSecondary, colorBorder)),
                        shape = RoundedCornerShape(12.dp)
                    )
                }
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .tooltip(item.tooltipPageControl),
                painter = painterResource(id = item.iconRes),
                contentDescription = null,
                tint = if (selected) {
                    selectedColor
                } else {
                    PremierTheme.colors.colorIconContrast
                }
            )

            AtomSpace(width = 12.dp)

            AtomTextParagraph(
                text = item.title,
                color = if (selected) {
                    selectedColor
                } else {
                    PremierTheme.colors.colorText
                }
            )
        }
    }

    @Stable
    @Composable
    fun getSelectedColor(item: ReactionItem): Color {
        // WATCHED uses the watched icon color and NOT_INTERESTED uses the error color. RATE falls
        // through to the same contrast color used for unselected icons, and RATE is never selected
        // in any case.
        return when (item.id) {
            UserReactionItems.WATCHED.ordinal -> PremierTheme.colors.colorIconWatched
            UserReactionItems.NOT_INTERESTED.ordinal -> PremierTheme.colors.colorError
            else -> PremierTheme.colors.colorIconContrast
        }
    }
}
