package com.misavel.prevention

import com.misavel.prevention.mobile_kit.KfpWhoCallsService

/**
 * Создает KfpWhoCallsService
 * [whoCallsEventManager] - менаджер реализующий модуль WhoCall
 */
public fun create(
    whoCallsEventManager: InitEventBaseAlt,
): KfpWhoCallsService = WhoCallsServiceImpl(whoCallsEventManager)
