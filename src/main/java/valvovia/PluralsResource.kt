/*
 * Text resource that renders an Android plurals string for a quantity, with optional format
 * arguments resolved against a Context first. Equality and hashing use the resource id, the
 * quantity and the argument contents, so two instances with equal argument arrays compare equal.
 */
package valvovia

import android.content.Context
import androidx.annotation.PluralsRes
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.WrongToStringUsage

internal class PluralsResource(
    @PluralsRes val pluralsRes: Int,
    val quantity: Int,
    vararg val formatArgs: Any,
) : TextResource() {
    /**
     * Without arguments the plural string comes back unformatted; otherwise the arguments pass
     * through resolveTextResources and are spread into getQuantityString.
     */
    override fun toString(context: Context): String =
        when {
            formatArgs.isEmpty() -> context.resources.getQuantityString(pluralsRes, quantity)
            else -> context.resources.getQuantityString(pluralsRes, quantity, *resolveTextResources(formatArgs, context))
        }

    @WrongToStringUsage
    override fun toString(): String {
        // Leaves out formatArgs, and the label reads PluralsResSource.
        return "PluralsResSource(pluralsRes=$pluralsRes, quantity=$quantity)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluralsResource) return false

        if (pluralsRes != other.pluralsRes) return false
        if (quantity != other.quantity) return false
        // contentEquals compares the arrays element by element, matching contentHashCode below;
        // plain array equality would compare identity.
        if (!formatArgs.contentEquals(other.formatArgs)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pluralsRes
        result = 31 * result + quantity
        result = 31 * result + formatArgs.contentHashCode()
        return result
    }

    override fun toCharSequence(context: Context): CharSequence =
        when {
            // getQuantityText keeps any styling spans, and formatCharSequenceWithArgs fills the
            // resolved arguments into that CharSequence instead of a String.
            formatArgs.isEmpty() -> context.resources.getQuantityText(pluralsRes, quantity)
            else -> context.resources.getQuantityText(pluralsRes, quantity).formatCharSequenceWithArgs(resolveTextResources(formatArgs, context))
        }

    /**
     * Any throwable, such as one from a missing resource id, turns into null instead of
     * propagating.
     */
    override fun toCharSequenceOrNull(context: Context): CharSequence? =
        runCatching { toCharSequence(context) }.getOrNull()

    override fun toStringOrNull(context: Context): String? =
        runCatching { toString(context) }.getOrNull()
}
