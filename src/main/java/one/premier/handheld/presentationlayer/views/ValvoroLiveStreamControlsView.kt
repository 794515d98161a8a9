/*
 * Hides and shows a live badge and a title view together with the base live-stream player
 * controls, so the extra views follow the controls' own visibility.
 */
package one.premier.handheld.presentationlayer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView

class ValvoroLiveStreamControlsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = -1
) : LiveStreamControlsView(context, attrs, defStyleAttr) {

    /**
     * Lazy, so each lookup runs on first access from hide or showPlayState rather than during
     * construction.
     */
    private val live by lazy { findViewById<View>(one.premier.features.userreactions.R.id.playerLive) }
    private val title by lazy { findViewById<TextView>(one.premier.features.userreactions.R.id.playerTitle) }

    override fun hide() {
        super.hide()
        live.visibility = View.GONE
        title.visibility = View.GONE
    }

    override fun showPlayState() {
        super.showPlayState()
        live.visibility = View.VISIBLE
        title.visibility = View.VISIBLE
    }
}
