/*
 * Nullable form of the argument delegate: the value sits in the Fragment's arguments under the
 * property name, a missing entry reads as null, and assigning null removes the entry.
 */
package one.premier.uikit.presentationlayer.delegate

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import gpm.tnt_premier.featureBase.ui.extensions.put

@StabilityInferred(parameters = 2)
class FragmentArgumentDelegateNullable<T : Any> : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.get(property.name) as? T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        // The Bundle is created on first write so that the safe call below never skips the store.
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }

        val key = property.name
        if (value == null) {
            thisRef.arguments?.remove(key)
        } else {
            thisRef.arguments?.put(key, value)
        }
    }
}
