/*
 * Return a copy with result remapped and paging fields kept; null result stays null.
 */
@file:JvmName("VideoResultItemsKt")

package gpm.tnt_premier.objects.video

import gpm.tnt_premier.objects.FilmVideo

/**
 * Entries whose id equals videoId gain focus; all others lose it.
 */
fun VideoResultItems.updateFocusForTrailers(videoId: String?): VideoResultItems {
	return copy(result = result?.map {
		it.copy(
			focusVideo = it.id == videoId
		)
	})
}

fun VideoResultItems.updateProgressForVideo(videoId: String?, progressMs: Long): VideoResultItems {
	return copy(
		result = result?.map {
			if (videoId == it.id) {
				// Помечаем контент просмотренным только если позиция подошла к концу.
				val nearEnd =
					(it.durationMs?.let { duration -> duration > 0 && progressMs >= duration } ?: false)
				// Watched never resets; progressMs 59999 gives positionSec 59, unwatched if
				// durationMs is 60000.
				it.copy(
					focusVideo = true,
					positionSec = (progressMs / 1000).toInt(),
					isWatched = it.isWatched == true || nearEnd
				)
			} else it
		}
	)
}
