/*
 * Text resource backed by an Android string id plus format arguments, resolved against a Context
 * on demand. Both the String and CharSequence forms take the formatting path only when arguments
 * exist, first passing them through resolveTextResources. The OrNull variants wrap these and
 * return null on any failure, while equality and hashing compare the id and the argument contents.
 */
package valvovia

import android.content.Context
import androidx.annotation.StringRes
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.WrongToStringUsage

class StringResTextResource(
    @StringRes val stringRes: Int,
    vararg val args: Any?,
) : TextResource() {
    override fun toString(context: Context): String {
        // With no args, getString is called without format arguments, so a literal % in the text
        // is left untouched.
        return if (args.isNotEmpty()) {
            context.getString(stringRes, *args.resolveTextResources(context))
        } else {
            context.getString(stringRes)
        }
    }

    /**
     * For debugging only; it shows the id but not the args, so two unequal resources can print the
     * same text.
     */
    @WrongToStringUsage
    override fun toString(): String = "StringResSource(stringRes=$stringRes)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringResTextResource) return false

        if (stringRes != other.stringRes) return false
        // contentEquals compares elements, so two instances built with equal arguments are equal
        // even though their arrays are different objects.
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, id 5 with args hashing to 7 gives 31 * 5 + 7 = 162.
        var result = stringRes
        result = 31 * result + args.contentHashCode()
        return result
    }

    override fun toCharSequence(context: Context): CharSequence {
        return if (args.isNotEmpty()) {
            // getText keeps styling spans that getString would drop, before
            // formatCharSequenceWithArgs fills in the arguments.
            val message = context.getText(stringRes)
            message.formatCharSequenceWithArgs(args.resolveTextResources(context))
        } else {
            context.getText(stringRes)
        }
    }

    /**
     * runCatching also catches a missing resource id or a bad format and returns null instead of
     * throwing.
     */
    override fun toCharSequenceOrNull(context: Context): CharSequence? = runCatching { toCharSequence(context) }.getOrNull()

    override fun toStringOrNull(context: Context): String? = runCatching { toString(context) }.getOrNull()
}
