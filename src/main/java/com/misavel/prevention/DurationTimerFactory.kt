/*
 * Builds an ItemHolder by wrapping the given DurationProvider in a DefaultConfigProvider.
 */
package com.misavel.prevention

internal sealed interface DurationTimerFactory {

    companion object {
        fun createTimer(durationParser: DurationProvider): ItemHolder = DefaultConfigProvider(durationParser)
    }
}
