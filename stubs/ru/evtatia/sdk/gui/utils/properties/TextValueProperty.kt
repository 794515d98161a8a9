// Stand-in for TextValueProperty of the ru.evtatia.sdk.gui UI SDK (an outside library that no
// registry serves and the tree lacks): a property delegate that reads and writes the text of the
// TextView that view() returns.
package ru.evtatia.sdk.gui.utils.properties

import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TextValueProperty(private val view: () -> TextView) : ReadWriteProperty<Any, CharSequence?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): CharSequence? = view().text

    override fun setValue(thisRef: Any, property: KProperty<*>, value: CharSequence?) {
        view().text = value
    }
}
