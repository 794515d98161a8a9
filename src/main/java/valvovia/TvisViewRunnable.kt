/*
 * Acts on tvis.b by type: 0 calls removeAllViews, 1 sets it VISIBLE, and any other value sets it
 * GONE.
 */
package valvovia

import android.view.View

import ru.valvoro.tvis.TvisSDK

class TvisViewRunnable(
    val tvis: TvisSDK,
    val type: Int
) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> tvis.b.removeAllViews()
            1 -> tvis.b.visibility = View.VISIBLE
            else -> tvis.b.visibility = View.GONE
        }
    }
}
