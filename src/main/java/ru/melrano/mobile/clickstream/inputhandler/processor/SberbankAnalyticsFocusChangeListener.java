/*
 * Bridges focus changes and view removal to a text watcher. On each focus change of an EditText,
 * it passes the field's current text and whether focus was gained to the watcher. When the view
 * goes away, it cuts the watcher off from storage and unregisters it as a text change listener.
 * Views that are not an EditText are ignored on both paths.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsLifecycleCallback;
import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsOnFocusLostCallbackWithTextWatcher;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 *
 * Для отслеживания событий получения/потера фокуса
 * {@link EditText}.
 *
 */
public final class SberbankAnalyticsFocusChangeListener implements View.OnFocusChangeListener, SberbankAnalyticsLifecycleCallback {

	private final SberbankAnalyticsOnFocusLostCallbackWithTextWatcher watcher;

	public SberbankAnalyticsFocusChangeListener(@NonNull SberbankAnalyticsOnFocusLostCallbackWithTextWatcher pWatcher) {
		watcher = Preconditions.checkNotNull(pWatcher);
	}

	@Override
	public void onFocusChange(View pView, boolean pHasFocus) {
		if (pView instanceof EditText) {
			String text = ((EditText) pView).getText().toString();
			// This is called both when focus is gained and when it is lost; the flag makes the
			// watcher record either a focus or an unfocus event.
			watcher.onFocusLost(text, pHasFocus);
		}
	}

	@Override
	public void onViewGoneAway(@NonNull View pView) {
		if (pView instanceof EditText) {
			SberbankAnalyticsOnFocusLostCallbackWithTextWatcher localWatcher = watcher;
			localWatcher.clearStorage();
			((EditText) pView).removeTextChangedListener(localWatcher);
		}
	}
}
