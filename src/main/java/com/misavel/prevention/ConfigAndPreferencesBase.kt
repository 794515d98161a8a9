package com.misavel.prevention

/**
 * Base handler for the management of remote configurations and user settings, which allows reacting to changes in settings and configurations.
 */
internal abstract class ConfigAndPreferencesBase(
    configManager: ConfigManager,
    preferencesManager: PreferencesSyncer,
) : BaseRequestHandler(configManager = configManager, preferencesManager = preferencesManager)
