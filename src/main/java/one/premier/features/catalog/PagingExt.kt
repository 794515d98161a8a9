/*
 * Drops repeated cards from a paged catalog feed, keeping the first VideoItem or VideoSource with
 * each id and passing other card kinds through.
 */
package one.premier.features.catalog

import androidx.paging.PagingData
import androidx.paging.filter

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<PagingData<ResultsItemCardgroup>>.filterDuplicate(): Flow<PagingData<ResultsItemCardgroup>> {
    // A new seen-list is made for each PagingData emission, so duplicates are found only within
    // one emission and not across emissions.
    return this.map { pagingData ->
        // items already seen in this page set, used to drop repeated ones
        val list = mutableListOf<ResultsItemCardgroup>()
        pagingData.filter { item ->
            when (item) {
                is ResultsItemCardgroup.VideoItem -> {
                    // A linear scan, so n items cost O(n²) checks. Ids are compared only within
                    // the same subtype, so a VideoItem and a VideoSource with equal ids both stay.
                    // For example, VideoItem ids 5, 5, 7 keep the first 5 and the 7.
                    val duplicate = list.any { find ->
                        find is ResultsItemCardgroup.VideoItem &&
                                find.id == item.id
                    }
                    if (!duplicate) {
                        list.add(item)
                    }
                    !duplicate
                }

                is ResultsItemCardgroup.VideoSource -> {
                    val duplicate = list.any { find ->
                        find is ResultsItemCardgroup.VideoSource &&
                                find.id == item.id
                    }
                    if (!duplicate) {
                        list.add(item)
                    }
                    !duplicate
                }

                else -> {
                    // Other card kinds always pass and are never recorded in the list.
                    true
                }
            }
        }
    }
}
