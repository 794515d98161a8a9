/*
 * Listens for editor actions on a PIN entry view. When the IME reports its Done action, it hides
 * the soft keyboard from pinView, and for any other action it does nothing. It always returns
 * false, so the action is reported as unhandled and the text view's default editor action handling
 * still runs.
 */
package valvovia

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.widgets.PinView
import one.premier.handheld.presentationlayer.components.CreateNewChildPinComponent
import one.premier.handheld.presentationlayer.components.CreatePinCodeNewComponent
import one.premier.handheld.presentationlayer.components.NewPinCodeComponent
import one.premier.handheld.presentationlayer.components.NewPinCodeComponentNew
import one.premier.handheld.presentationlayer.components.RequestPinCodeChildComponent
import one.premier.handheld.presentationlayer.components.RequestPinCodeComponent

class PinEditorActionListener(

    private val  pinView: PinView,

    private val  kind: Int

): TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        when (kind) {

            0 -> {

                val companion = CreateNewChildPinComponent

            }

            1 -> {

                val companion = CreateNewChildPinComponent

            }

            2 -> {

                val companion = CreatePinCodeNewComponent

            }

            3 -> {

                val companion = CreatePinCodeNewComponent

            }

            4 -> {

                val companion = NewPinCodeComponent

            }

            5 -> {

                val companion = NewPinCodeComponentNew

            }

            6 -> {

                val companion = RequestPinCodeChildComponent

            }

            else -> {

                val companion = RequestPinCodeComponent

            }

        }

        // The match uses actionId alone, so the KeyEvent, which may be null, is never read.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            pinView.hideKeyboard()

        }

        // This stays false even after the keyboard is hidden, so other handling of the same action
        // is not blocked.
        return false

    }

}
