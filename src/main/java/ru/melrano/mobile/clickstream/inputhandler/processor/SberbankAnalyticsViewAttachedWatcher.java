/*
 * When the view is detached from its window, lets each lifecycle callback release its hold on the
 * view, then removes itself so that this runs once per registration.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.View;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsLifecycleCallback;

public final class SberbankAnalyticsViewAttachedWatcher implements View.OnAttachStateChangeListener {

	private final SberbankAnalyticsLifecycleCallback[] callbacks;

	public SberbankAnalyticsViewAttachedWatcher(SberbankAnalyticsLifecycleCallback... pCallbacks) {
		callbacks = pCallbacks;
	}

	@Override
	public void onViewAttachedToWindow(View pView) {
		// do nothing
	}

	@Override
	public void onViewDetachedFromWindow(View pView) {
		for (SberbankAnalyticsLifecycleCallback callback: callbacks) {
			callback.onViewGoneAway(pView);
		}
		pView.removeOnAttachStateChangeListener(this);
	}
}
