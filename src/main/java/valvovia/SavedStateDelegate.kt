/*
 * Backs a delegated property with a SavedStateHandle entry holding the value in serialized form.
 * On the first get or set, the delegate works out the key and registers itself as the provider for
 * that key. From then on the handle calls saveState to encode the cached value. A first read
 * decodes any bundle already stored under the key, or else falls back to init().
 */
package valvovia

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.internal.canonicalName
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedStateNullable
import androidx.savedstate.serialization.encodeToSavedStateNullable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import kotlinx.serialization.KSerializer

public class SavedStateDelegate<T : Any?>(
    private val savedStateHandle: SavedStateHandle,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val init: () -> Any?,
) : ReadWriteProperty<Any?, T>, SavedStateRegistry.SavedStateProvider {

    /**
     * This holds the UNSET sentinel until the first access and the live value after that. The live
     * value may be null, so null cannot stand for unset.
     */
    private var cachedValue: Any? = NoOpSurfaceSyncGroupCompat.UNSET

    /**
     * An explicit key always wins. Otherwise the key is the receiver's canonical class name, a dot
     * and the property name, or only the property name when thisRef is null.
     */
    fun resolveKey(thisRef: Any?, property: KProperty<*>): String =
        key ?: buildString {
            if (thisRef != null) {
                append(thisRef::class.canonicalName)
                append(".")
            }
            append(property.name)
        }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (cachedValue == NoOpSurfaceSyncGroupCompat.UNSET) {
            val k = resolveKey(thisRef, property)
            // Registering before the read means that a value which is only read is still written
            // back when the handle saves.
            savedStateHandle.setSavedStateProvider(k, this@SavedStateDelegate)
            val bundle = savedStateHandle.get<Bundle>(k)
            cachedValue = if (bundle == null) {
                init()
            } else {
                @Suppress("UNCHECKED_CAST")
                decodeFromSavedStateNullable(serializer as KSerializer<T & Any>, bundle, configuration)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return cachedValue as T
    }

    /**
     * A set before any read registers the provider and skips decoding, so any bundle already
     * stored under the key is never read.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (cachedValue == NoOpSurfaceSyncGroupCompat.UNSET) {
            savedStateHandle.setSavedStateProvider(resolveKey(thisRef, property), this@SavedStateDelegate)
        }
        cachedValue = value
    }

    override fun saveState(): Bundle {
        // If the property was never accessed, an empty bundle is returned.
        return if (cachedValue == NoOpSurfaceSyncGroupCompat.UNSET) {
            bundleOf()
        } else {
            @Suppress("UNCHECKED_CAST")
            encodeToSavedStateNullable(serializer, cachedValue as T, configuration)
        }
    }
}
