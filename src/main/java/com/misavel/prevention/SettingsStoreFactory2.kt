package com.misavel.prevention

import com.russhwolf.settings.Settings

/**
 * Creates the [Settings]-backed device tag storage.
 */
internal fun create(settings: Settings): DeviceTagHolder = DeviceTagStorage(settings)
