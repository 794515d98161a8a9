/*
 * Pairs transformed text field content with its OffsetMappingCalculator; toString labels the pair
 * TransformedText and prints both fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator

internal data class TransformedText2(
    val text: TextFieldCharSequence,
    val offsetMapping: OffsetMappingCalculator
) {
    override fun toString(): String {
        return "TransformedText(text=" + text + ", offsetMapping=" + offsetMapping + ")"
    }
}
