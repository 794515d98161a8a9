package ru.melrano.mobile.clickstream.inputhandler.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

/** Told once when the watched view is detached, to drop what it holds for that view. */
public interface SberbankAnalyticsLifecycleCallback {
	void onViewGoneAway(@NonNull View pView);
}
