/*
 * Shared base for download list rows that draws size, download status and time left, then keeps
 * them live. A subclass's bindView fills the row from its item and then calls collectItemState.
 * That stores the item in itemStateFlow and subscribes to the adapter listener's download-info
 * flow. Each matching emission redraws the same views and replaces the stored item with one
 * carrying the newest mapped state, which currentItemState hands to click handlers.
 */
package gpm.tnt_premier.presentationlayer.adapters.viewholders

import android.content.res.Resources
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.businesslayer.helpers.DownloadDateHelper
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadEpisodeItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadFilmItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.features.downloads.uma.presentation.ui.widget.DownloadStatusView
import gpm.tnt_premier.presentationlayer.adapters.DownloadAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class DownloadStateViewHolder<T>(
    private val listener: DownloadAdapter.IListener?,
    view: View
) : AbstractViewHolder<T>(view) {

    protected val sizeText: TextView? by lazy {
        itemView.findViewById(R.id.downloads_list_item_size_text_view)
    }
    protected val downloadStatusView: DownloadStatusView by lazy {
        itemView.findViewById(R.id.downloads_list_item_status_view)
    }
    protected val availableUntilTextView: TextView by lazy {
        itemView.findViewById(R.id.downloads_list_item_available_until_text_view)
    }

    /**
     * Holds the latest known version of the bound item, and is null until collectItemState first
     * runs.
     */
    private val itemStateFlow = MutableStateFlow<DownloadItem?>(null)

    /**
     * Subscription for the currently bound item; it is cancelled on every rebind, so a recycled
     * row stops reacting to its previous item.
     */
    private var itemStateJob: Job? = null

    protected val currentItemState: DownloadItem?
        get() = itemStateFlow.value

    protected fun collectItemState(item: DownloadItem) {
        itemStateFlow.value = item
        itemStateJob?.cancel()
        itemStateJob = null
        // Without a listener the row keeps the static rendering from bindView, and
        // currentItemState stays the bound item.
        val statusListener = listener ?: return
        itemStateJob = statusListener.getDownloadInfoStateFlow()?.collectState { list ->
            val info = list.find { it?.id == item.id } ?: return@collectState
            // Series rows show the listener's summed size, while films and episodes show the bytes
            // downloaded so far.
            if (item is DownloadTvSeriesItem) {
                val size = statusListener.getSummarySize(item)
                sizeText?.text = Formatter.formatFileSize(itemView.context, size)
            } else {
                sizeText?.text = Formatter.formatFileSize(itemView.context, info.byteDownloaded)
            }
            val state = statusListener.getMappedState(info)
            when (item) {
                is DownloadEpisodeItem -> itemStateFlow.value = item.copy(state = state)
                is DownloadFilmItem -> itemStateFlow.value = item.copy(state = state)
                is DownloadTvSeriesItem -> itemStateFlow.value = item
            }
            downloadStatusView.state = state
            // A finished download swaps the status control for the time-left text, matching what
            // bindView draws.
            val afterLoaded = state.controlState == DownloadStateModel.ControlState.AfterLoaded
            downloadStatusView.isVisible = !afterLoaded
            availableUntilTextView.isVisible = afterLoaded
            val dateText = if (afterLoaded) {
                val date = DownloadDateHelper.getAvailableDate(
                    item.lastUpdateTime,
                    item.licenseFoulDate
                )
                availableUntilTextView.resources.getTimeLeftText(date)
            } else ""
            availableUntilTextView.text = dateText
        }
    }

    protected fun <A> StateFlow<A>.collectState(block: suspend (A) -> Unit): Job {
        // Runs on the main dispatcher so views can be touched. collectLatest cancels a
        // still-running block when a newer list arrives.
        return CoroutineScope(Dispatchers.Main).launch { collectLatest(block) }
    }

    protected fun Resources.getTimeLeftText(timeLeft: Long): String =
        if (timeLeft < 0L) {
            this.getString(R.string.downloads_video_unavailable)
        } else {
            // 3_600_000 ms in an hour, 86_400_000 ms in a day
            val duration = timeLeft / 3_600_000L
            // Hours left over after whole days. For example, 90_000_000 ms is 25 hours, giving
            // hours = 1 and days = 1, so the day text is followed by the hour text.
            val hours = (duration % EpisodeViewHolder.HOURS_PER_DAY).toInt()
            val days = (timeLeft / 86_400_000L).toInt()
            // Under one day only the hour plural is shown, and it may read zero hours.
            if (days < 1) {
                this.getQuantityString(R.plurals.downloads_available_date_hour, hours, hours)
            } else {
                val dayText = this.getQuantityString(R.plurals.downloads_available_date_day, days, days)
                val hourText = this.getQuantityString(R.plurals.downloads_available_date_hour_with_day, hours, hours)
                "$dayText $hourText"
            }
        }
}
