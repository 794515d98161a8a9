/*
 * Forwards to the companion IndexingDirection.toString(direction), so the enum-to-text conversion
 * can be passed around as a function.
 */
package com.yandex.div2

/** Converts [IndexingDirection] to [String]. */
object IndexingDirectionToString: Function1<DivText.Image.IndexingDirection, String> {
    override fun invoke(direction: DivText.Image.IndexingDirection): String = 
        DivText.Image.IndexingDirection.toString(direction)
}
