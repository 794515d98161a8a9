/*
 * Wraps seven PlayerDownloadManager actions (pause, remove or resume, for one key or for all) in
 * the same suspend retry loop, which returns a Result instead of throwing. Each attempt first
 * calls awaitResumeToApplication and then runs the action with the caller's inForeground flag. An
 * ordinary exception is retried after a one-second delay until retryCount retries are used up, and
 * is then returned as a failure. Coroutine cancellation is never caught into a Result and always
 * reaches the caller. The functions share no state, and each call keeps its own counters.
 */
package ru.renritec.player.offline.utils

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.renritec.player.offline.core.PlayerDownloadManager

/**
 * Пытаемся надежно выполнить [PlayerDownloadManager.pauseAllDownloads]
 * @param retryCount максимальное количество попыток на повторное выполнение действия
 */
public suspend fun PlayerDownloadManager.pauseAllDownloadsSafely(
    inForeground: Boolean = false,
    retryCount: Int = 1
): Result<Unit> {
    // Holds only the exception from the final failed attempt. It stays null on success, and also
    // when the loop never runs.
    var error: Throwable? = null
    // Counts retries, not attempts. With retryCount = 1 the first call fails, retried goes from 0
    // to 1, and the second call is the last one, so the action may run twice.
    var retried = 0

    // The loop ends only by break or by a thrown exception. If the context is already inactive on
    // entry, no attempt runs and the function returns success.
    while (coroutineContext.isActive) {
        // Runs before every attempt, retries included, so each retry waits on it again.
        awaitResumeToApplication()
        try {
            pauseAllDownloads(inForeground = inForeground)
            error = null
            break
        } catch (e: CancellationException) {
            // kotlinx.coroutines signals cancellation with
            // java.util.concurrent.CancellationException. Rethrowing it here stops a cancelled
            // caller from being retried or reported as Result.failure. This catch must come before
            // the Throwable catch below, which would otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            // A retryCount of zero or less means a single attempt. Otherwise, the attempt that
            // fails once retryCount retries are used ends the loop.
            if (retryCount <= 0 || retried >= retryCount) {
                error = e
                break
            }
            // The delay that follows sits outside the try, so cancellation during the one-second
            // wait leaves the function directly.
            retried++
            delay(1000L)
        }
    }
    // Only the last exception is returned. Those from earlier attempts are dropped.
    return if (error != null) {
        Result.failure(error)
    } else {
        Result.success(Unit)
    }
}

/**
 * Пытаемся надежно выполнить [PlayerDownloadManager.pauseDownload]
 * @param retryCount максимальное количество попыток на повторное выполнение действия
 */
public suspend fun PlayerDownloadManager.pauseDownloadSafely(
    key: PlayerDownloadManager.DownloadKey,
    inForeground: Boolean = false,
    retryCount: Int = 1
): Result<Unit> {
    var error: Throwable? = null
    var retried = 0

    while (coroutineContext.isActive) {
        awaitResumeToApplication()
        try {
            // The same key is passed unchanged to every attempt.
            pauseDownload(key, inForeground = inForeground)
            error = null
            break
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Example: retryCount = 3 allows up to four calls with three one-second waits between
            // them before the last failure is returned.
            if (retryCount <= 0 || retried >= retryCount) {
                error = e
                break
            }
            retried++
            delay(1000L)
        }
    }
    return if (error != null) {
        Result.failure(error)
    } else {
        Result.success(Unit)
    }
}

/**
 *  Пытаемся надежно выполнить [PlayerDownloadManager.removeAllDownloads]
 *  @param retryCount максимальное количество попыток на повторное выполнение действия
 */
public suspend fun PlayerDownloadManager.removeAllDownloadsSafely(
    inForeground: Boolean = false,
    retryCount: Int = 1
): Result<Unit> {
    var error: Throwable? = null
    var retried = 0
    while (coroutineContext.isActive) {
        awaitResumeToApplication()
        try {
            // Any Throwable other than cancellation counts as a retryable failure, Errors
            // included.
            removeAllDownloads(inForeground = inForeground)
            error = null
            break
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (retryCount <= 0 || retried >= retryCount) {
                error = e
                break
            }
            retried++
            delay(1000L)
        }
    }
    return if (error != null) {
        Result.failure(error)
    } else {
        Result.success(Unit)
    }
}

/**
 * Пытаемся надежно выполнить [removeDownload]
 * @param retryCount максимальное количество попыток на повторное выполнение действия
 */
public suspend fun PlayerDownloadManager.removeDownloadSafely(
    key: PlayerDownloadManager.DownloadKey,
    inForeground: Boolean = false,
    retryCount: Int = 1
): Result<Unit> {
    var error: Throwable? = null
    var retried = 0
    while (coroutineContext.isActive) {
        awaitResumeToApplication()
        try {
            removeDownload(key, inForeground = inForeground)
            error = null
            break
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (retryCount <= 0 || retried >= retryCount) {
                error = e
                break
            }
            retried++
            delay(1000L)
        }
    }
    return if (error != null) {
        Result.failure(error)
    } else {
        Result.success(Unit)
    }
}

/**
 *  Пытаемся надежно выполнить [PlayerDownloadManager.resumeAllDownloads]
 *  @param retryCount максимальное количество попыток на повторное выполнение действия
 */
public suspend fun PlayerDownloadManager.resumeAllDownloadsSafely(
    inForeground: Boolean = false,
    retryCount: Int = 1
): Result<Unit> {
    var error: Throwable? = null
    var retried = 0
    while (coroutineContext.isActive) {
        awaitResumeToApplication()
        try {
            // A success on any attempt breaks out at once, so no further calls are made.
            resumeAllDownloads(inForeground = inForeground)
            error = null
            break
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (retryCount <= 0 || retried >= retryCount) {
                error = e
                break
            }
            retried++
            delay(1000L)
        }
    }
    return if (error != null) {
        Result.failure(error)
    } else {
        Result.success(Unit)
    }
}

/**
 * Пытаемся надежно выполнить [resumeDownload]
 * @param retryCount максимальное количество попыток на повторное выполнение действия
 */
public suspend fun PlayerDownloadManager.resumeDownloadSafely(
    key: PlayerDownloadManager.DownloadKey,
    inForeground: Boolean = false,
    retryCount: Int = 1
): Result<Unit> {
    var error: Throwable? = null
    var retried = 0
    while (coroutineContext.isActive) {
        awaitResumeToApplication()
        try {
            // The action may run more than once for one key, so a retry follows any side effects
            // of the earlier failed call.
            resumeDownload(key, inForeground = inForeground)
            error = null
            break
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (retryCount <= 0 || retried >= retryCount) {
                error = e
                break
            }
            retried++
            delay(1000L)
        }
    }
    return if (error != null) {
        Result.failure(error)
    } else {
        Result.success(Unit)
    }
}

/**
 * Пытаемся надежно выполнить [resumeFailedDownload]
 * @param retryCount максимальное количество попыток на повторное выполнение действия
 */
public suspend fun PlayerDownloadManager.resumeFailedDownloadSafely(
    key: PlayerDownloadManager.DownloadKey,
    inForeground: Boolean = false,
    retryCount: Int = 1
): Result<Unit> {
    var error: Throwable? = null
    var retried = 0
    while (coroutineContext.isActive) {
        awaitResumeToApplication()
        try {
            // Uses the same retry rules as the other actions. A failure here is retried like any
            // other, with the same key and inForeground flag.
            resumeFailedDownload(key, inForeground = inForeground)
            error = null
            break
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (retryCount <= 0 || retried >= retryCount) {
                error = e
                break
            }
            retried++
            delay(1000L)
        }
    }
    // Failures of the action never throw from here, so callers must check the Result to learn
    // whether the resume succeeded.
    return if (error != null) {
        Result.failure(error)
    } else {
        Result.success(Unit)
    }
}
