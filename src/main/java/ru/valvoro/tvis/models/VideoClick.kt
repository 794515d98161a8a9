/*
 * Describes one click element of an ad as a click type and its URL.
 */
package ru.valvoro.tvis.models

import android.net.Uri
import java.util.Locale
import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.text

class VideoClick(val type: ClickType, val clickUrl: Uri?) {
    enum class ClickType {
        through,
        tracking,
        custom,
        nonlinearthrough
    }

    companion object {
        /**
         * The type comes from the element name with Click removed and lowercased, so ClickThrough
         * becomes through and CustomClick becomes custom; any other name makes valueOf throw
         * IllegalArgumentException.
         */
        fun createFromXml(node: Node) = VideoClick(
            clickUrl = Uri.parse(node.text()?.trim()),
            type = ClickType.valueOf(node.nodeName.replace("Click", "").lowercase(Locale.ROOT))
        )
    }
}
