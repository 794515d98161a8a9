/*
 * Combines two input transformations into one that runs first and then second: text edits and
 * semantics are applied in that order, and the keyboard options take second's values, with first's
 * values filling the gaps. Equality and hashing cover both parts plus the merged options.
 */
package valvovia

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ChainedInputTransformation(
    val first: InputTransformation,
    val second: InputTransformation
) : InputTransformation {

    override fun SemanticsPropertyReceiver.applySemantics() {
        with(first) { applySemantics() }
        with(second) { applySemantics() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as ChainedInputTransformation
        return first == other.first &&
            second == other.second &&
            keyboardOptions == other.keyboardOptions
    }

    override val keyboardOptions: KeyboardOptions?
        get() {
            // When second has options, its unspecified values are filled from first's; when second
            // has none, first's options are returned as they are, and those may also be null.
            val keyboardOptions = second.keyboardOptions
            val keyboardOptionsFillUnspecifiedValuesWith =
                keyboardOptions?.fillUnspecifiedValuesWith(first.keyboardOptions)
            return keyboardOptionsFillUnspecifiedValuesWith ?: first.keyboardOptions
        }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 32 * result + (keyboardOptions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return first.toString() + ".then(" + second + ")"
    }

    /**
     * Order matters here: second works on the buffer after first has already changed it.
     */
    override fun TextFieldBuffer.transformInput() {
        with(first) { transformInput() }
        with(second) { transformInput() }
    }
}
