/*
 * Plain leanback Presenter that shows a title and subtitle from the uma_details_description
 * layout. It keeps the last bound holder so that setVideoInfo can refresh the views right away.
 */
package tech.galvatix.player.leanback.internal.feature.controls.descriptionpresenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import tech.galvatix.player.R

internal class RedesignedDescriptionPresenter(
    private var titleText: String?,
    private var subtitleText: String?
) : Presenter(), DescriptionHolder {

    /**
     * Shared by every instance of this presenter. When false, every later bind blanks both text
     * views whatever texts are stored.
     */
    companion object { var shouldShowTitle = true }

    private var viewHolder: DescriptionViewHolder? = null

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // The cast holds only for holders made by onCreateViewHolder. The item argument is
        // ignored, which is why setVideoInfo can pass null.
        val descriptionViewHolder = viewHolder as DescriptionViewHolder

        if (shouldShowTitle) {
            descriptionViewHolder.titleView.text = titleText
            descriptionViewHolder.subtitleView.text = subtitleText
        } else {
            descriptionViewHolder.titleView.text = ""
            descriptionViewHolder.subtitleView.text = ""
        }

        this.viewHolder = descriptionViewHolder
    }

    /**
     * The kept holder is not cleared here, so a later setVideoInfo still writes to it.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        // do nothing
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return DescriptionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.uma_details_description, parent, false)
        )
    }

    override fun setVideoInfo(title: String?, subtitle: String?) {
        this.titleText = title
        // A null subtitle is passed through unchanged, unlike in BaseDescriptionPresenter.
        this.subtitleText = subtitle
        // Rebinding runs the shouldShowTitle check again, so the new texts stay hidden while it is
        // false.
        viewHolder?.let { onBindViewHolder(it, null) }
    }

    private class DescriptionViewHolder(view: View) : Presenter.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.player_title_text_view)
        val subtitleView: TextView = view.findViewById(R.id.player_subtitle_text_view)
    }
}
