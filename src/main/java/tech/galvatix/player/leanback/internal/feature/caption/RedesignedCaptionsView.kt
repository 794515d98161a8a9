/*
 * Menu view that lists captions and hands the user's choice back to the player. addCaptions stores
 * the skin colour and callback before passing the captions to CaptionsPresenter, which gets this
 * view as its CaptionsView. fillCaption builds a new adapter and item presenter on every call. Row
 * clicks come back through CaptionClickListener, update the presenter's active caption first and
 * then call the callback, with null meaning captions are off.
 */
package tech.galvatix.player.leanback.internal.feature.caption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import valvovia.w2.b

import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaRedesignedMenuBinding
import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.leanback.internal.feature.menu.MenuView

/**
 * View компонента субтитров.
 */
internal class RedesignedCaptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MenuView(context, attrs, defStyleAttr), CaptionsView, CaptionClickListener {
  override val binding = UmaRedesignedMenuBinding.inflate(LayoutInflater.from(context), this, true)

  private val presenter = CaptionsPresenter(this, context)
  /**
   * lateinit: addCaptions must run before any row click, or the click handlers throw.
   */
  private lateinit var onCaptionSelected: (String?) -> Unit
  /**
   * Assigned in addCaptions before presenter.onFragmentCreated runs, so rows built after that use
   * the supplied colour.
   */
  private var skinColor: Int = resources.getColor(R.color.player_default_skin_color, null)

  init {
    binding.umaMenuTitleRedesigned.text = resources.getString(R.string.uma_caption_title)
  }

  fun addCaptions(captions: Array<Caption>?, skinColor: Int, onCaptionSelected: (String?) -> Unit) {
    this.skinColor = skinColor
    this.onCaptionSelected = onCaptionSelected
    presenter.onFragmentCreated(captions)
  }

  override fun fillCaption(captionItems: List<CaptionItem>, activeCaption: String?) {
    // The single-item flag and the last title come from the same list, so the item presenter can
    // mark a lone caption and stop focus at the list end.
    setAdapter(
        b(
            RedesignedCaptionItemPresenter(
                this,
                activeCaption,
                captionItems.size == 1,
                captionItems.lastOrNull()?.title,
                skinColor
            )
        ).apply {
          k(captionItems)
        }
    )
  }

  override fun onCaptionClick(title: String?) {
    presenter.setActiveCaption(title)
    onCaptionSelected(title)
  }

  override fun onDisableCaptionClick() {
    presenter.setActiveCaption(null)
    onCaptionSelected(null)
  }

  override fun initCaptionBackgroundState(isCaptionBackgroundEnable: Boolean) {
    // Пустая заглушка.
  }
}
