package tech.galvatix.player.internal.core.extension

import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack

/**
 * Возвращает аудио трек по умолчанию, если существует.
 * Для определения аудио трека по умолчанию используется правило: дорожка с наименьшим номером.
 */
internal fun List<AudioTrack>?.getDefault(): AudioTrack? {
    // A null or empty list yields null; when ids tie, the first such track in list order wins.
    return this?.minByOrNull(AudioTrack::id)
}

/**
 * Возвращает аудио трек для переданного [id], если существует.
 */
internal fun List<AudioTrack>.getTrackById(id: Int?): AudioTrack? {
    return this.firstOrNull { it.id == id }
}
