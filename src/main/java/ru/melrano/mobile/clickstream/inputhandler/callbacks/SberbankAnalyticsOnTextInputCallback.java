package ru.melrano.mobile.clickstream.inputhandler.callbacks;

import ru.melrano.mobile.clickstream.models.data.AnalyticsData;

/** Receives each recorded text input event. */
public interface SberbankAnalyticsOnTextInputCallback {
	void onTextInput(AnalyticsData pData);
}
