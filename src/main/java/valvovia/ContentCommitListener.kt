/*
 * Passes content committed by an input method and window insets on to one content view. A commit
 * is wrapped as ClipData inside a ContentInfoCompat and given to the view's receive-content
 * handling. Insets received for any view are dispatched to the content view and then returned
 * unchanged.
 */
package valvovia

import android.content.ClipData
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

class ContentCommitListener(
    private val contentView: View
) : InputConnectionCompat.OnCommitContentListener, OnApplyWindowInsetsListener {

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var bundle = opts
        // Bit 1 of flags asks for read permission on the content URI; if requesting it throws, the
        // commit is rejected.
        if (flags and 1 != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
            val parcelable = inputContentInfo.unwrap() as Parcelable?
            if (bundle == null) {
                bundle = Bundle()
            } else {
                // The caller's bundle is copied before the info is added, so opts itself is left
                // unchanged.
                bundle = Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val clip = ClipData(
            inputContentInfo.description,
            ClipData.Item(inputContentInfo.contentUri)
        )
        val content = ContentInfoCompat.Builder(clip, 2)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(bundle)
            .build()
        // The commit counts as handled only when the view consumes all of it, which is when
        // performReceiveContent returns null.
        return ViewCompat.performReceiveContent(contentView, content) == null
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        ViewCompat.dispatchApplyWindowInsets(contentView, insets)
        return insets
    }
}
