package ru.melrano.mobile.clickstream.gateways;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsOnTextInputCallback;

/** Hands the text input events of watched fields to one callback. */
public interface SberbankAnalyticsInputHandlerGateway {
	void registerTextInputHandlerCallback(@NonNull SberbankAnalyticsOnTextInputCallback pCallback);
}
