/*
 * Binds caption titles into menu rows for a Leanback list and keeps one row drawn as selected,
 * with the skin colour and a visible check mark. A row counts as active when its title equals
 * activeCaption, or when it is the localized disable-captions title and no caption is active.
 * activeHolder links binding and clicking: a click resets the row stored there, marks the clicked
 * row and reports the choice to the listener.
 */
package tech.galvatix.player.leanback.internal.feature.caption

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaRedesignedMenuItemBinding

internal class RedesignedCaptionItemPresenter(
  private val captionClickListener: CaptionClickListener,
  private val activeCaption: String?,
  private val isOnlyOneCaptionTitle: Boolean,
  private val lastCaptionTitle: String?,
  private val skinColor: Int
) : Presenter() {

  /**
   * Set by binding the active item and by each click; null until one of those happens.
   */
  private var activeHolder: ViewHolder? = null

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val binding = UmaRedesignedMenuItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
    if (item is CaptionItem) {
      val holder = viewHolder as ViewHolder
      val disableCaptions = holder.binding.root.context
          .getString(R.string.uma_captions_disable_no_dot)

      // Example: with activeCaption null, only the disable-captions row is active; with "English"
      // active, only the row titled "English" is.
      val isActive = (item.title == activeCaption) || (item.title == disableCaptions && activeCaption == null)
      if (isActive) {
        activeHolder?.binding?.checkImage?.visibility = View.INVISIBLE
        activeHolder = holder
      }

      with(holder.binding) {
        // Pinning up-focus on the disable row and down-focus on the last title keeps focus from
        // leaving the list vertically.
        root.nextFocusUpId = if (item.title == disableCaptions) root.id else View.NO_ID
        root.nextFocusRightId = R.id.audio_tracks_view
        root.nextFocusDownId = if (item.title == lastCaptionTitle) root.id else View.NO_ID
        titleText.setTextColor(
            if (isActive) skinColor
            else titleText.resources.getColor(R.color.player_text_color, null)
        )
        titleText.text = item.title
        checkImage.setColorFilter(skinColor, PorterDuff.Mode.SRC_IN)
        checkImage.visibility = if (isActive) View.VISIBLE else View.INVISIBLE
        root.setOnClickListener {
          activeHolder?.binding?.titleText?.setTextColor(
              titleText.resources.getColor(R.color.player_text_color, null)
          )
          activeHolder?.binding?.checkImage?.visibility = View.INVISIBLE
          activeHolder = holder

          titleText.setTextColor(skinColor)
          checkImage.visibility = View.VISIBLE

          with(captionClickListener) {
            // Decides on the displayed text, which this bind set from item.title.
            if (disableCaptions == holder.binding.titleText.text.toString()) {
              onDisableCaptionClick()
            } else {
              onCaptionClick(holder.binding.titleText.text.toString())
            }
          }
        }

        // A lone caption is always drawn as selected, overriding the inactive colouring above, but
        // activeHolder is left unchanged.
        if (isOnlyOneCaptionTitle) {
          titleText.setTextColor(skinColor)
          checkImage.visibility = View.VISIBLE
        }
      }
    }
  }

  override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    (viewHolder as? ViewHolder)?.binding?.root?.setOnClickListener(null)
  }

  internal class ViewHolder(val binding: UmaRedesignedMenuItemBinding) : Presenter.ViewHolder(binding.root)
}
