package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.input.OffsetMapping

internal class PhoneMaskOffsetMapping
(
    val prefixLength: Int,
    val mask: String,
    val maskChar: Char
): OffsetMapping {
    // The transformed text character index at the given original text character index
    override fun originalToTransformed(offset: Int): Int {
        var index = 0
        var skip = 0
        // Walks the mask until offset slots are passed, counting literals in skip. E.g. for mask
        // "(###) ###" and offset 3, skip is 1, so the result is 3+1+prefixLength.
        while (index < offset + skip && index <= mask.length - 1) {
            if (mask[index] != maskChar) {
                skip++
            }
            index++
        }
        return offset + skip + prefixLength
    }

    // The original text character index at the given transformed text character index
    override fun transformedToOriginal(offset: Int): Int {
        // Positions inside the prefix map to the start of the input.
        if (offset < prefixLength) {
            return 0
        }
        // Literals within the first offset-prefixLength mask chars are subtracted. E.g. with
        // prefix 3 and offset 8, which is after "(912)", skip is 2 and the result is 3.
        val maskSlice = mask.take(offset - prefixLength)
        var skip = 0
        for (element in maskSlice) {
            if (element != maskChar) {
                skip++
            }
        }
        return offset - skip - prefixLength
    }
}
