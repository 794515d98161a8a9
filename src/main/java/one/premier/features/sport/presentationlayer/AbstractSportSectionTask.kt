/*
 * Base for per-section loaders: a subclass supplies execute, and load runs it on the IO
 * dispatcher. It then publishes Pending, Success or Fail into a state flow that data() exposes
 * paired with the section.
 */
package one.premier.features.sport.presentationlayer

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.objects.sport.SportSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

abstract class AbstractSportSectionTask(val section: SportSection) {

    /**
     * Starts as Pending, so collectors see a loading state before the first load finishes.
     */
    protected val data: MutableStateFlow<States<List<SportSection.Item>>> = MutableStateFlow(Pending())

    abstract suspend fun execute(force: Boolean): List<SportSection.Item>

    fun data(): Flow<Pair<SportSection, States<List<SportSection.Item>>>> {
        return data.map { section to it }
    }

    suspend fun load(force: Boolean = false) = withContext(Dispatchers.IO) {
        // A forced reload over an existing Success keeps the old items visible while it loads. Any
        // other case, such as a first load or a retry after Fail, resets to Pending.
        if (!force || data.value !is Success) {
            data.value = Pending()
        }
        // runCatching also traps CancellationException, so the fold below must tell real
        // cancellation apart from failures.
        val result = kotlin.runCatching { execute(force) }
        data.value = result.fold(
            onSuccess = { Success(it) },
            // a cancellation of the caller is rethrown; any other is reported by the exception that caused it
            onFailure = {
                if (it is CancellationException) {
                    // Throws if this coroutine itself was cancelled. If it is still active, the
                    // cancellation came from inside execute and is stored as a Fail.
                    ensureActive()
                    Fail(it.cause)
                } else {
                    Fail(it)
                }
            }
        )
    }

    /**
     * Reads the current state once without collecting the flow.
     */
    fun state() = data.value
}
