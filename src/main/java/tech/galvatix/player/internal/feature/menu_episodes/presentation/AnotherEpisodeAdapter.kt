/*
 * Drives a RecyclerView that shows one flat list mixing season headers, episode rows and skeleton
 * placeholders. Binding the first or last episode row asks the host for the previous or next page
 * through requestNewPageCallback. The host is expected to call addSkeletons while a page loads and
 * addNewPageEpisodes when it arrives; that call removes the matching skeleton and then inserts the
 * page. preventNewPageLoading pauses page requests for 200 ms. When the pause ends, it re-checks
 * whether the remembered edge rows are still on screen and restores the default view cache size.
 * All methods share the items list, the current episode id, the edge views and the two loading
 * flags.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import android.graphics.Rect
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import tech.galvatix.player.R
import tech.galvatix.player.internal.feature.content.uma.domain.model.meta.UmaContentCategory
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.Episode
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.Season
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.SeasonsAndEpisodes
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.Skeleton

class AnotherEpisodeAdapter(
    private val isLandscape: Boolean = false,
    val episodeClickCallback: (episodeId: String, position: Int) -> Unit,
    private val requestNewPageCallback: (episodeNumber: Int, pageLoadType: GetEpisodesUseCase.PageLoadType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder;
     * DEFAULT_CACHE_SIZE is applied to the RecyclerView each time the loading pause ends.
     */
    private companion object {
        const val EPISODE_TYPE = 0
        const val SEASON_TYPE = 1
        const val SKELETON_TYPE = 2
        const val DEFAULT_CACHE_SIZE = 2
    }

    /**
     * T only ties a holder to the item model it binds; the class adds no members.
     */
    private abstract class BaseViewHolder2<T : SeasonsAndEpisodes>(view: View) : RecyclerView.ViewHolder(view)

    /**
     * While true, binding an edge row records the view but requests no page; the timer clears it.
     */
    private var pageLoadPrevented = false
    /**
     * Last rows bound at position 0 and at the final position, re-checked for visibility when the
     * pause ends.
     */
    private var topEdgeView: View? = null
    private var bottomEdgeView: View? = null
    /**
     * Assigned in onAttachedToRecyclerView, so the adapter must be attached before the pause timer
     * first finishes.
     */
    private lateinit var setDefaultCacheSize: () -> Unit
    private var currentEpisodePosition: Int? = null
    /**
     * Starts with one Skeleton so a placeholder shows until setEpisodes replaces the whole list.
     */
    private val items = mutableListOf<SeasonsAndEpisodes>(Skeleton)
    private var contentCategory: Int = 2
    private var currentEpisodeId: String = ""
    /**
     * Cleared by removeSkeleton when a page arrives with no skeleton at that end; the next
     * addSkeletons call then adds nothing and sets it back to true.
     */
    private var skeletonsAllowed = true

    // Re-enables page loading after a short pause and requests pages for edge items that are still visible
    private val loadingPauseTimer = object : CountDownTimer(200, 200) {
        override fun onTick(millisUntilFinished: Long) = Unit

        // Clearing the flag first lets the edge checks below issue their requests.
        override fun onFinish() {
            pageLoadPrevented = false
            topEdgeView?.let { if (it.isVisibleOnScreen && !pageLoadPrevented) (items.firstOrNull() as? Episode)?.let { requestNewPageCallback(it.episodeNumber, GetEpisodesUseCase.PageLoadType.ONLY_PREVIOUS_PAGE) } }
            bottomEdgeView?.let { if (it.isVisibleOnScreen && !pageLoadPrevented) (items.lastOrNull() as? Episode)?.let { requestNewPageCallback(it.episodeNumber, GetEpisodesUseCase.PageLoadType.ONLY_NEXT_PAGE) } }
            // Invokes the lambda stored at attach time, resetting the RecyclerView's item view
            // cache size.
            setDefaultCacheSize()
        }
    }

    /**
     * Cancel followed by start restarts the 200 ms window, so repeated calls push the resume back
     * until 200 ms after the last one.
     */
    fun preventNewPageLoading() {
        pageLoadPrevented = true
        loadingPauseTimer.cancel()
        loadingPauseTimer.start()
    }

    /**
     * A view counts as visible only when it is shown and its global visible rectangle overlaps the
     * full display rectangle.
     */
    private val View.isVisibleOnScreen: Boolean
        get() = if (isShown) {
            val bounds = Rect()
            getGlobalVisibleRect(bounds)
            // Rect.intersect returns whether the two rectangles overlap, which becomes the
            // property's value.
            bounds.intersect(Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels))
        } else {
            false
        }

    /**
     * Appends or prepends one loaded page and reports only the inserted range; other load types do
     * nothing.
     */
    fun addNewPageEpisodes(loadType: GetEpisodesUseCase.PageLoadType, episodes: List<SeasonsAndEpisodes>) {
        when(loadType) {
            GetEpisodesUseCase.PageLoadType.ONLY_NEXT_PAGE -> {
                removeSkeleton(GetEpisodesUseCase.PageLoadType.ONLY_NEXT_PAGE)
                // The skeleton is removed even when the page is empty, so an empty page still
                // clears the placeholder.
                if (episodes.isEmpty()) return
                val previousSize = items.size
                if (episodes.firstOrNull() is Episode) {
                    items.addAll(episodes)
                } else if ((items.lastOrNull() as Episode).seasonNumber == (episodes.firstOrNull() as Season).seasonNumber) {
                    for (i in 1 until episodes.size) {
                        items.add(episodes[i])
                    }
                } else {
                    items.addAll(episodes)
                }
                notifyItemRangeInserted(previousSize, items.size - previousSize)
            }
            GetEpisodesUseCase.PageLoadType.ONLY_PREVIOUS_PAGE -> {
                removeSkeleton(GetEpisodesUseCase.PageLoadType.ONLY_PREVIOUS_PAGE)
                if (episodes.isEmpty()) return
                val previousSize = items.size
                // Previous pages are inserted whole at the top, so the inserted count equals
                // episodes.size.
                items.addAll(0, episodes)
                notifyItemRangeInserted(0, items.size - previousSize)
            }
            else -> Unit
        }
    }

    fun setContentCategory(category: Int) {
        contentCategory = category
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Captures the attached RecyclerView so the timer can reset its cache size later.
        setDefaultCacheSize = { recyclerView.setItemViewCacheSize(DEFAULT_CACHE_SIZE) }
    }

    override fun getItemViewType(position: Int) = when(items[position]) {
        is Episode -> EPISODE_TYPE
        is Season -> SEASON_TYPE
        is Skeleton -> SKELETON_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        EPISODE_TYPE -> EpisodeViewHolder(
            LayoutInflater.from(parent.context).inflate(
            if (isLandscape) R.layout.uma_episode_menu_item_landscape else R.layout.uma_episode_menu_item,
            parent,
            false
            )
        )
        SEASON_TYPE -> SeasonViewHolder(
            LayoutInflater.from(parent.context).inflate(if (isLandscape) R.layout.uma_season_menu_item_landscape  else R.layout.uma_season_menu_item, parent, false)
        )
        else -> SkeletonViewHolder(
                LayoutInflater.from(parent.context).inflate(
                if (isLandscape) R.layout.uma_skeletons_landscape_layout else R.layout.uma_skeletons_layout,
                parent,
                false
            )
        )
    }

    /**
     * Episode rows delegate to the holder; season rows are styled inline; skeleton rows need no
     * data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is EpisodeViewHolder -> holder.bindEpisode(items[position] as Episode, position)
            is SeasonViewHolder -> {
                with(items[position] as Season) {
                    val context = holder.itemView.resources
                    // Top padding depends on whether the header is the first row and on
                    // orientation; bottom padding is forced to 0.
                    holder.itemView.setPadding(
                        holder.itemView.paddingStart,
                        context.getDimensionPixelSize(
                            if (position == 0) (if (isLandscape) R.dimen.uma_episodes_menu_season_first_item_padding_top_landscape else R.dimen.uma_episodes_menu_season_first_item_padding_top)
                            else (if (isLandscape) R.dimen.uma_episodes_menu_season_item_padding_top_landscape else R.dimen.uma_episodes_menu_season_item_padding_top)
                        ),
                        holder.itemView.paddingEnd,
                        0
                    )
                    val seasonTextView: TextView = holder.itemView.findViewById(R.id.season_text_view)
                    val episodesCountTextView: TextView = holder.itemView.findViewById(R.id.episodes_text_view)
                    // The season title is hidden for season number 0 and for categories that
                    // UmaContentCategory.isSeriesMovie accepts.
                    if (seasonNumber != 0 && !UmaContentCategory.isSeriesMovie(this@AnotherEpisodeAdapter.contentCategory)) {
                        seasonTextView.visibility = View.VISIBLE
                        seasonTextView.text = context.getString(R.string.uma_season_item_title, seasonNumber, totalSeasonCount)
                    } else {
                        seasonTextView.visibility = View.GONE
                    }
                    // Category 3 selects the releases plural and any other category selects the
                    // episodes plural; the count supplies both the quantity and the format
                    // argument.
                    episodesCountTextView.text = context.getQuantityString(if (this@AnotherEpisodeAdapter.contentCategory == 3) R.plurals.uma_releases_count else R.plurals.uma_episodes_count, episodesCount, episodesCount)
                }
            }
            is SkeletonViewHolder -> return
        }
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the whole list, reporting a removal of the old range and an insertion of the new
     * one instead of a full data change.
     */
    fun setEpisodes(currentEpisodeId: String, episodes: List<SeasonsAndEpisodes>) {
        this.currentEpisodeId = currentEpisodeId
        val previousSize = items.size
        items.clear()
        notifyItemRangeRemoved(0, previousSize)
        items.addAll(episodes)
        notifyItemRangeInserted(0, episodes.size)
    }

    /**
     * Adds a placeholder at the end being loaded, unless the last removeSkeleton found none there.
     */
    fun addSkeletons(pageLoadType: GetEpisodesUseCase.PageLoadType) {
        if (skeletonsAllowed) {
            when(pageLoadType) {
                GetEpisodesUseCase.PageLoadType.ONLY_NEXT_PAGE -> {
                    items.add(Skeleton)
                    notifyItemInserted(items.size - 1)
                }
                GetEpisodesUseCase.PageLoadType.ONLY_PREVIOUS_PAGE -> {
                    items.add(0, Skeleton)
                    notifyItemInserted(0)
                }
                else -> Unit
            }
        }
        // Reset after every call, so one suppressed skeleton affects only the next load.
        skeletonsAllowed = true
    }

    /**
     * Removes the placeholder at the given end; if none is there, it blocks the next skeleton
     * insertion instead.
     */
    private fun removeSkeleton(type: GetEpisodesUseCase.PageLoadType) {
        when(type) {
            GetEpisodesUseCase.PageLoadType.ONLY_NEXT_PAGE -> {
                if (items.lastOrNull() !is Skeleton) {
                    skeletonsAllowed = false
                    return
                }
                items.removeAt(items.lastIndex)
                notifyItemRemoved(items.size)
            }
            GetEpisodesUseCase.PageLoadType.ONLY_PREVIOUS_PAGE -> {
                if (items.firstOrNull() !is Skeleton) {
                    skeletonsAllowed = false
                    return
                }
                items.removeAt(0)
                notifyItemRemoved(0)
            }
            else -> Unit
        }
    }

    /**
     * Redraws the previously selected row and the new one, and returns the new row's index.
     */
    fun updateCurrentEpisodePosition(currentEpisodeId: String, position: Int?): Int {
        // Searches with the stored id before it is replaced, so this finds the old selection's
        // row.
        currentEpisodePosition = items.indexOfFirst { (it as? Episode)?.id == this.currentEpisodeId }.takeIf { it >= 0 }
        currentEpisodeId.also { this.currentEpisodeId = it }
        currentEpisodePosition?.let(::notifyItemChanged)
        // A caller-supplied position skips the search; otherwise the index of the first episode
        // with the new id is used.
        val newIndex = position ?: items.indexOfFirst { (it as? Episode)?.id == currentEpisodeId }
        notifyItemChanged(newIndex)
        return newIndex
    }

    private class SkeletonViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class SeasonViewHolder(rootView: View) : BaseViewHolder2<Season>(rootView)

    private inner class EpisodeViewHolder(private val rootView: View) : BaseViewHolder2<Episode>(rootView) {

        fun bindEpisode(item: Episode, position: Int) {
            val previewImageView = itemView.findViewById<ImageView>(R.id.iv_preview)
            val titleTextView = itemView.findViewById<TextView>(R.id.tv_title)
            val descriptionTextView = itemView.findViewById<TextView>(R.id.tv_description)
            val resources = itemView.context.resources
            if (item.id == currentEpisodeId) {
                itemView.isSelected = true
                currentEpisodePosition = position
            } else {
                itemView.isSelected = false
            }
            // With a single row, position 0 is also the last position, so only the next page is
            // requested.
            if (position == items.size - 1) {
                bottomEdgeView = rootView
                if (!pageLoadPrevented) requestNewPageCallback(item.episodeNumber, GetEpisodesUseCase.PageLoadType.ONLY_NEXT_PAGE)
            } else if (position == 0) {
                topEdgeView = rootView
                if (!pageLoadPrevented) requestNewPageCallback(item.episodeNumber, GetEpisodesUseCase.PageLoadType.ONLY_PREVIOUS_PAGE)
            }
            // Loads the pack shot as a bitmap with corners rounded by the orientation's radius
            // dimension, truncated to whole pixels.
            Glide.with(itemView.context)
                .asBitmap()
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(resources.getDimension(if (isLandscape) R.dimen.uma_episodes_menu_item_image_corner_radius_landscape else R.dimen.uma_episodes_menu_item_image_corner_radius).toInt())
                    )
                )
                .load(item.urlPackShot)
                .into(previewImageView)
            titleTextView.text = item.title
            descriptionTextView.text = item.description
            // Category 9 makes the row non-clickable. A null category removes the click
            // listener.
            item.contentCategory?.let {
                if (item.contentCategory != 9) {
                    itemView.run {
                        isClickable = true
                        // Reads adapterPosition at click time, so rows shifted by later page
                        // inserts report their current index.
                        setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { episodeClickCallback(item.id, it) } }
                    }
                } else itemView.isClickable = false
            } ?: itemView.setOnClickListener(null)
        }
    }
}
