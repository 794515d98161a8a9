// Stand-in for the RuStore SDK core (ru.rustore.sdk:core), served only from RuStore's own repository.
package ru.rustore.sdk.core.tasks

/** Called with the error when a task fails. */
fun interface OnFailureListener {
    fun onFailure(throwable: Throwable)
}
