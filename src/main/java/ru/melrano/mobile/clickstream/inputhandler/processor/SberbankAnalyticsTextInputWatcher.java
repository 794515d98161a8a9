/*
 * Turns the text edits and focus changes of one field into input, delete, focus and unfocus events
 * in the shared storage, each carrying a copy of the extras. It tracks the previous text and the
 * direction of the last change, so an edit event is recorded only when typing switches to deleting
 * or back, with the text as it stood before that switching edit.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.text.Editable;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsOnFocusLostCallbackWithTextWatcher;

/**
 *
 * Для отслеживания событий ввода/удаления текста
 * из {@link android.widget.EditText}.
 *
 */
public final class SberbankAnalyticsTextInputWatcher implements SberbankAnalyticsOnFocusLostCallbackWithTextWatcher {
	
	/**
	 * Null means the last change kept the same length, or that no change has been seen yet.
	 */
	private Boolean lastInsertion;
	private String previousText = "";
	private final HashMap<String, String> extras;
	private SberbankAnalyticsTextInputHandlerStorage storage;

	/* package */ SberbankAnalyticsTextInputWatcher(Map<String, String> pExtras) {
		extras = new HashMap<>(pExtras);
		storage = SberbankAnalyticsTextInputEntitiesFactory.getSingletonStorage();
	}

	@Override
	public void beforeTextChanged(CharSequence pSequence, int pStart, int pCount, int pAfter) {
	}

	@Override
	public void onTextChanged(CharSequence pSequence, int pStart, int pBefore, int pCount) {
	}

	@Override
	public void afterTextChanged(Editable pEditable) {
		Boolean insertion = null;
		// Direction comes from lengths alone: longer text is an insertion, shorter text a
		// deletion, and equal length, such as replacing one character, is null.
		if (previousText.length() > pEditable.length()) {
			insertion = false;
		} else if (previousText.length() < pEditable.length()) {
			insertion = true;
		}

		// The insertion values come from boxing literals, which yields the shared Boolean.TRUE and
		// FALSE objects, so comparing references works as a value check. Example: after typing
		// abc, deleting c compares false with true and records delete with abc. Further deletions
		// record nothing, and the first typing into an empty field records nothing because
		// previousText is empty.
		if (lastInsertion != insertion && !previousText.isEmpty()) {
			if (insertion != null) {
				boolean localInsertion = insertion;
				final HashMap<String, String> localCallback = extras;
				if (localInsertion) {
					storage.recordEvent("input", previousText, localCallback);
				} else {
					storage.recordEvent("delete", previousText, localCallback);
				}
			}
		}
		// Both fields are updated on every call, whether or not an event was recorded.
		previousText = pEditable.toString();
		lastInsertion = insertion;
	}

	@Override
	public void clearStorage() {
		storage = null;
	}

	@Override
	public void onFocusLost(@Nullable String pText, boolean pInside) {
		final HashMap<String, String> localCallback = extras;
		if (pText != null) {
			storage.recordEvent(pInside ? "focus" : "unfocus", pText, localCallback);
		} else {
			// When the caller passes no text, the last seen text is used.
			storage.recordEvent(pInside ? "focus" : "unfocus", previousText, localCallback);
		}
	}
}
