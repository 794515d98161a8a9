/*
 * Binds audio track rows in a Leanback list and keeps at most one check mark visible.
 * currentHolder remembers the row that shows the mark. Binding a selected row and clicking a row
 * both hide the previous mark and move currentHolder, and unbinding clears it when that row is
 * released. onItemClick receives the title of a newly chosen track.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import tech.galvatix.player.databinding.UmaAudioTrackItemBinding
import tech.galvatix.player.leanback.internal.feature.tracks.data.AudioTrackItem

/**
 * @param [activeAudioTrack] - Active audio (text).
 * @param [onItemClick]      - Click listener for audio.
 */
internal class AudioTrackItemPresenter(
        private val activeAudioTrack: String?,
        private val onItemClick: (String) -> Unit
) : Presenter() {

    /**
     * The row whose check image is visible, or null; holders are compared with it by identity.
     */
    private var currentHolder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val binding = UmaAudioTrackItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as? ViewHolder)?.binding?.root?.setOnClickListener(null)
        // Keeps a recycled holder from staying recorded as the checked row.
        if (currentHolder === viewHolder) currentHolder = null
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val audioTrack = item as? AudioTrackItem ?: return
        val holder = viewHolder as? ViewHolder
        var visibility = View.GONE

        // A row counts as selected if its item is flagged checked or its title equals
        // activeAudioTrack; when two titles are equal, the row bound last keeps the mark.
        val isSelected = audioTrack.isChecked || audioTrack.title == activeAudioTrack
        if (isSelected) {
            currentHolder?.binding?.checkImage?.visibility = View.GONE
            currentHolder = holder
            visibility = View.VISIBLE
        }

        holder?.binding
                ?.apply {
                    titleText.text = audioTrack.title
                    checkImage.visibility = visibility
                    // currentHolder === holder is evaluated when the click happens, not when the
                    // row is bound.
                    root.setOnClickListener {
                        // The row that currently shows the check mark does not trigger onItemClick
                        // again.
                        selectItem(holder, this, currentHolder === holder, audioTrack)
                    }
                }
    }

    private fun selectItem(
            holder: ViewHolder,
            binding: UmaAudioTrackItemBinding,
            isAlreadySelected: Boolean,
            audioTrack: AudioTrackItem
    ) {
        // Example: with English checked, clicking French hides English's mark, shows French's and
        // calls onItemClick("French"); clicking French again only shows the mark, without the
        // callback.
        currentHolder?.binding?.checkImage?.visibility = View.GONE
        currentHolder = holder
        binding.checkImage.visibility = View.VISIBLE

        if (!isAlreadySelected) {
            onItemClick.invoke(audioTrack.title)
        }
    }

    /**
     * The root is made focusable, including in touch mode, and clickable, so the row can hold
     * focus and receive clicks.
     */
    class ViewHolder(val binding: UmaAudioTrackItemBinding) : Presenter.ViewHolder(binding.root) {

        init {
            with(binding.root) {
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
            }
        }
    }
}
