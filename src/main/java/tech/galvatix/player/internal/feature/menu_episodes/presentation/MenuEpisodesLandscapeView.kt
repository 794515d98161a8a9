/*
 * Landscape variant of the episodes menu. It inflates the landscape layout into itself and hands
 * those views to AbstractMenuEpisodesView through overridden properties. Its handling of events 30
 * and 31 is the reverse of the portrait view's. Properties initialize in declaration order, so the
 * flag, the adapter and the binding must keep the order shown. Any other event goes to the
 * superclass.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import tech.galvatix.player.databinding.UmaEpisodesMenuLandscapeBinding
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.pub.statistic.EventBundle

@SuppressLint("ViewConstructor")
internal class MenuEpisodesLandscapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewModel: EpisodeMenuViewModel,
    eventManager: EventManager,
    componentEventManager: ComponentEventManager,
    profileId: String?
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
     * Declared before the adapter because the adapter's initializer calls isLandscape(). If this
     * line moved below it, the field would still read false at that moment.
     */
    private val landscape = true

    override var episodesAdapter: AnotherEpisodeAdapter = AnotherEpisodeAdapter(isLandscape(), episodeClickCallback, loadNewPageEpisodes)
    /**
     * The first of the binding-backed properties below reads value during construction, so the
     * layout is inflated while the object is being built.
     */
    private val bindingLazy = uLazy { UmaEpisodesMenuLandscapeBinding.inflate(LayoutInflater.from(context), this) }
    private val titleView = bindingLazy.value.umaEpisodesTitle

    override val shimmerView: ShimmerFrameLayout = bindingLazy.value.shimmerView
    override val seasonTitle = bindingLazy.value.umaEpisodesSeasonTitle
    override val seasonSubtitle = bindingLazy.value.umaEpisodesSeasonSubtitle
    override val episodesRecyclerView: RecyclerView = bindingLazy.value.umaEpisodesListEpisodes

    override fun getTitleTV(): TextView = titleView

    override fun isLandscape(): Boolean = landscape

    override fun onEvent(event: Int, data: EventBundle?) {
        when(event){
            30 -> hide()
            31 -> {
                // The show task is posted 200 ms later only when a state has been received and it
                // is none of the three excluded ones. While the view is detached, handler is null
                // and nothing is posted.
                if (lastState != null
                    && lastState != EpisodeMenuUiState.NotShowEpisodeMenu
                    && lastState !is EpisodeMenuUiState.UpdateCurrentEpisode
                    && lastState !is EpisodeMenuUiState.EpisodesLoading) {
                    handler?.postDelayed(LandscapeShowEpisodesTask(this), 200)
                }
            }
            else -> super.onEvent(event, data)
        }
    }
}
