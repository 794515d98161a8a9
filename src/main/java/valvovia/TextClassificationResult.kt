/*
 * Value holder pairing a text and its selection with the TextClassification computed for them. The
 * selection Long is always compared, hashed and printed through TextRange's helpers.
 */
package valvovia

import android.view.textclassifier.TextClassification

import androidx.compose.ui.text.TextRange

class TextClassificationResult(
    val text: CharSequence,
    val selection: Long,
    val textClassification: TextClassification
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextClassificationResult) return false

        if (text != other.text) return false
        // Selections are compared as TextRange values through equals-impl0, not by a plain Long
        // check.
        if (!TextRange.`equals-impl0`(selection, other.selection)) return false
        if (textClassification != other.textClassification) return false

        return true
    }

    /**
     * Combines text, selection and classification hashes with multiplier 31, so equal results hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + TextRange.`hashCode-impl`(selection)
        result = 31 * result + textClassification.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextClassificationResult(text=$text, selection=${TextRange.`toString-impl`(selection)}, textClassification=$textClassification)"
    }
}
