/*
 * Formats text typed into an EditText by appending a space when its length reaches 6, 10 or 13,
 * and clicks the button when it reaches 16 characters. beforeTextChanged records whether the edit
 * removes characters and how far the cursor sits from the end, and afterTextChanged uses both to
 * skip spacing while deleting and to put the cursor back.
 */
package gpm.tnt_premier.common.util

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

class TextWatcherAuth(
    private var editText: EditText?,
    private var btnWideNext: Button?
) : TextWatcher {

    private var isDeleting = false
    private var selectionOffset = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        selectionOffset = s.length - (editText?.selectionStart ?: 0)
        // isDeleting follows the latest edit, so spaces resume once typing continues.
        if (!isDeleting) isDeleting = count > after
        else {
            isDeleting = count > after
            val formula = 20
            editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(formula))
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        if (!isDeleting) {
            if ((text.length == 6) || (text.length == 10) || (text.length == 13)) {
                val emptySpace = " "
                val pos = selectionOffset
                // setText runs this watcher again, but the new length, for example 7, matches no
                // case, so it does not repeat.
                editText?.setText(text.plus(emptySpace))
                editText?.setSelection(editText?.text?.length?.minus(pos) ?: 0)
            }
            if (text.length == 16) btnWideNext?.performClick()
        }
    }
}
