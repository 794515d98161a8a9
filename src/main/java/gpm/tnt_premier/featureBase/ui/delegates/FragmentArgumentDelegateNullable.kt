/*
 * Backs an optional Fragment property with the fragment's arguments Bundle under the property's
 * name, where a missing entry reads as null and writing null deletes the entry.
 */
package gpm.tnt_premier.featureBase.ui.delegates

import android.os.Bundle
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.ui.extensions.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegateNullable<T : Any>
    : ReadWriteProperty<Fragment, T?> {

    /**
     * Returns null instead of throwing when there are no arguments or no entry for the key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.get(property.name) as? T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }
        val key = property.name
        // Removing the key rather than storing null means a null write reads back exactly like a
        // value that was never set.
        if (value != null) {
            thisRef.arguments?.put(key, value)
        } else {
            thisRef.arguments?.remove(key)
        }
    }
}
