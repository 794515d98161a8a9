package one.premier.features.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.onEachCatching(onResult: (Result<T>) -> Unit): Flow<T> {
    // catch sits after onEach, so errors thrown upstream or by onResult are reported as failures
    // and end the flow.
    return this.onEach { onResult(Result.success(it)) }.catch { onResult(Result.failure(it)) }
}
