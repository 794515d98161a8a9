/*
 * Forwards to IndexingDirection.fromString, and callers get its nullable result back as is, so
 * they must handle null.
 */
package com.yandex.div2

/** Converts [String] to [IndexingDirection]. */
object IndexingDirectionFromString: Function1<String, DivText.Image.IndexingDirection?> {
    override fun invoke(value: String): DivText.Image.IndexingDirection? = 
        DivText.Image.IndexingDirection.fromString(value)
}
