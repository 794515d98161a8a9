package one.premier.features.toggler.variator.sources

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import one.premier.features.toggler.objects.Property
import one.premier.features.toggler.sources.AbstractSource
import one.premier.features.toggler.variator.R

/**
 * Local flags, read once from the raw resource local_config: a JSON object of properties by flag
 * key. A resource that can't be read leaves the source empty.
 */
class LocalSource(private val context: Context) : AbstractSource() {

    private val properties: Map<String, Property> by lazy { read() }

    override fun properties(): Map<String, Property> = properties

    override fun value(key: String): Any? = properties[key]?.value

    override fun description(key: String): String? = properties[key]?.description

    override fun experimentId(key: String): String? = properties[key]?.experimentId

    private fun read(): Map<String, Property> =
        try {
            context.resources.openRawResource(R.raw.local_config).reader().use { reader ->
                Gson().fromJson<Map<String, Property>>(reader, object : TypeToken<Map<String, Property>>() {}.type)
            } ?: emptyMap()
        } catch (throwable: Throwable) {
            Log.e(TAG, "Can't read local flags", throwable)
            emptyMap()
        }

    private companion object {
        const val TAG = "LocalSource"
    }
}
