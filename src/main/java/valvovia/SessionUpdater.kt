/*
 * Updates stored Firebase session data in one of two modes fixed at construction. The nonzero mode
 * reads three flags from the repository for the given SessionData and uses them to pick a process
 * data map and previous session details. It then either returns the data with at most its process
 * map refreshed, or makes a new session with generateNewSession, passes it to mayLogSession and
 * onSessionGenerated, and stores it.
 */
package valvovia

import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDetails
import com.google.firebase.sessions.SharedSessionRepositoryImpl

// Mode 0 records the current time as the background time; any other mode refreshes the session data.
class SessionUpdater(
    private val repository: SharedSessionRepositoryImpl,
    private val mode: Int
) : suspend (SessionData) -> SessionData {
    override suspend fun invoke(sessionData: SessionData): SessionData {
        when (mode) {
            0 -> return sessionData.copy(backgroundTime = repository.d.currentTime())
            else -> {
                val sessionChanged = repository.a(sessionData)
                val isColdStart = repository.isColdStart(sessionData)
                val isMyProcessStale = repository.isMyProcessStale(sessionData)

                // A cold start replaces the stored map with generateProcessDataMap, a stale
                // process passes it through updateProcessDataMap, and otherwise the stored map is
                // kept.
                val existingProcessDataMap = if (isColdStart) {
                    repository.f.generateProcessDataMap()
                } else if (isMyProcessStale) {
                    repository.f.updateProcessDataMap(sessionData.processDataMap)
                } else {
                    sessionData.processDataMap
                }

                val existingSessionDetails: SessionDetails? = if (isColdStart) {
                    null
                } else {
                    sessionData.sessionDetails
                }

                var newSessionData = sessionData
                // Example: with all three flags false the input object itself is returned; with
                // only isMyProcessStale true it is copied with a refreshed process map.
                if (!sessionChanged && !isColdStart) {
                    if (isMyProcessStale) {
                        newSessionData = sessionData.copy(
                            processDataMap = repository.f.updateProcessDataMap(existingProcessDataMap)
                        )
                    }
                } else {
                    val newSessionDetails = repository.b.generateNewSession(existingSessionDetails)

                    repository.c.mayLogSession(newSessionDetails)
                    repository.f.onSessionGenerated()

                    // This positional copy sets the new details, then null, then the process map
                    // chosen above.
                    newSessionData = sessionData.copy(newSessionDetails, null, existingProcessDataMap)
                }
                return newSessionData
            }
        }
    }
}
