/*
 * Four phases reported on each Paginator view channel; only Loaded and Error carry data.
 */
package gpm.tnt_premier.featureBase.pagination

sealed class ProcessState<out T> {
    object None : ProcessState<Nothing>()
    object Loading : ProcessState<Nothing>()
    class Loaded<T>(val data: List<T>) : ProcessState<T>()
    class Error(val error: Throwable) : ProcessState<Nothing>()
}
