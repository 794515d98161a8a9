/*
 * TextWatcher that hands the full text to onCompleteListener when its length equals targetLength,
 * and calls onNotCompleteListener after every other edit.
 */
package one.premier.features.pincode.presentation

import android.text.Editable
import android.text.TextWatcher

class PinCodeWatcher : TextWatcher {

    var targetLength: Int? = null
    var onCompleteListener: ((String) -> Unit)? = null
    var onNotCompleteListener: (() -> Unit)? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editableText: Editable?) {
        val text = editableText
        // With a null targetLength completion never fires; a longer text, e.g. 5 characters for a
        // target of 4, counts as not complete.
        if (targetLength != null && text?.length == targetLength) {
            onCompleteListener?.invoke(text.toString())
        } else {
            onNotCompleteListener?.invoke()
        }
    }
}
