/*
 * Watches the text selection action mode. When the copy or paste item is picked, it records a copy
 * or paste event with the field's current text and the extras into the shared storage. It never
 * changes the menu, and it reports every item click as not handled.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsTextCallback;

/**
 *
 * Для отслеживания событий начала копирования / завершения вставки
 *
 */
public class SberbankAnalyticsCopyPasteListener implements ActionMode.Callback {

	private final SberbankAnalyticsTextCallback textCallback;
	private final HashMap<String, String> extras;
	private SberbankAnalyticsTextInputHandlerStorage storage;

	public SberbankAnalyticsCopyPasteListener(@NonNull SberbankAnalyticsTextCallback pTextCallback, Map<String, String> pExtras) {
		// The extras are copied, so later changes to the caller's map do not reach recorded
		// events.
		extras = new HashMap<>(pExtras);
		storage = SberbankAnalyticsTextInputEntitiesFactory.getSingletonStorage();
		textCallback = pTextCallback;
	}
	
	/**
	 * Drops the reference to the shared storage, cutting this listener off from it.
	 */
	public void clean() {
		storage = null;
	}
	
	@Override
	public boolean onCreateActionMode(ActionMode pActionMode, Menu pMenu) {
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode pActionMode, Menu pMenu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode pActionMode, MenuItem pMenuItem) {
		int item = pMenuItem.getItemId();

		final HashMap<String, String> extras = this.extras;
		final SberbankAnalyticsTextCallback textCallback = this.textCallback;

		if (item == android.R.id.copy) {
			// The text is read through the callback at the moment of the click, not when the
			// listener was built.
			storage.recordEvent("copy", textCallback.getText(), extras);
		} else if (pMenuItem.getItemId() == android.R.id.paste) {
			storage.recordEvent("paste", textCallback.getText(), extras);
		}
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode pActionMode) {
	}
}
