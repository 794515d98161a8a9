/*
 * Holds a reference to the InputMethodManagerImpl constructor so callers can build one from a
 * View.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import android.view.View
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl

object InputMethodManagerFactory {
    val CONSTRUCTOR_REF: (View) -> InputMethodManagerImpl =
        ::InputMethodManagerImpl
}
