/*
 * Merges autofill content types into one set, where plus unions this instance's set with the set
 * of another AutofillContentTypes.
 */
package valvovia

import androidx.compose.ui.autofill.ContentType

class AutofillContentTypes(
    val types: Set<ContentType>
) : ContentType {
    override fun plus(type: ContentType?): ContentType {
        val other = (type as AutofillContentTypes).types
        return AutofillContentTypes(types + other)
    }
}
