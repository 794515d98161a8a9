/*
 * Builds the call-information tracker from the caller's context and services. It creates a
 * PhoneReceiver and passes it, with the other collaborators, into a CallStateMonitor. Callers see
 * the result only through the CallInfoEventBase type. The abstract class holds no state and offers
 * only this one entry point.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.domain.event.callinfo.CallInfoEventBase
import com.misavel.prevention.mobile_kit.domain.event.callinfo.CallStateMonitor
import com.misavel.prevention.mobile_kit.domain.event.callinfo.PhoneReceiver

abstract class CallInfoFactory {
    companion object {
        /**
         * Each call builds a new PhoneReceiver and CallStateMonitor with nothing cached, so two
         * calls give two separate trackers that share the collaborators passed in.
         */
        fun createCallInfoTracker(
            appContext: AppContext,
            contactsInfoProvider: ContactChecker,
            permissionChecker: PermissionChecker,
            appLifecycleTracker: BaseEventEmitter,
            preferencesManager: PreferencesSyncer,
            eventsCounterManager: EventsCounterManager,
            eventsManager: EventsManager,
            configManager: ConfigManager,
            alarmClock: RequestBase,
            resultHandler: BaseEventHandler,
            eventCommonParametersManager: EventCommonParametersManager
        ): CallInfoEventBase {
            // Some arguments change names here: appLifecycleTracker becomes mEventsEmitter,
            // preferencesManager becomes mSettingsProvider and resultHandler becomes
            // mEventHandler. The telephony manager is fetched once for the receiver and again for
            // the monitor.
            return CallStateMonitor(
                mPhoneReceiver = PhoneReceiver(
                    appContext = appContext,
                    phoneReceiverTelephonyManager = SystemServices.getTelephonyManager(
                        context = appContext
                    ),
                    mPermissionChecker = permissionChecker
                ),
                callStateTelephonyManager = SystemServices.getTelephonyManager(
                    context = appContext
                ),
                mContactInfoProvider = contactsInfoProvider,
                mPermissionChecker = permissionChecker,
                mEventsEmitter = appLifecycleTracker,
                mSettingsProvider = preferencesManager,
                mEventsCounterManager = eventsCounterManager,
                mEventHandler = resultHandler,
                eventManager = eventsManager,
                mEventCommonParametersManager = eventCommonParametersManager,
                mAlarmClock = alarmClock,
                mConfigManager = configManager,
                mIsStopReceptionState = false,
            )
        }
    }
}
