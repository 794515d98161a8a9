package com.misavel.prevention

/**
 * Base class for managers that count events.
 *
 * @param preferencesManager Preferences manager handed to [BaseRequestHandler]
 */
abstract class EventsCounterBase(
    preferencesManager: PreferencesSyncer
) : BaseRequestHandler(
    preferencesManager = preferencesManager
)
