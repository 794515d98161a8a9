/*
 * Abstract base for sport sections that declares a title and an order number, plus nested state
 * and item types.
 */
package gpm.tnt_premier.objects.sport

import java.io.Serializable

abstract class SportSection {
    enum class TranslationState {
        NOT_STARTED,
        IN_PROGRESS,
        FINISHED,
    }

    interface Item : Serializable

    abstract val title: String
    abstract val orderNumber: Int

    /**
     * Equality and hash use only title, so sections with equal titles but different order numbers
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportSection) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
