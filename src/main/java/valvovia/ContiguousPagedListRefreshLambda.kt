/*
 * Captures a paged list and two flags so that a later suspend call runs pagedList.a with them.
 */
package valvovia

import androidx.paging.ContiguousPagedList

class ContiguousPagedListRefreshLambda(
    val pagedList: ContiguousPagedList<*, *>,
    val initialLoad: Boolean,
    val retry: Boolean
) {
    suspend operator fun invoke() = pagedList.a(initialLoad, retry)
}
