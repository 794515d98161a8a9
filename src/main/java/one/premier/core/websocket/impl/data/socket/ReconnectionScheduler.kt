/*
 * Schedules one delayed reconnect at a time in the given scope, using exponential backoff plus
 * random jitter. Scheduling does not change the attempt counter. Callers advance and reset it
 * through incrementAttempts and resetAttempts, and the counter sets both the delay and the attempt
 * limit. While a reconnect is pending, new requests are ignored until cancelReconnect clears the
 * flag.
 */
package one.premier.core.websocket.impl.data.socket

import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.websocket.impl.utils.logger

/**
 * Класс для управления логикой переподключения
 */
internal class ReconnectionScheduler(
    private val scope: CoroutineScope,
    private val connectivityStateFeature: ConnectivityStateFeature,
) {
    
    private var reconnectJob: Job? = null
    /**
     * Used as the backoff exponent and checked against MAX_RECONNECT_ATTEMPTS.
     */
    private var reconnectAttempts = 0
    /**
     * Set when a reconnect is scheduled and cleared only by cancelReconnect, not when the launched
     * job finishes.
     */
    private var isReconnecting = false
    
    companion object {
        private const val MAX_RECONNECT_ATTEMPTS = 10
        private const val BASE_RECONNECT_DELAY = 1000L // 1 секунда
        private const val MAX_RECONNECT_DELAY = 30000L // 30 секунд максимум
        private const val RECONNECT_BACKOFF_MULTIPLIER = 1.5
        private const val RECONNECT_JITTER_MILLIS = 1000L // Случайность в задержке
    }
    

    fun scheduleReconnect(
        hasConnection: () -> Boolean,
        onReconnect: suspend () -> Unit,
        onMaxAttemptsReached: () -> Unit,
    ) {
        if (isReconnecting) return
        
        if (hasMaxAttemptsReached()) {
            logger.d { "Max reconnection attempts reached" }
            onMaxAttemptsReached()
            return
        }
        
        // cancelReconnect also resets isReconnecting, so the flag has to be set after this call.
        cancelReconnect()
        isReconnecting = true
        
        // Exponential backoff с jitter
        val baseDelay = BASE_RECONNECT_DELAY * RECONNECT_BACKOFF_MULTIPLIER.pow(reconnectAttempts)
        val jitter = (Math.random() * RECONNECT_JITTER_MILLIS).toLong()
        // Example: with 3 attempts the base is 1000 × 1.5^3 = 3375 ms, plus 0 to 999 ms of jitter.
        // At 9 attempts the base is about 38443 ms, so the 30000 ms cap applies.
        val delay = (baseDelay.toLong() + jitter).coerceAtMost(MAX_RECONNECT_DELAY)
        
        logger.d { "Scheduling reconnect attempt ${reconnectAttempts + 1} in ${delay}ms" }
        
        reconnectJob = scope.launch {
            delay(delay)
            
            // Skips the attempt if the job was cancelled just as the delay ended.
            if (!isActive) return@launch
            
            // Без подключения переподключение не выполняется
            if (!hasConnection()) {
                // A skipped attempt does not reschedule itself and leaves isReconnecting set.
                logger.d { "No connection, skipping reconnect" }
                return@launch
            }
            
            logger.d { "Attempting reconnect attempt ${reconnectAttempts + 1}" }
            // onReconnect runs inside the job, so cancelReconnect during it cancels the call at
            // its next suspension point.
            onReconnect()
        }
    }
    
    fun cancelReconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
        isReconnecting = false
    }
    
    fun resetAttempts() {
        reconnectAttempts = 0
    }
    
    fun incrementAttempts() {
        reconnectAttempts++
    }
    
    /**
     * With a limit of 10, attempts 0 through 9 can still be scheduled.
     */
    fun hasMaxAttemptsReached(): Boolean = reconnectAttempts >= MAX_RECONNECT_ATTEMPTS
}
