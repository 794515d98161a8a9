/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a message and one action
 * button from the snakebar_view layout. Pressing the button runs the callback and then dismisses
 * the dialog. The callback is read at click time, so it can be set before or after build.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ru.welsavia.channelone.tv1player.R

class WarningDialogBuilder(var context: Context, val text: String, val button: String) {

    private var onClickButton: (() -> Unit)? = null

    fun build(): Dialog {
        val dialog = Dialog(context)
        val viewGroup = LayoutInflater.from(context)
            .inflate(R.layout.snakebar_view, null) as LinearLayout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(viewGroup)
        val tvMessage = viewGroup.findViewById<TextView>(R.id.text)
        // If the layout lacks either view, the safe calls skip it, leaving that text or button
        // unset.
        tvMessage?.text = text
        val btAction = viewGroup.findViewById<Button>(R.id.button)
        btAction?.let {
            btAction.text = button
            btAction.setOnClickListener {
                onClickButton?.invoke()
                dialog.dismiss()
            }
        }
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // The width change takes effect only when the modified attributes are written back to the
        // window below.
        val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
        if (layoutParams != null)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = layoutParams
        return dialog
    }

    fun setOnClickButton(onClickButton: (() -> Unit)?):
            WarningDialogBuilder {
        this.onClickButton = onClickButton
        return this
    }
}
