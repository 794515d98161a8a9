/*
 * Copies plain text to the system clipboard under the label "Copy dialog text". It confirms with a
 * short "Copied" toast only on older Android versions.
 */
package ru.ralveto.sdk.datalayer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast

class GidClipboardManager(val context: Context) : IClipboardManager {

    override fun copy(text: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copy dialog text", text)
        clipboardManager.setPrimaryClip(clipData)

        // The toast is shown only on API level 31 (S) and below. On newer versions no confirmation
        // is shown here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
        }
    }
}
