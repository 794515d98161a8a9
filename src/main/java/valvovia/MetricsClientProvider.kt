/*
 * A no-argument function that fetches MetricsClient.getInstance for the stored Context on every
 * call.
 */
package valvovia

import android.content.Context

import ru.rustore.sdk.metrics.MetricsClient

class MetricsClientProvider(
    private val context: Context,
) : Function0<MetricsClient> {

    override operator fun invoke(): MetricsClient = MetricsClient.getInstance(context)
}
