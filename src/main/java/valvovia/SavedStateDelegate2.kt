/*
 * A property delegate that keeps a nullable value in a SavedStateRegistry through a kotlinx
 * serializer. The first get or set registers it as the provider under the resolved key. A first
 * get also restores the saved value or falls back to init.
 */
package valvovia

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedStateNullable
import androidx.savedstate.serialization.encodeToSavedStateNullable
import kotlinx.serialization.KSerializer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateDelegate2<T>(
    private val registry: SavedStateRegistry,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val init: () -> T?
) : ReadWriteProperty<Any?, T?>, SavedStateRegistry.SavedStateProvider {
  override fun saveState(): Bundle {
    return if (value == SentinelValues.UNINITIALIZED) {
      bundleOf()
    } else {
      encodeToSavedStateNullable(
        serializer,
        value.asT(),
        configuration
      )
    }
  }
  private var value: Any? = SentinelValues.UNINITIALIZED

  /**
   * Without an explicit key, property count on an a.b.C instance gives "a.b.C.count"; with a null
   * thisRef the key is just "count".
   */
  private fun resolveKey(thisRef: Any?, property: KProperty<*>): String = key
    ?: "${thisRef?.let { it::class.java.canonicalName + "." }.orEmpty()}${property.name}"

  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
    // On the first read, a restored bundle takes precedence over init, and from then on saveState
    // supplies this key.
    if (value == SentinelValues.UNINITIALIZED) {
      val key = resolveKey(thisRef, property)
      registry.registerSavedStateProvider(key, this)
      val restored = registry.consumeRestoredStateForKey(key)
      value = if (restored == null) {
        init()
      } else {
        decodeFromSavedStateNullable(serializer as KSerializer<T & Any>, restored, configuration)
      }
    }
    return value.asT()
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
    // A set before any get registers the provider but skips restoring, so any saved value stays
    // unconsumed and the set value is kept.
    if (this.value == SentinelValues.UNINITIALIZED) {
      val key = resolveKey(thisRef, property)
      registry.registerSavedStateProvider(key, this)
    }
    this.value = value
  }

  private fun Any?.asT() = this as T?
}
