package one.premier.video.presentationlayer.contentcard

import androidx.compose.runtime.Stable
import androidx.paging.PagingData
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.coroutines.flow.Flow
import one.premier.base.flux.IState

/**
 * Null data means no paging flow yet; null indices or items mean no card is focused or selected.
 */
@Stable
data class WatchAlsoState(

    val data: (Flow<PagingData<ResultsItemCardgroup>>)? = null,

    val hasSubscription: Boolean = false,

    val focusedItemCardgroupIndex: Int? = null,

    val selectedItemCardgroupIndex: Int? = null,

    val focusedItemCardgroup: ResultsItemCardgroup? = null,

    val selectedItemCardgroup: ResultsItemCardgroup? = null,

    val isFocused: Boolean = false,

    val isBackPressed: Boolean = false,

    val isRetryClicked: Boolean = false

): IState
