/*
 * Text resource that resolves args against a Context and formats text with them, either as a
 * CharSequence through formatCharSequenceWithArgs or as a String through String.format. With no
 * args or a null text, both paths return the text unformatted, or an empty string when text is
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.Context
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.WrongToStringUsage

class FormattedTextResource(
    val text: CharSequence?,
    vararg val args: Any?
) : TextResource() {
    override fun toCharSequence(context: Context): CharSequence {
        val text = text
        val args = args
        return if (args.isEmpty() || text == null) {
            text ?: ""
        } else {
            formatCharSequenceWithArgs(text, resolveTextResources(args, context))
        }
    }

    override fun toCharSequenceOrNull(context: Context): CharSequence? {
        // A null text gives null, and any exception thrown while formatting is caught and also
        // gives null.
        return if (text == null) null else runCatching { toCharSequence(context) }.getOrNull()
    }

    override fun toString(context: Context): String {
        val text = text
        val args = args
        return if (text == null || args.isEmpty()) {
            (text ?: "").toString()
        } else {
            text.toString().format(*resolveTextResources(args, context))
        }
    }

    override fun toStringOrNull(context: Context): String? {
        return if (text == null) null else runCatching { toString(context) }.getOrNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormattedTextResource) return false
        if (text != other.text) return false
        return args.contentEquals(other.args)
    }

    override fun hashCode(): Int {
        // args use contentHashCode, so resources that are equal also hash alike; a null text with
        // no args hashes to 0 * 31 + 1 = 1.
        return (text?.hashCode() ?: 0) * 31 + args.contentHashCode()
    }

    @WrongToStringUsage
    override fun toString(): String {
        return "CharSequenceSource(text=\"$text\")"
    }
}
