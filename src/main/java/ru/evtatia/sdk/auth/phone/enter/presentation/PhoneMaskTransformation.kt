/*
 * Displays a raw input string as prefix plus mask, inserting the mask's literal characters between
 * typed characters without changing the stored text. filter builds the shown string and pairs it
 * with a PhoneMaskOffsetMapping built from the same prefix length, mask and mask char, so cursor
 * positions line up. equals compares all three fields.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class PhoneMaskTransformation(
    private val prefix: String,
    private val mask: String,
    private val maskChar: Char,
) : VisualTransformation {

    /**
     * Counts the slots, e.g. 10 for "(___) ___-__-__" with '_'.
     */
    private val maxLength: Int = mask.count { char -> char == maskChar }

    override fun filter(text: AnnotatedString): TransformedText {
        val filteredValue =
            text.take(maxLength)
        // Characters beyond maxLength, appended unformatted after the masked part.
        val trimmed =
            if (text.length > maxLength) text.takeLast(text.length - maxLength) else ""

        val builder: AnnotatedString.Builder = AnnotatedString.Builder()
        builder.append(prefix)

        if (filteredValue.isNotEmpty()) {
            var filteredIndex = 0
            var maskIndex = 0
            // Stops when the input runs out, so literals after the last typed character are not
            // shown: "916" yields "+7 (916" with no closing bracket.
            while (filteredIndex < filteredValue.length && maskIndex < mask.length) {
                // A literal run is copied up to the next slot. With prefix "+7 " and input
                // "9161234567", "(" is copied at index 0 and ") " at index 4, giving "+7 (916)
                // 123-45-67".
                if (mask[maskIndex] != maskChar) {
                    val nextSkip = mask.indexOf(maskChar, maskIndex)
                    val substring = mask.substring(maskIndex, nextSkip)
                    builder.append(substring)
                    maskIndex = nextSkip
                }
                builder.append(filteredValue[filteredIndex])
                // Both indexes advance together, so each typed character fills one slot.
                filteredIndex++
                maskIndex++
            }

            builder.append(trimmed)
        }

        return TransformedText(builder.toAnnotatedString(), PhoneMaskOffsetMapping(prefix.length, mask, maskChar))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneMaskTransformation) return false

        if (mask != other.mask) return false
        if (maskChar != other.maskChar) return false
        if (prefix != other.prefix) return false

        return true
    }

    /**
     * Uses only mask, which stays consistent with equals because equal objects share their mask.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
