// Stand-in for the RuStore SDK core (ru.rustore.sdk:core), served only from RuStore's own repository.
package ru.rustore.sdk.core.tasks

/** Called with a task's result when it succeeds. */
fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
