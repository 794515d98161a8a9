/*
 * Implements KfpWhoCallsService, holds an event manager and adds no members.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.KfpWhoCallsService

internal class WhoCallsServiceImpl(
    private val whoCallsEventManager: InitEventBaseAlt,
) : KfpWhoCallsService
