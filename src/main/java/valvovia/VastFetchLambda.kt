/*
 * Fetches a VAST document from a URL through the repository's remote data source and returns the
 * outcome as a Result rather than throwing.
 */
package valvovia

import kotlin.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.VastXML
import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepositoryImpl

internal class VastFetchLambda(
    private val repository: VastRepositoryImpl,
    private val url: String,
    private val errorRef: Ref.ObjectRef<Int?>,
) {
    suspend fun invoke(scope: CoroutineScope): Result<VastXML> {
        val result: kotlin.Result<VastXML> =
            runCatching { repository.remoteDataSource.getVast(url) }
        // On an HTTP failure the status code is written to the shared reference for the caller to
        // read. Other failures leave it untouched, and the Result comes back unchanged either way.
        result.exceptionOrNull()?.let { error ->
            error.toString()
            if (error is HttpException) {
                errorRef.element = error.code()
            }
        }
        return result
    }
}
