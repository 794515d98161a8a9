/*
 * Collects text input events and passes each one, as analytics data, to the registered callback.
 * Until a callback is set, events are held in a map keyed by event action and are replayed when
 * the callback arrives. Only the latest pending event per action is kept, so two copy events
 * before registration leave just one.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.Map;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsOnTextInputCallback;
import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.builders.AnalyticsDataBuilder;
import ru.melrano.mobile.clickstream.utils.Preconditions;

public final class SberbankAnalyticsTextInputHandlerStorage {

	private final HashMap<String, Pair<String, Map<String, String>>> pending = new HashMap<>();
	private SberbankAnalyticsOnTextInputCallback callback;

	SberbankAnalyticsTextInputHandlerStorage() {
	}

	final void recordEvent(@NonNull String pEventAction, @Nullable String pValue, HashMap<String, String> pValues) {
		Preconditions.checkNotNull(pEventAction, "Key can't be null!");
		// A null value is stored as an empty string.
		if (pValue == null) pValue = "";
		SberbankAnalyticsOnTextInputCallback localCallback = callback;
		if (localCallback != null) {
			// With a callback present, the event bypasses the pending map, and the extras map is
			// used as given rather than copied.
			localCallback.onTextInput(buildAnalyticsData(pEventAction, pValue, pValues));
			return;
		}
		// Put replaces any earlier pending event with the same action; the extras are copied so
		// that later changes by the caller do not alter it.
		pending.put(pEventAction, Pair.create(pValue, new HashMap<>(pValues)));
	}

	private static AnalyticsData buildAnalyticsData(@NonNull String pEventAction, @Nullable String pValue, Map<String, String> pValues) {
		final AnalyticsDataBuilder builder = new AnalyticsDataBuilder()
				.setEventAction(pEventAction)
				.setValue(pValue);

		final String eventType = pValues.get("eventType");
		final String eventCategory = pValues.get("eventCategory");

		final AnalyticsData analyticsData;
		// Example: action copy with eventCategory login and no eventType gives event type "copy
		// login" with category login. An explicit eventType is used as given, along with whatever
		// category is present, possibly null. With neither key, the type is unknown and no
		// category is set.
		if ((eventCategory != null && eventType == null)) {
			analyticsData = builder.setEventType(pEventAction + " " + eventCategory)
										  .setEventCategory(eventCategory).build();
		} else if (eventType != null) {
			analyticsData = builder.setEventType(eventType).setEventCategory(eventCategory).build();
		} else {
			analyticsData = builder.setEventType("unknown")
										   .build();
		}
		return analyticsData;
	}

	public void setOnTextInputCallback(SberbankAnalyticsOnTextInputCallback pCallback) {
		callback = pCallback = Preconditions.checkNotNull(pCallback);

		HashMap<String, Pair<String, Map<String, String>>> localPending = pending;
		if (!localPending.isEmpty()) {
			// Pending events are replayed in HashMap iteration order, which need not match the
			// order in which they were recorded.
			for (Map.Entry<String, Pair<String, Map<String, String>>> entry : localPending.entrySet()) {
				callback.onTextInput(buildAnalyticsData(entry.getKey(), entry.getValue().first, entry.getValue().second));
			}
			// Clearing after the replay means each buffered event is delivered once.
			localPending.clear();
		}
	}
}
