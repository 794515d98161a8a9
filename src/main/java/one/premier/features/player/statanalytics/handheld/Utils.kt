/*
 * Extension helpers for the handheld stats. They flatten accumulated parameters into string maps
 * keyed by key name, turn play options into Stat lists, launch a flow under a given parent job and
 * store the player orientation.
 */
package one.premier.features.player.statanalytics.handheld

import gpm.tnt_premier.objects.uma.PlayOptionsDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage

internal fun AccumulatedParametersStorage.getAccumulatedParamsFormatted(): Map<String, String> {
    // Joins each key's values with commas, so a, b, c gives a,b,c. An empty list gives an empty
    // string, and an empty first value adds no comma, so empty then b gives b.
    return this.getAll().mapValues { (_, value) ->
        value.map { param ->
            param.value
        }.fold("") { acc, item ->
            // a comma is added only after a non-empty accumulated string
            (if (acc.isNotEmpty()) "$acc," else "") + item
        }
    }.mapKeys {
        it.key.name
    }
}

internal fun AccumulatedParametersStorage.getAccumulatedParamsLastValues(): Map<String, String> {
    return this.getAll().mapValues { (_, value) ->
        value.lastOrNull()?.value ?: ""
    }.mapKeys {
        it.key.name
    }
}

/**
 * A null stats list yields an empty list; for TV shows, entries with one fixed URL template are
 * dropped before mapping.
 */
internal fun PlayOptionsDto.getStats(isTvShow: Boolean = false): List<Stat> {
    return stats
        ?.let { list ->
            if (isTvShow) list.filter { it.urlTemplate != "https://tracker.example/v2/viewed/" } else list
        }
        ?.map {
            Stat(
                method = it.method,
                body = it.body,
                name = it.name,
                start = it.getStart(),
                count = it.count,
                urlTemplate = it.urlTemplate,
                delay = it.getDelay()
            )
        } ?: emptyList()
}

/**
 * The job becomes the parent of the launched collector, so cancelling it stops collection.
 */
internal fun <T> Flow<T>.launchInWithJob(
    scope: CoroutineScope,
    job: Job
): Job = scope.launch(job){ collect() }

fun sendPlayerOrientationEvent(
    landscape: Boolean,
    playerOrientationHolder: PlayerOrientationHolder
) {
    playerOrientationHolder.save(
        if (landscape) PlayerOrientationHolder.Orientation.Horizontal
        else PlayerOrientationHolder.Orientation.Vertical
    )
}
