/*
 * Key callback for list items; by default it leaves events unhandled.
 */
package one.premier.video.presentationlayer.adapters

import android.view.KeyEvent
import android.view.View

interface ItemKeyEventListener {
    fun onItemKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean = false
}
