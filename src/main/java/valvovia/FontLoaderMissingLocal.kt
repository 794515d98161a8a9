@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.platform.noLocalProvidedFor

/**
 * Fails with the error that no value was provided for `LocalFontLoader`.
 */
object FontLoaderMissingLocal : Function0<Nothing> {
    /**
     * Declared as returning Nothing, so a call here always throws.
     */
    override operator fun invoke(): Nothing {
        return noLocalProvidedFor("LocalFontLoader")
    }
}
