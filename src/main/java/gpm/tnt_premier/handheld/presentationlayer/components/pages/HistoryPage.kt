/*
 * Shows a paged list of watched videos inside a collapsing toolbar. Each row shows the show or
 * video name, an optional player subtitle and a bar for how far playback got. Content collects the
 * view model's paging flow, reports row impressions, and hands the refresh state to
 * handleLoadState, which draws a spinner, an empty message or an error view. Two remembered flags,
 * placeholder and content visibility, pass between them: the list is composed once the placeholder
 * flag is cleared, and it becomes opaque only when the content flag is set. Tapping a row opens
 * its video through appNavigator.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.AppNavigator
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.handheld.presentationlayer.models.HistoryViewModel
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.composeatomic.mobile.widgets.ProcessingViewCompose
import one.premier.composeatomic.mobile.widgets.error.TechnicalBreakOrganism
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.video.presentationlayer.collectImpressions

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class HistoryPage(
    private val viewModel: HistoryViewModel,
    navController: NavController,
    private val navigator: AbstractNavigator?,
    private val appNavigator: AppNavigator,
) : AbstractMobilePage(navController)  {

    /**
     * Resolved lazily from Koin by its named qualifier, and read only in the generic error branch
     * of handleLoadState.
     */
    private val errorHandler: IErrorHandler by KoinJavaComponent.getKoin().inject(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        val screenTitle = viewModel.screenTitle() ?: stringResource(R.string.history_screen_title)
        val historyItems = viewModel.historyItemsFlow.collectAsLazyPagingItems()
        // Content starts hidden and the placeholder starts shown, so the first frames show only
        // the load state view and no list.
        val isContentVisible = remember { mutableStateOf(false) }
        val isPlaceholderVisible = remember { mutableStateOf(true) }

        val scrollState = rememberLazyListState()
        val scrollEnd = remember { mutableStateOf<Int?>(null) }
        // Remembered once, so impressions keep the screen names that were current when this page
        // entered composition.
        val screenName = remember { Analytics.screenSource?.currentScreenName }
        val prevScreenName = remember { Analytics.screenSource?.prevScreenName }
        // Rows are read through peek, which returns loaded items without asking the pager to load
        // more pages, so reporting impressions does not cause paging.
        collectImpressions(
            { historyItems.itemCount },
            scrollState,
            scrollEnd.value,
            { index -> historyItems.peek(index) },
            { impression -> impression.send(screenName, prevScreenName) },
        )

        CollapsingToolbarComponent(
            title = screenTitle,
            onNavigateBack = ::onBack,
        ) {
            // Once content is visible, handleLoadState is no longer called, so later refresh or
            // error states are not drawn over the list.
            if (!isContentVisible.value) {
                handleLoadState(
                    historyItems,
                    topAligned = false,
                    setPlaceholderVisible = { isValueVisible -> isPlaceholderVisible.value = isValueVisible },
                    setContentVisible = { isValueVisible -> isContentVisible.value = isValueVisible }
                )
            }

            // On an error refresh the placeholder flag is cleared but content stays hidden, so the
            // list is composed at alpha 0 under the error view.
            if (!isPlaceholderVisible.value) {
                LazyColumn(
                    state = scrollState,
                    contentPadding = PaddingValues(top = PremierTheme.dimensions.settings.itemPaddingHorizontal, bottom = 14.dp),
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(if (isContentVisible.value) 1f else 0f),
                ) {
                    items(
                        count = historyItems.itemCount,
                        key = historyItems.itemKey { historyView -> historyView.videoId ?: historyView.hashCode() }
                    ) { index ->
                        val historyView = historyItems[index] ?: return@items
                        HistoryItem(
                            item = historyView,
                            onClick = {
                                historyView.video?.let {
                                    appNavigator.openVideo(
                                        video = it,
                                        from = viewModel.screenTitle().orEmpty(),
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun HistoryItem(
        item: VideoViewHistory,
        onClick: () -> Unit,
    ) {
        // The series name wins over the video title; a row with neither is drawn as nothing at
        // all, with no click target.
        val name = item.video?.tv?.name ?: item.video?.title
        if (name != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick() },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = PremierTheme.dimensions.settings.itemPaddingHorizontal,
                            vertical = PremierTheme.dimensions.settings.itemPaddingVertical
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = premierTypography.textItemMediumTitleLight
                    )

                    // The subtitle line appears only when titleForPlayer is present and not blank.
                    item.video?.titleForPlayer?.let {
                        if (it.isNotBlank()) {
                            Text(
                                text = it,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = premierTypography.textItemRegularSubtitleDark,
                            )
                        }
                    }

                    // Without a duration, both the spacer and the progress bar are left out.
                    item.video?.duration?.let { duration ->
                        Spacer(Modifier
                            .fillMaxWidth()
                            .height(height = PremierTheme.dimensions.settings.historyDetailItemProgressMarginTop)
                        )

                        // Float divided by Int gives a Float fraction, e.g. position 300 and
                        // duration 1200 give 0.25, which fills a quarter of the bar.
                        val progress = item.position.toFloat() / duration.toInt()

                        LinearProgressIndicator(
                            progress = progress,
                            modifier = Modifier.fillMaxWidth(),
                            color = PremierTheme.colors.colorControlPrimary,
                            backgroundColor = PremierTheme.colors.colorBorderFocus,
                        )
                    }
                }
            }
        }

    }

    /**
     * Only the refresh state picks the branch, checked in order: Loading, NotLoading, Error, then
     * append. Each branch writes the caller's visibility flags through the two setters before
     * drawing.
     */
    @Composable
    fun handleLoadState(
        items: LazyPagingItems<VideoViewHistory>,
        topAligned: Boolean,
        setPlaceholderVisible: (Boolean) -> Unit,
        setContentVisible: (Boolean) -> Unit,
    ) {
        when {
            items.loadState.refresh is LoadState.Loading -> {
                // The placeholder flag is left as it is, so on the first load the list stays
                // uncomposed behind the spinner.
                setContentVisible(false)

                ProcessingViewCompose(modifier = Modifier.fillMaxSize())
            }

            items.loadState.refresh is LoadState.NotLoading -> {
                setPlaceholderVisible(false)
                setContentVisible(true)

                // An empty result shows the empty_data text, either centred or top-aligned with
                // 16dp side padding.
                if (items.itemCount == 0) {
                    ProcessingViewCompose(
                        text = stringResource(R.string.empty_data),
                        alignment = if (topAligned) Alignment.TopStart else Alignment.Center,
                        modifier = Modifier
                            .fillMaxSize()
                            .then(if (topAligned) Modifier.padding(horizontal = 16.dp) else Modifier),
                        color = PremierTheme.colors.colorTextTertiary,
                    )
                }
            }

            items.loadState.refresh is LoadState.Error -> {
                setPlaceholderVisible(false)
                setContentVisible(false)
                val error = (items.loadState.refresh as LoadState.Error).error
                // Errors matching isGracefulDegradationCandidate get the technical-break screen.
                // Every other error goes to ProcessingViewCompose with the injected errorHandler.
                // Both views retry by calling items.refresh().
                if (isGracefulDegradationCandidate(error)) {
                    TechnicalBreakOrganism(
                        topAligned = topAligned,
                        onReloadClick = remember(items) { items::refresh },
                    )
                } else {
                    ProcessingViewCompose(
                        error,
                        errorHandler,
                        Modifier.fillMaxSize(),
                        { _ -> items.refresh() })
                }
            }

            items.loadState.append is LoadState.NotLoading -> {
                setPlaceholderVisible(false)
                setContentVisible(true)
            }
        }
    }

    companion object {
        /**
         * Constant string for this page, held in the companion object.
         */
        const val TAG = "HistoryPage"
    }
}
