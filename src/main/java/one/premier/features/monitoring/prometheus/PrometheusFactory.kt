/*
 * Concrete factory that keeps the default client and base URL.
 */
package one.premier.features.monitoring.prometheus

import android.content.Context

class PrometheusFactory(context: Context) : AbstractPrometheusFactory(context)
