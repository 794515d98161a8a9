// Stand-in for TextAppearanceProperty of the ru.evtatia.sdk.gui UI SDK (an outside library that no
// registry serves and the tree lacks): a property delegate that keeps a text appearance style id
// and applies it to the TextView that view() returns.
package ru.evtatia.sdk.gui.utils.properties

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextAppearanceProperty(private val view: () -> TextView) : ReadWriteProperty<Any, Int> {

    @StyleRes
    private var appearance: Int = 0

    override fun getValue(thisRef: Any, property: KProperty<*>): Int = appearance

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        appearance = value
        TextViewCompat.setTextAppearance(view(), value)
    }
}
