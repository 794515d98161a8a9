/*
 * Runs the observer's onboarding collection while the owner is at least STARTED, cancelling it on
 * stop and restarting it on each later start.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl

internal suspend fun LifecycleOwner.collectOnboardings(observer: OnboardingsObserverImpl): Unit =
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observer.collectOnboardings()
    }
