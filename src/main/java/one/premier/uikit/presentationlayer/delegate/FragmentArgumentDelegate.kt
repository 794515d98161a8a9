/*
 * Stores a non-null value in the Fragment's arguments Bundle under the delegated property's name,
 * so it lives in the arguments rather than in a field: setting writes the Bundle and getting reads
 * it back.
 */
package one.premier.uikit.presentationlayer.delegate

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import gpm.tnt_premier.featureBase.ui.extensions.put

@StabilityInferred(parameters = 2)
class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.get(property.name) as? T
            ?: throw IllegalStateException("Property name could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        if (thisRef.arguments == null) {
            thisRef.arguments = Bundle()
        }
        val key = property.name
        thisRef.arguments?.put(key, value)
    }
}
