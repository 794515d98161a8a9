/*
 * On player event 4, adds a wrap-content FrameLayout with id uma_menu_fragment_container to the
 * fragment view, anchored at bottom centre. A new container is added on each such event. Nothing
 * is added when fragmentView is null or not a ViewGroup.
 */
package tech.galvatix.player.leanback.internal.feature.caption

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import tech.galvatix.player.R
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Компонент меню субтитров для перередизайна.
 *
 * @property context Контекст.
 * @property fragmentView View фрагмента.
 */
internal class RedesignedMenuComponent(
    private val context: Context,
    private val fragmentView: View?
) : PlayerEventListener {
  override val playerEvents = intArrayOf(4)

  override fun onEvent(event: Int, data: EventBundle?) {
    when (event) {
      4 -> FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
        id = R.id.uma_menu_fragment_container
      }.run {
        (fragmentView as? ViewGroup)?.addView(this)
      }
    }
  }
}
