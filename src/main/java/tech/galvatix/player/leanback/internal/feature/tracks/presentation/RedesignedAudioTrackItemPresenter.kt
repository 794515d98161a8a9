/*
 * Binds audio track rows for the redesigned menu, marking the selected track with a skin-coloured
 * title and a tinted check image, and sets D-pad focus limits. currentHolder tracks the marked
 * row. Binding a selected row or clicking any row clears the previous row's mark and colour and
 * moves currentHolder. Unlike AudioTrackItemPresenter, every click calls onItemClick, even on the
 * already marked row, and unbinding leaves currentHolder unchanged.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.presentation

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaRedesignedMenuItemBinding
import tech.galvatix.player.leanback.internal.feature.tracks.data.AudioTrackItem

/**
 * @param [activeAudioTrack]   - Active audio (text).
 * @param [skinColor]          - Active color.
 * @param [lastAudioTrackTitle] - Last audio title (text).
 * @param [onItemClick]          - Click listener for audio.
 */
internal class RedesignedAudioTrackItemPresenter(
        private val activeAudioTrack: String?,
        private val onlyOneAudioTrackTitle: Boolean,
        private val lastAudioTrackTitle: String?,
        private val skinColor: Int,
        private val onItemClick: (String) -> Unit
) : Presenter() {
    private var currentHolder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val binding = UmaRedesignedMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as? ViewHolder)?.binding?.root?.setOnClickListener(null)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val audioTrack = item as? AudioTrackItem ?: return
        val holder = viewHolder as? ViewHolder
        // INVISIBLE rather than GONE keeps the check image's space, so titles line up whether or
        // not a row is marked.
        var visibility = View.INVISIBLE

        val isSelected = audioTrack.isChecked || audioTrack.title == activeAudioTrack
        if (isSelected) {
            currentHolder?.binding?.checkImage?.visibility = View.INVISIBLE
            currentHolder = holder
            visibility = View.VISIBLE
        }

        holder?.binding
                ?.apply {
                    // Left always moves to the captions view; NO_ID below leaves up and down to
                    // the default focus search.
                    root.nextFocusLeftId = R.id.captions_view
                    // Pointing down at the row itself keeps focus on the last track instead of
                    // letting it leave the list.
                    root.nextFocusDownId = if (audioTrack.title == lastAudioTrackTitle) {
                        root.id
                    } else {
                        View.NO_ID
                    }
                    // Up is pinned the same way for the row whose title equals the
                    // R.string.uma_audio_track_russian string.
                    root.nextFocusUpId = if (audioTrack.title == root.resources.getString(R.string.uma_audio_track_russian)) {
                        root.id
                    } else {
                        View.NO_ID
                    }
                    titleText.text = audioTrack.title
                    titleText.setTextColor(
                            if (isSelected) skinColor
                            else titleText.resources.getColor(R.color.player_text_color, null)
                    )
                    // The tint is applied to every row, so visibility alone decides whether the
                    // mark shows.
                    checkImage.setColorFilter(skinColor, PorterDuff.Mode.SRC_IN)
                    checkImage.visibility = visibility
                    root.setOnClickListener {
                        selectItem(this, holder, audioTrack)
                    }
                    // Applied last so it overrides the selection result: with this flag set, every
                    // bound row shows the skin colour and the check mark.
                    if (onlyOneAudioTrackTitle) {
                        titleText.setTextColor(skinColor)
                        checkImage.visibility = View.VISIBLE
                    }
                }
    }

    private fun selectItem(
            binding: UmaRedesignedMenuItemBinding,
            holder: ViewHolder,
            audioTrack: AudioTrackItem
    ) {
        currentHolder?.binding?.checkImage?.visibility = View.INVISIBLE
        // The previous row's title colour is reset as well, because this layout colours the title
        // in addition to showing the check.
        currentHolder?.binding?.titleText?.setTextColor(binding.titleText.resources.getColor(R.color.player_text_color, null))
        currentHolder = holder
        binding.titleText.setTextColor(skinColor)
        binding.checkImage.visibility = View.VISIBLE

        onItemClick.invoke(audioTrack.title)
    }

    class ViewHolder(val binding: UmaRedesignedMenuItemBinding) : Presenter.ViewHolder(binding.root)
}
