package valvovia

import com.segment.analytics.kotlin.core.utilities.set
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement

/**
 * Sets the `id` entry of a map to the value held by [idHolder].
 */
class MapIdSetter(
    private val idHolder: Ref.ObjectRef<String>,
) : (MutableMap<String, JsonElement>) -> Unit {

    override fun invoke(map: MutableMap<String, JsonElement>) {
        // Overwrites any existing "id" entry, and reads idHolder.element when called rather than
        // when constructed.
        map.set("id", idHolder.element)
    }
}
