/*
 * Packs six captured values and a mode into one no-argument callback whose invoke works in three
 * ways. Mode 0 calls a preview composable by reflection, using parameters from a provider class.
 * Mode 1 builds a state holding the validation message for the current date text. Any other mode
 * builds a MutableDatePickerState. The values are stored as Any? and cast back inside invoke, so
 * the slot each argument is put in must match the casts of the chosen mode.
 */
package valvovia

import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.getPreviewProviderParameters
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.io.Serializable
import java.util.Locale

class ComposeLambda12 : () -> Any? {
    /**
     * Picks the branch in invoke: 0 and 1 are explicit, and every other value takes the date
     * picker path.
     */
    val mode: Int
    /**
     * first, second, third, fourth and last change meaning by mode. In mode 0 they are the class
     * name, method name, composer, provider class and adapter. In mode 1 they are the validator,
     * calendar model, input format, locale and text state.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val index: Int
    val last: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Serializable?,
        index: Int,
        last: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.index = index
        this.last = last
    }

    /**
     * Fixes mode to 2 and stores each argument in the slot the date picker branch casts it back
     * from; for example, the Locale goes into last.
     */
    constructor(
        last: Locale,
        first: Long?,
        second: Long?,
        third: IntRange,
        index: Int,
        fourth: SelectableDates
    ) {
        this.mode = 2
        this.first = first
        this.second = second
        this.third = third
        this.index = index
        this.fourth = fourth
        this.last = last
    }

    override fun invoke(): Any? =
        when (mode) {
            0 -> {
                val className = first as String
                val methodName = second as String
                val composer = third as Composer
                @Suppress("UNCHECKED_CAST")
                val providerClass = fourth as Class<out PreviewParameterProvider<*>>?
                val composeViewAdapter = last as ComposeViewAdapter
                try {
                    // index selects which parameter set the provider class yields; the result is
                    // spread into the reflective call.
                    val parameters = getPreviewProviderParameters(providerClass, index)
                    ComposableInvoker.invokeComposable(className, methodName, composer, *parameters)
                } catch (throwable: Throwable) {
                    // Unwrap reflection wrappers to record the underlying failure
                    var rootCause = throwable
                    // Follows causes only while the throwable is a reflection exception, and stops
                    // at one with no cause. This way a failure inside the composable is recorded
                    // instead of its reflection wrapper.
                    while (rootCause is ReflectiveOperationException) {
                        rootCause = rootCause.cause ?: break
                    }
                    // The unwrapped cause is stored on the adapter, then the original throwable is
                    // rethrown unchanged, so callers still see the wrapper.
                    composeViewAdapter.j.set(rootCause)
                    throw throwable
                }
                Unit
            }
            1 -> {
                val dateInputValidator = first as DateInputValidator
                val calendarModel = second as CalendarModel
                val dateInputFormat = third as DateInputFormat
                val locale = fourth as Locale
                @Suppress("UNCHECKED_CAST")
                val mutableState = last as MutableState<TextFieldValue>
                // Empty text gives an empty message without parsing. Non-empty text is parsed with
                // the format's pattern without delimiters, and the parsed date is validated using
                // index and locale.
                mutableStateOf(
                    if (mutableState.value.text.length > 0) {
                        dateInputValidator.validate_XivgLIo(
                            calendarModel.parse(
                                mutableState.value.text, dateInputFormat.patternWithoutDelimiters,
                                locale
                            ), index, locale
                        )
                    } else {
                        ""
                    }
                )
            }
            else -> MutableDatePickerState(
                last as Locale,
                first as Long?,
                second as Long?,
                third as IntRange,
                index,
                fourth as SelectableDates
            )
        }
}
