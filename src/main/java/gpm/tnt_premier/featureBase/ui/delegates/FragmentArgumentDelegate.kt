/*
 * Stores a non-null Fragment property as an entry in the fragment's arguments Bundle, keyed by the
 * property's name, so reads and writes go through the Bundle rather than a field.
 */
package gpm.tnt_premier.featureBase.ui.delegates

import android.os.Bundle
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.ui.extensions.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class FragmentArgumentDelegate<T : Any>
    : ReadWriteProperty<Fragment, T> {

    /**
     * Reading throws IllegalStateException via error when the fragment has no arguments or has no
     * entry under the property's name.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(property.name) as? T
            ?: error("Property ${property.name} could not be read")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // The Bundle is created on the first write so that put always has a target.
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }
        val key = property.name
        thisRef.arguments?.put(key, value)
    }
}
