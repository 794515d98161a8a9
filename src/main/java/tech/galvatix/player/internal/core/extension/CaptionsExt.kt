package tech.galvatix.player.internal.core.extension

import tech.galvatix.player.internal.feature.caption.Caption

/**
 * Субтитр по умолчанию не определяется: всегда возвращает null.
 */
internal fun List<Caption>.getDefault(): Caption? {
    // The list contents are ignored, so callers must choose any caption themselves.
    return null
}
