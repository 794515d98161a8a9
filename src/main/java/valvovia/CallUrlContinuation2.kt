/*
 * Calls the data source's callUrl with null and returns whatever it returns.
 */
package valvovia

import ru.renritec.adsdk.sdk.internal.core.adevent.datasource.AdEventRemoteDataSource

internal object CallUrlContinuation2 {
    suspend operator fun invoke(source: AdEventRemoteDataSource) =
        source.callUrl(null)
}
