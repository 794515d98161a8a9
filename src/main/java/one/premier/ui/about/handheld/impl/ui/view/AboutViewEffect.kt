/*
 * One-off screen effects; CopyToClipboard carries a label and a text, with showCopiedText
 * defaulting to true.
 */
package one.premier.ui.about.handheld.impl.ui.view

import one.premier.shared.common.resources.TextResource

sealed interface AboutViewEffect {
    data class CopyToClipboard(
        val label: TextResource,
        val text: TextResource,
        val showCopiedText: Boolean = true
    ): AboutViewEffect
}
