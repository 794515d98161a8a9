package one.premier.features.monitoring.prometheus.datalayer.converters

import retrofit2.Converter
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Converters for IPremierPrometheusAccessor: the metrics go out as a raw string body and the reply
 * is read back as a string, which is what retrofit's scalars converters do.
 */
object PrometheusConverterFactory {
    fun create(): Converter.Factory = ScalarsConverterFactory.create()
}
