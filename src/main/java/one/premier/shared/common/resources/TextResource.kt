package one.premier.shared.common.resources

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import valvovia.ArrayResSource
import valvovia.FormatTextResource
import valvovia.FormattedTextResource
import valvovia.PluralsResource
import valvovia.StringResTextResource
import java.util.Locale
import java.util.regex.Pattern

@Stable
abstract class TextResource {
    abstract override fun hashCode(): Int
    abstract override fun equals(other: Any?): Boolean

    /**
     * Поведение похоже на [String.toString],
     * но в случае, если текст равен null - выдаст исключение
     *
     */
    abstract fun toCharSequence(context: Context): CharSequence

    /**
     * Поведение похоже на [String.toString],
     * но в случае, если текст равен null - просто вернет null
     *
     */
    abstract fun toCharSequenceOrNull(context: Context): CharSequence?

    abstract fun toString(context: Context): String

    /**
     * Plain toString() requires opt-in at error level. Use toString(context).
     */
    @WrongToStringUsage
    abstract override fun toString(): String

    abstract fun toStringOrNull(context: Context): String?

    companion object {
        // Group 1 is an explicit position "n$" or "<", group 2 holds flags, width and precision,
        // and group 3 is the conversion. For "%2$.1f" the groups are "2$", ".1" and "f".
        private val FORMAT_PATTERN = Pattern.compile("%([0-9]+\\$|<)?([^a-zA-Z%]*)([a-zA-Z%])")

        // Shared instance that isEmpty() compares against. The factories return it for empty
        // input.
        @JvmField
        val EMPTY: TextResource = FormattedTextResource("")

        // Shared instance that isNull() compares against. The factories return it for null input.
        @JvmField
        val NULL: TextResource = FormattedTextResource(null)

        /**
         * Фабрика, нужно использовать если изначально формат строки неизвестен (пришел с бэка),
         * но в разной локали форматирование может сработать по разному.
         *
         * Например, в русской локали: String.format("%.2f", 1.2) вернет "1,20", а в английской "1.20"
         *
         */
        operator fun invoke(format: String, vararg args: Any): TextResource {
            // An empty format skips formatting and returns EMPTY.
            return if (format.isNotEmpty()) {
                FormatTextResource(format, *args)
            } else {
                EMPTY
            }
        }

        /**
         * Позволяет сразу передать строку с возможностью подставить аргументы.
         *
         * Удобно использовать с конструктором android.text.SpannableStringBuilder(...).append(...),
         * где последнюю строку уже нельзя сформировать с помощью цепочки вызовов
         *
         */
        operator fun invoke(text: CharSequence?, vararg args: Any): TextResource {
            return if (text != null) {
                if (text.isNotEmpty()) {
                    FormattedTextResource(text, *args)
                } else {
                    EMPTY
                }
            } else {
                NULL
            }
        }

        operator fun invoke(text: CharSequence?): TextResource {
            return if (text != null) {
                if (text.isNotEmpty()) {
                    FormattedTextResource(text)
                } else {
                    EMPTY
                }
            } else {
                NULL
            }
        }

        operator fun invoke(@StringRes stringRes: Int?, vararg args: Any): TextResource {
            return if (stringRes != null) {
                // Resource id 0 gives EMPTY, while a null id gives NULL.
                if (stringRes != 0) {
                    StringResTextResource(stringRes, *args)
                } else {
                    EMPTY
                }
            } else {
                NULL
            }
        }

        /**
         * Позволяет указать конкретную позицию (quantity) в массиве с помощью дополнительного аргумента,
         * например (например R.array.year_plurals, value)
         *
         */
        fun array(@ArrayRes arrayRes: Int, count: Int): TextResource {
            // A count of zero or less gives NULL, not EMPTY.
            return if (count > 0) {
                ArrayResSource(arrayRes, count)
            } else {
                NULL
            }
        }

        /**
         * Позволяет указать конкретную позицию (quantity) в массиве с помощью дополнительного аргумента,
         * например (например R.plurals.year_plurals, value)
         *
         */
        fun plurals(@PluralsRes pluralsRes: Int?, quantity: Int, vararg args: Any): TextResource {
            return if (pluralsRes != null) {
                if (pluralsRes != 0) {
                    PluralsResource(pluralsRes, quantity, *args)
                } else {
                    EMPTY
                }
            } else {
                NULL
            }
        }
    }

    /**
     * Форматирует [CharSequence] n аргументами [Array] и возвращает её результат.
     * Учитывает формат [SpannedString],
     * на пример если аргумент так и не заменил '%n$s' в строке
     *
     */
    internal fun formatCharSequenceWithArgs(charSequence: CharSequence, args: Array<out Any?>): CharSequence {
        return if (charSequence is Spanned) {
            val spannedArgs = args.clone()
            val spannableBuilder = SpannableStringBuilder(charSequence)

            // Counts specifiers that have no explicit position.
            var argIndex = 0
            var lastIndex = -1
            var matcher = FORMAT_PATTERN.matcher(spannableBuilder)
            var searchFrom = 0

            while (true) {
                if (!matcher.find(searchFrom)) {
                    break
                }
                searchFrom = matcher.end()

                val argIndexGroup = matcher.group(1)
                val conversion = matcher.group(3)
                val flagsGroup = matcher.group(2) + conversion

                // Explicit positions do not move the sequential argument counter
                val index = if (conversion == "%") {
                    -1
                } else if (argIndexGroup == null) {
                    argIndex++
                } else if (argIndexGroup != "<") {
                    // Positions are 1-based, so "2$" selects args[1].
                    argIndexGroup.removeSuffix("$").toInt() - 1
                } else {
                    lastIndex
                }
                if (conversion != "%") lastIndex = index

                // A specifier with no matching argument stays in the text. For example, "%3$s"
                // stays when there are two args.
                if (index in spannedArgs.indices || conversion == "%") {
                    val argument = spannedArgs.getOrNull(index)
                    // Spanned arguments are inserted as they are so their spans survive.
                    val replacement = if (argument is Spanned) {
                        argument
                    } else {
                        String.format(Locale.getDefault(), "%$flagsGroup", argument)
                    }

                    searchFrom = matcher.start() + replacement.length
                    spannableBuilder.replace(matcher.start(), matcher.end(), replacement)
                    // The builder's length changed, so the old matcher's offsets are stale. The
                    // new matcher resumes after the inserted text.
                    matcher = FORMAT_PATTERN.matcher(spannableBuilder)
                }
            }

            SpannedString(spannableBuilder)
        } else {
            // Plain text goes through String.format with the default locale. Missing arguments
            // throw MissingFormatArgumentException.
            charSequence.toString().format(*args)
        }
    }

    /**
     * Заменяет все аргументы типа [TextResource] на [String] результат [TextResource.toString]
     *
     */
    internal fun resolveTextResources(args: Array<out Any?>, context: Context): Array<out Any?> {
        // Returns the same array when no TextResource is present. Otherwise it returns a new array
        // with the resources resolved to strings.
        return args
            .takeIf { array -> array.any { it is TextResource } }
            ?.map { if (it is TextResource) it.toString(context) else it }
            ?.toTypedArray()
            ?: args
    }

    @JvmName("formatReceiverWithArgs")
    internal fun CharSequence.formatCharSequenceWithArgs(args: Array<out Any?>): CharSequence =
        formatCharSequenceWithArgs(this, args)

    @JvmName("resolveReceiverTextResources")
    internal fun Array<out Any?>.resolveTextResources(context: Context): Array<out Any?> =
        resolveTextResources(this, context)
}
