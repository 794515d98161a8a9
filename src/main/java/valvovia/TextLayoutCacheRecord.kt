/*
 * Holds one snapshot record of the inputs to a text layout together with the layout result
 * computed from them. As a Compose StateRecord, create supplies a blank record and assign copies
 * every field from another record. This lets the snapshot system keep a separate version for each
 * snapshot.
 */
package valvovia

import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class TextLayoutCacheRecord : StateRecord() {
    var visualText: CharSequence? = null

    var annotations: List<*>? = null

    var composition: TextRange? = null

    var textStyle: TextStyle? = null

    var singleLine: Boolean = false

    var softWrap: Boolean = false

    /**
     * NaN is the default for both density and font scale until real values are stored.
     */
    var densityValue: Float = Float.NaN

    var fontScale: Float = Float.NaN

    var layoutDirection: LayoutDirection? = null

    var fontFamilyResolver: FontFamily.Resolver? = null

    var constraints = Constraints()

    var layoutResult: TextLayoutResult? = null

    override fun assign(value: StateRecord) {
        // Throws ClassCastException for any other record type. Fields are copied by reference, so
        // both records share the same annotations list, style and layout result objects.
        val other = value as TextLayoutCacheRecord
        visualText = other.visualText
        annotations = other.annotations
        composition = other.composition
        textStyle = other.textStyle
        singleLine = other.singleLine
        softWrap = other.softWrap
        densityValue = other.densityValue
        fontScale = other.fontScale
        layoutDirection = other.layoutDirection
        fontFamilyResolver = other.fontFamilyResolver
        constraints = other.constraints
        layoutResult = other.layoutResult
    }

    /**
     * The new record starts with the defaults above until assign fills it.
     */
    override fun create(): StateRecord = TextLayoutCacheRecord()

    override fun toString(): String =
        "CacheRecord(visualText=$visualText, annotations=$annotations, " +
            "composition=$composition, textStyle=$textStyle, singleLine=$singleLine, " +
            "softWrap=$softWrap, densityValue=$densityValue, fontScale=$fontScale, " +
            "layoutDirection=$layoutDirection, " +
            "fontFamilyResolver=$fontFamilyResolver, " +
            "constraints=$constraints, layoutResult=$layoutResult)"
}
