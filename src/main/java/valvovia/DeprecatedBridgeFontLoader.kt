/*
 * Answers each load by wrapping the font in a one-font family and resolving it with the font's own
 * weight and style, then returns the resolved state's value at that moment. The file-level
 * suppressions let the companion's lock use Compose's internal SynchronizedObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.platform.SynchronizedObject

/**
 * Serves the deprecated [Font.ResourceLoader] API through a [FontFamily.Resolver].
 */
@Suppress("DEPRECATION")
class DeprecatedBridgeFontLoader(val fontFamilyResolver: FontFamily.Resolver) : Font.ResourceLoader {

    override fun load(font: Font): Any {
        return fontFamilyResolver.resolve(
            font.toFontFamily(),
            font.weight,
            font.style
        ).value
    }

    companion object {
        @JvmField
        var cache: MutableMap<Any?, Any?> = mutableMapOf()

        @JvmField
        val lock = SynchronizedObject()
    }
}
