/*
 * Wires analytics tracking into one EditText: a text watcher for typing and deleting, a focus
 * listener that shares that watcher, and a copy-paste action mode callback. Each is layered on top
 * of the listeners the field already had, through composite wrappers. An attach-state watcher then
 * runs the cleanup callbacks when the view leaves its window.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.ActionMode;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.util.Map;

import textinput.cleanup.InputListenersCleaner;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsLifecycleCallback;
import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsTextCallback;

public class TextInputHandlerImpl {
	
	public void startHandle(@NonNull EditText view,  @NonNull Map<String, String> pExtra) {
		SberbankAnalyticsTextInputWatcher textWatcher = new SberbankAnalyticsTextInputWatcher(pExtra);
		view.addTextChangedListener(textWatcher);

		SberbankAnalyticsFocusChangeListener focusChangeListener = new SberbankAnalyticsFocusChangeListener(textWatcher);

		// Wrapping the current focus listener, which may be null, keeps it running, since
		// setOnFocusChangeListener replaces the listener rather than adding one.
		SberbankAnalyticsCompositeFocusChangeListener compositeFocusChangeListener = new SberbankAnalyticsCompositeFocusChangeListener(view.getOnFocusChangeListener());
		compositeFocusChangeListener.addListener(focusChangeListener);

		view.setOnFocusChangeListener(compositeFocusChangeListener);

		// The copy-paste listener is added in front, so the field's own selection callback runs
		// after it, and its results are the ones returned.
		ActionMode.Callback callback = new SberbankAnalyticsCompositeCopyPasteListener(view.getCustomSelectionActionModeCallback());
		SberbankAnalyticsTextCallback textCallback = () -> view.getText().toString();
		ActionMode.Callback copyPasteListener = new SberbankAnalyticsCopyPasteListener(textCallback, pExtra);

		((SberbankAnalyticsCompositeCopyPasteListener) callback).addCallback(copyPasteListener);

		view.setCustomSelectionActionModeCallback((SberbankAnalyticsCompositeCopyPasteListener) callback);

		// The cleaner receives both composites and the copy-paste listener, and on detach it runs
		// together with the focus listener, which in turn drops the text watcher.
		SberbankAnalyticsLifecycleCallback
				cleaner = new InputListenersCleaner(compositeFocusChangeListener,
						(SberbankAnalyticsCopyPasteListener) copyPasteListener,
						(SberbankAnalyticsCompositeCopyPasteListener) callback);

		view.addOnAttachStateChangeListener(new SberbankAnalyticsViewAttachedWatcher(cleaner, focusChangeListener));
	}
}
