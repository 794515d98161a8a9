/*
 * Decodes navigation arguments by key from either a Bundle or a SavedStateHandle. The constructor
 * used picks the source and records it in mode, and the NavType registered for each key in typeMap
 * does the decoding.
 */
package valvovia

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType

class NavArgDecoder : AtomicHelper2 {
    private val source: Any
    private val mode: Int
    private val typeMap: Map<String, NavType<*>>
    constructor(bundle: Bundle, typeMap: Map<String, NavType<*>>) {
        mode = 0
        source = bundle
        this.typeMap = typeMap
    }
    constructor(handle: SavedStateHandle, typeMap: Map<String, NavType<*>>) {
        mode = 1
        source = handle
        this.typeMap = typeMap
    }
    override fun containsKey2(key: String): Boolean = when(mode) {
        0 -> (source as Bundle).containsKey(key)
        else -> key in source as SavedStateHandle
    }

    override fun decodeValue(key: String): Any? = when(mode) {
        // On the Bundle path, a key missing from typeMap yields null rather than an error.
        0 -> typeMap[key]?.get(
            source as Bundle,
            key
        )
        else ->  {
            // Wraps the handle's value in a one-entry Bundle so NavType.get can read it the same
            // way as on the Bundle path.
            val newBundle = bundleOf(key to (source as SavedStateHandle).get<Any?>(key))
            val type = typeMap[key]
                ?: throw IllegalStateException("Failed to find type for $key when decoding $source")
            type.get(
                newBundle,
                key
            )
        }
    }
}
