/*
 * Runs one of two jobs on a shared session repository, chosen by mode. Mode 0 collects the data
 * flow of the repository's e and passes errors to a DataStoreErrorHandler, while any other mode
 * calls updateData on it. If that update throws, only localSessionData gets a new backgroundTime.
 */
package valvovia

import com.google.firebase.sessions.SharedSessionRepositoryImpl
import com.google.firebase.sessions.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class SharedSessionLambda(
    private val repository: SharedSessionRepositoryImpl,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> repository.e.data.catch(DataStoreErrorHandler(2, repository, null)).collect(d_2(repository))
            else -> try {
                repository.e.updateData(SessionDataUpdater(repository, null, 0))
            } catch (ex: Exception) {
                ex.message
                // The stored data could not be updated, so only the in-memory copy is changed
                repository.localSessionData = repository.localSessionData.copy(
                    backgroundTime = repository.d.currentTime()
                )
            }
        }
    }
}
