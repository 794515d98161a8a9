/*
 * Text watcher that hands the whole text to onCompleteListener whenever the text length equals
 * targetLength. Only afterTextChanged does any work.
 */
package gpm.tnt_premier.uikit.presentationlayer.handlers

import android.text.Editable
import android.text.TextWatcher

class SmsCodeWatcher : TextWatcher {

    var onCompleteListener: ((String) -> Unit)? = null
    var targetLength: Int? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Ничего
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Ничего
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()

        // If no target length is set, every edit is ignored.
        if (targetLength == null) return

        // This fires on every edit that lands exactly on the target length, so deleting and
        // retyping the last digit fires again.
        if (s?.length == targetLength) {
            onCompleteListener?.invoke(text)
        }
    }
}
