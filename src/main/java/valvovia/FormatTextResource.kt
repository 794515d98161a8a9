package valvovia

import android.content.Context
import androidx.core.os.ConfigurationCompat
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.WrongToStringUsage
import java.util.Locale

/**
 * A format string that is not known in advance (from the backend), formatted only when read, in
 * the locale of the given context, so "%.2f" gives "1,20" in Russian and "1.20" in English.
 */
class FormatTextResource(
    val format: String,
    vararg val args: Any,
) : TextResource() {

    private fun locale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    override fun toString(context: Context): String =
        String.format(locale(context), format, *resolveTextResources(args, context))

    override fun toCharSequence(context: Context): CharSequence = toString(context)

    override fun toCharSequenceOrNull(context: Context): CharSequence? =
        runCatching { toCharSequence(context) }.getOrNull()

    override fun toStringOrNull(context: Context): String? = runCatching { toString(context) }.getOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormatTextResource) return false
        return format == other.format && args.contentEquals(other.args)
    }

    override fun hashCode(): Int = format.hashCode() * 31 + args.contentHashCode()

    @WrongToStringUsage
    override fun toString(): String = "FormatTextResource(format=\"$format\")"
}
