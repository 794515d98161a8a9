/*
 * Loads experiment values from a raw JSON resource bundled with the app and parses them with Gson
 * into a string-keyed map. The first successful parse is cached in memory, so later calls skip the
 * parse.
 */
package one.premier.features.toggler.variator.sources

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import one.premier.features.toggler.variator.R
import one.premier.logger.DummyLog
import one.premier.logger.Logger

open class LocalVariatorExperimentSource(
    private val context: Context,
) {
    /**
     * Stays null until a parse succeeds, so a failed parse is retried on the next call.
     */
    private var experiments: Map<String, Any>? = null

    fun getExperiments(): Map<String, Any> {
        if (experiments == null) {
            try {
                val jsonReader = JsonReader(
                    context.resources
                        .openRawResource(R.raw.local_config)
                        .reader()
                )

                // The anonymous subclass keeps the generic map type at runtime so Gson can use it.
                val convertToken = object : TypeToken<Map<String, Any>>() {}
                // The use block closes the reader even when parsing throws.
                experiments = jsonReader.use {
                    Gson().fromJson<Map<String, Any>>(it, convertToken.type)
                }
            } catch (throwable: Throwable) {
                logger.error(throwable)
            }
        }

        // Returns an empty map while nothing has been parsed.
        return experiments ?: emptyMap()
    }

    companion object {
        const val TAG = "LocalVariatorEventSource"

        protected val logger: DummyLog = Logger.createLogger(TAG)
    }
}
