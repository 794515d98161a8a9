package ru.melrano.mobile.clickstream.inputhandler.callbacks;

import android.text.TextWatcher;

import androidx.annotation.Nullable;

/** A text watcher that also records focus changes of its field. */
public interface SberbankAnalyticsOnFocusLostCallbackWithTextWatcher extends TextWatcher {
	/** pInside is true when the field got the focus, false when it lost it. */
	void onFocusLost(@Nullable String pText, boolean pInside);

	void clearStorage();
}
