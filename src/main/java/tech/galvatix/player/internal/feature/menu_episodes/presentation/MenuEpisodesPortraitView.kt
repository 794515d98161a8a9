/*
 * Portrait variant of the episodes menu. It is built like the landscape one, but it inflates the
 * portrait layout and reports isLandscape() as false. On event 30 it schedules
 * PortraitShowEpisodesTask 200 ms later when the last state allows it, and on event 31 it hides.
 * Everything else goes to AbstractMenuEpisodesView.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import tech.galvatix.player.databinding.UmaEpisodesMenuPortraitBinding
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Unlike the landscape view, this constructor takes componentEventManager before eventManager, so
 * positional callers must follow this order. Both are still passed to the superclass in its own
 * order.
 */
@SuppressLint("ViewConstructor")
internal class MenuEpisodesPortraitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewModel: EpisodeMenuViewModel,
    componentEventManager: ComponentEventManager,
    eventManager: EventManager,
    profileId: String?,
) : AbstractMenuEpisodesView(
    context,
    attrs,
    defStyleAttr,
    viewModel,
    eventManager,
    componentEventManager,
    profileId
) {

    /**
     * isLandscape() returns a constant here, so calling it during initialization does not depend
     * on field order.
     */
    override var episodesAdapter: AnotherEpisodeAdapter = AnotherEpisodeAdapter(isLandscape(), episodeClickCallback, loadNewPageEpisodes)
    private val bindingLazy = uLazy { UmaEpisodesMenuPortraitBinding.inflate(LayoutInflater.from(context), this) }
    private val titleView = bindingLazy.value.umaEpisodesTitle

    override val shimmerView: ShimmerFrameLayout = bindingLazy.value.shimmerView
    override val seasonTitle = bindingLazy.value.umaEpisodesSeasonTitle
    override val seasonSubtitle = bindingLazy.value.umaEpisodesSeasonSubtitle
    override val episodesRecyclerView: RecyclerView = bindingLazy.value.umaEpisodesListEpisodes

    override fun getTitleTV(): TextView = titleView

    override fun isLandscape(): Boolean = false

    override fun onEvent(event: Int, data: EventBundle?) {
        when(event){
            30 -> {
                if (lastState != null
                    && lastState != EpisodeMenuUiState.NotShowEpisodeMenu
                    && lastState !is EpisodeMenuUiState.UpdateCurrentEpisode
                    && lastState !is EpisodeMenuUiState.EpisodesLoading) {
                    // Skipped if the last state is null, NotShowEpisodeMenu, UpdateCurrentEpisode
                    // or EpisodesLoading, and also while handler is null because the view is
                    // detached.
                    handler?.postDelayed(PortraitShowEpisodesTask(this), 200)
                }
            }
            31 -> hide()
            else -> super.onEvent(event, data)
        }
    }
}
