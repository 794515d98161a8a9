package one.premier.ui.about.handheld.impl.ui.view.helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import one.premier.ui.about.handheld.impl.R

/**
 * Puts [text] on the clipboard under [label]; with [showCopiedText] a short toast says it was
 * copied.
 */
fun copyToClipboard(
    context: Context,
    label: CharSequence,
    text: CharSequence,
    showCopiedText: Boolean,
) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    if (showCopiedText) {
        Toast.makeText(context, R.string.toast_info_copied, Toast.LENGTH_SHORT).show()
    }
}
