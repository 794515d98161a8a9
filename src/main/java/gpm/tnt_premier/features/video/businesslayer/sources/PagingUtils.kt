/*
 * Flow extensions that rework each emitted PagingData: one keeps only the first item for each key,
 * and the other maps items and drops the null results.
 */
package gpm.tnt_premier.features.video.businesslayer.sources

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun <T : Any, K> Flow<PagingData<T>>.filterDuplicatesByKey(keySelector: (T) -> K): Flow<PagingData<T>> =
    map { pagingData ->
        // Keys are tracked separately for every emitted PagingData
        val seenKeys = ConcurrentHashMap.newKeySet<K>()
        pagingData.filter { video ->
            seenKeys.add(keySelector(video))
        }
    }

/**
 * Each item becomes a list of zero or one elements; the empty lists are filtered out and single()
 * unwraps the rest, which narrows R? to R.
 */
internal fun <T : Any, R : Any> Flow<PagingData<T>>.mapNotNullItems(transform: (T) -> R?): Flow<PagingData<R>> =
    map { pagingData ->
        pagingData
            .map { item -> listOfNotNull(transform(item)) }
            .filter { it.isNotEmpty() }
            .map { it.single() }
    }
