// Stand-in for the RuStore SDK core (ru.rustore.sdk:core), served only from RuStore's own repository:
// the task that an SDK call returns. The stand-ins' tasks end as they are made, so a listener is
// called at once: the success listener with the result, the failure listener with the error.
package ru.rustore.sdk.core.tasks

class Task<T> private constructor(private val result: Result<T>) {

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        result.onSuccess { listener.onSuccess(it) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        result.onFailure { listener.onFailure(it) }
        return this
    }

    internal companion object {
        /** A task that has already failed with [throwable]. */
        fun <T> failed(throwable: Throwable): Task<T> = Task(Result.failure(throwable))
    }
}
