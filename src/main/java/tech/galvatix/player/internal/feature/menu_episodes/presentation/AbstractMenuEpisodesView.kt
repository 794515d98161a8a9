/*
 * A menu view that lists a show's episodes and lets the user jump to one, driven by the UI states
 * of EpisodeMenuViewModel and by numeric player and component events. onAttachedToWindow observes
 * the view model, filters out repeated page deliveries and updates the title, season labels,
 * shimmer placeholder and adapter for each state. onEvent records the current episode, the
 * fullscreen flag and the hidden marker that the observer and the click callback later read.
 * Subclasses supply the concrete widgets, the adapter and the orientation they serve; show and
 * hide fade the view and notify component events.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Locale
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.presentation.lifecycleOwner
import tech.galvatix.player.internal.feature.content.uma.domain.model.meta.UmaContentCategory
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.Episode
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.Skeleton
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

@Suppress("TooManyFunctions", "CyclomaticComplexMethod", "LongMethod")
abstract class AbstractMenuEpisodesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val viewModel: EpisodeMenuViewModel,
    private val eventManager: EventManager,
    private val componentEventManager: ComponentEventManager,
    private val profileId: String?
) : LinearLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener, InternalPlayerEventListener {
    /**
     * Last state the observer accepted; NotShowEpisodeMenu here keeps later EpisodesLoaded and
     * NewPageEpisodesLoaded states from replacing it.
     */
    protected var lastState: EpisodeMenuUiState? = null
    /**
     * Adapter index of the current episode, or null when it is unknown, which makes show() reload
     * the title.
     */
    private var currentPosition: Int? = null
    private var currentEpisodeId: String? = null
    private var fullscreen = false
    /**
     * Set when a loading state starts the shimmer and cleared by show(), so the next show() asks
     * for the title again.
     */
    private var episodesRequested = false
    /**
     * Hides the menu, always sends component event 10017 and also 10016 in fullscreen. Event 46
     * goes out only when the clicked id differs from the current one, and that id is then stored,
     * so repeated clicks on the same episode don't send it again.
     */
    protected val episodeClickCallback: (String?, Int) -> Unit = { episodeId, from ->
        hide()
        val eventBundle = EventBundle().apply {
            put(49, profileId)
            put(10, episodeId)
            put(54, from)
        }
        componentEventManager.notify(10017)
        if (fullscreen) {
            componentEventManager.notify(10016)
        }
        if (currentEpisodeId != episodeId) {
            eventManager.notify(46, eventBundle)
            currentEpisodeId = episodeId
        }
    }
    protected abstract var episodesAdapter: AnotherEpisodeAdapter
    protected abstract val episodesRecyclerView: RecyclerView
    protected abstract val seasonSubtitle: TextView
    protected abstract val seasonTitle: TextView
    protected abstract val shimmerView: ShimmerFrameLayout
    protected abstract val titleTV: TextView
    protected abstract val isLandscape: Boolean
    /**
     * The adapter's completion call is posted to the RecyclerView's queue rather than made
     * directly inside the view model callback.
     */
    protected val loadNewPageEpisodes: (position: Int, pageLoadType: GetEpisodesUseCase.PageLoadType) -> Unit = { position, pageLoadType ->
        viewModel.loadAnotherEpisodesInfo(position, pageLoadType) {
            episodesRecyclerView.post {
                episodesAdapter.completeLoadingOfNextPage(pageLoadType)
            }
        }
    }

    init {
        orientation = VERTICAL
        // Starts invisible but still takes up layout space; show() makes it visible.
        visibility = INVISIBLE
    }

    override val componentEvents: IntArray
        get() = intArrayOf(10017, 10016, 10086)
    override val playerEvents: IntArray
        get() = intArrayOf(46, 11, 12, 30, 31, 18)

    override val frameLayoutParams get() =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

    @SuppressLint("SwitchIntDef")
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            46 -> {
                // Both values are read with safe casts, so a missing or wrongly typed bundle entry
                // becomes null instead of throwing.
                val lastEpisodeId = data?.get(10) as? String
                val from = data?.get(54) as? Int
                currentPosition = from
                currentEpisodeId = lastEpisodeId
                // The fields above are overwritten even with nulls, but the adapter is updated
                // only when both values are present.
                if (lastEpisodeId != null && from != null) {
                    episodesAdapter.updateCurrentEpisodePosition(lastEpisodeId, from)
                }
            }
            11 -> fullscreen = true
            12 -> fullscreen = false
            10017 -> lastState = EpisodeMenuUiState.NotShowEpisodeMenu
            10086 -> viewModel.updateMenuIfNeeded()
            18 -> viewModel.onCaptionsClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        episodesRecyclerView.adapter = episodesAdapter
        viewModel.uiState.observe(lifecycleOwner) { uiState ->
            if (!(uiState == lastState && (uiState as? EpisodeMenuUiState.NewPageEpisodesLoaded)?.anotherEpisodes?.isEmpty() == false)) {
                // While the menu is marked hidden, loaded-episode states are still applied below
                // but don't replace the hidden marker in lastState.
                if ((!(lastState is EpisodeMenuUiState.NotShowEpisodeMenu)) || (uiState !is EpisodeMenuUiState.EpisodesLoaded && uiState !is EpisodeMenuUiState.NewPageEpisodesLoaded)) {
                    lastState = uiState
                }
            } else {
                return@observe
            }

            when (uiState) {
                is EpisodeMenuUiState.ShowEpisodeMenu -> {
                    // Only the subclass whose orientation fits the screen state shows itself: a
                    // landscape view when isFL() holds, a portrait view when isFP() holds.
                    if (ScreenStateResolver.isFL() && isLandscape || ScreenStateResolver.isFP() && !isLandscape) {
                        show()
                    }
                }
                is EpisodeMenuUiState.EpisodeShow -> {
                    titleTV.text = uiState.title
                    episodesAdapter.setContentCategory(uiState.contentType)
                    // The episode list is requested only under the same screen-state and
                    // orientation match that show() requires.
                    if (ScreenStateResolver.isFL() && isLandscape || ScreenStateResolver.isFP() && !isLandscape) {
                        viewModel.loadAnotherEpisodesInfo()
                    }
                }
                is EpisodeMenuUiState.EpisodesLoading -> {
                    seasonTitle.visibility = GONE
                    seasonSubtitle.visibility = GONE
                    shimmerView.visibility = VISIBLE
                    shimmerView.startShimmer()
                    episodesRequested = true
                    // A single Skeleton item with an empty current id fills the list until the
                    // episodes arrive.
                    episodesAdapter.setEpisodes("", listOf(Skeleton))
                }
                is EpisodeMenuUiState.NotShowEpisodeMenu -> hide()
                is EpisodeMenuUiState.EpisodesLoaded -> {
                    currentEpisodeId = uiState.currentEpisodeId
                    val seasonNumber: Int? = uiState.seasonNumber
                    val seasonsCount: Int? = uiState.seasonsCount
                    val episodesCount: Int? = uiState.episodesCount
                    val contentCategory = uiState.contentCategory
                    val anotherEpisodes = uiState.anotherEpisodes
                    shimmerView.visibility = GONE
                    shimmerView.stopShimmer()
                    // Season number 0 or a series-movie category hides the season title; with one
                    // season the fixed one-season string is used, otherwise number and count are
                    // formatted, e.g. 2 and 5.
                    if (seasonNumber == 0 || UmaContentCategory.isSeriesMovie(contentCategory)) {
                        seasonTitle.visibility = View.GONE
                    } else {
                        seasonTitle.visibility = View.VISIBLE
                        seasonTitle.text = when (seasonsCount) {
                            1 -> resources.getString(R.string.uma_season_one)
                            else -> resources.getString(R.string.uma_season_item_title, seasonNumber, seasonsCount)
                        }
                    }
                    if (episodesCount != null) {
                        seasonSubtitle.visibility = View.VISIBLE
                        // A copy of the configuration with the ru-RU locale is used, so the plural
                        // form for the count follows that locale's rules whatever the device
                        // language is.
                        val config = Configuration(context.resources.configuration)
                        config.setLocale(Locale("ru", "RU"))
                        var ruContext = context.createConfigurationContext(config)
                        seasonSubtitle.text = ruContext.resources.getQuantityString(
                            when (contentCategory) {
                                // Category 3 uses the releases plurals; every other category uses
                                // the episodes plurals.
                                3 -> R.plurals.uma_releases_count
                                else -> R.plurals.uma_episodes_count
                            },
                            episodesCount,
                            episodesCount
                        )
                    }
                    episodesAdapter.setEpisodes(currentEpisodeId, anotherEpisodes)
                    // indexOfFirst returns -1 when the current episode is missing or only
                    // skeletons are listed, and scrollToCurrentEpisode then targets index -2.
                    currentPosition = anotherEpisodes.indexOfFirst {
                        (it as? Episode)?.id == currentEpisodeId
                    }
                    scrollToCurrentEpisode()
                }
                is EpisodeMenuUiState.NewPageEpisodesLoaded -> {
                    episodesRecyclerView.removeCallbacks(null)
                    episodesAdapter.addNewPageEpisodes(uiState.loadType, uiState.anotherEpisodes)
                    // Prepending a previous page moves the current item down by the number of
                    // items added, e.g. from 3 to 23 after 20 items; appended pages leave it where
                    // it is.
                    if (uiState.loadType == GetEpisodesUseCase.PageLoadType.ONLY_PREVIOUS_PAGE) {
                        currentPosition = (currentPosition ?: 0) + uiState.anotherEpisodes.size
                    }
                }
                is EpisodeMenuUiState.UpdateCurrentEpisode -> {
                    if (uiState.currentEpisodeId != null) {
                        currentEpisodeId = uiState.currentEpisodeId
                        currentPosition = episodesAdapter.updateCurrentEpisodePosition(uiState.currentEpisodeId, null)
                        // A -1 result from the adapter is stored as null, which marks the position
                        // as unknown for show().
                        if (currentPosition == -1)
                            currentPosition = null
                    }
                }
                else -> hide()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The adapter is told to hold back new page loads before every measure pass.
        episodesAdapter.preventNewPageLoading()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    protected fun hide() {
        // Fades to transparent and switches to INVISIBLE only when the animation ends; event 10040
        // is sent 100 ms after the fade starts, whether or not it has finished.
        animate()
            .alpha(0f)
            .withEndAction {
                visibility = INVISIBLE
            }
        postDelayed({ componentEventManager.notify(10040) }, 100L)
    }

    protected fun show() {
        // The list is scrolled before the view becomes visible, so the fade-in begins at the
        // current episode.
        componentEventManager.notify(10072)
        scrollToCurrentEpisode()
        visibility = VISIBLE
        animate().alpha(1f)
        // The title is reloaded when the position is unknown or when a loading state came after
        // the last show().
        if (currentPosition == null || episodesRequested) {
            episodesRequested = false
            viewModel.loadTitle()
        }
    }

    /**
     * Scrolls so the item just above the current episode sits at the top, e.g. position 5 puts
     * index 4 at offset 0; position 0 uses DEFAULT_INDEX.
     */
    private fun scrollToCurrentEpisode() {
        currentPosition?.let { cp ->
            var currentPosition = cp
            // The item view cache is cleared and page loading held back before the jump. The cast
            // assumes a LinearLayoutManager is set and throws otherwise.
            episodesRecyclerView.setItemViewCacheSize(0)
            episodesAdapter.preventNewPageLoading()
            (episodesRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                if (currentPosition == 0) DEFAULT_INDEX else currentPosition - 1,
                0
            )
        }
    }

    companion object {
        /**
         * Scroll target used when the current episode is the first item.
         */
        const val DEFAULT_INDEX = 0
    }
}
