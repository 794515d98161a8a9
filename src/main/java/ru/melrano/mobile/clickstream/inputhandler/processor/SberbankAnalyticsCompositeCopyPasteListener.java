/*
 * Passes each action mode event on to a list of callbacks, so a text field's existing selection
 * callback keeps working after another one is added. Callbacks added later go to the front, so the
 * callback given to the constructor runs last and, where a result is returned, its answer is the
 * one returned. Null entries are skipped.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import ru.melrano.mobile.clickstream.utils.Preconditions;

public class SberbankAnalyticsCompositeCopyPasteListener implements ActionMode.Callback {
	
	private final LinkedList<ActionMode.Callback> callbacks = new LinkedList<>();

	public SberbankAnalyticsCompositeCopyPasteListener(@Nullable ActionMode.Callback pCallback) {
		// The existing callback may be null; it is kept as the tail entry so that cleanCallbacks
		// can hand it back.
		callbacks.add(pCallback);
	}
	
	public void addCallback(@NonNull ActionMode.Callback pCallback) {
		callbacks.addFirst(Preconditions.checkNotNull(pCallback));
	}

	@Nullable
	public ActionMode.Callback cleanCallbacks() {
		// Returns the tail entry, which is the constructor's callback when only addCallback was
		// used; on an already cleared list, getLast throws NoSuchElementException.
		ActionMode.Callback lastCallback = callbacks.getLast();
		callbacks.clear();
		return lastCallback;
	}
	
	
	@Override
	public boolean onCreateActionMode(ActionMode pActionMode, Menu pMenu) {
		// When every entry is null the mode is still created, since true is the default; otherwise
		// the last non-null callback's answer wins.
		boolean value = true;
		for(ActionMode.Callback callback: callbacks) {
			if (callback != null) {
				value = callback.onCreateActionMode(pActionMode, pMenu);
			}
		}
		return value;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode pActionMode, Menu pMenu) {
		// The result is false when every entry is null, otherwise the result of the last non-null
		// callback.
		boolean value = false;
		for(ActionMode.Callback callback: callbacks) {
			if (callback != null) {
				value = callback.onPrepareActionMode(pActionMode, pMenu);
			}
		}
		return value;
	}

	@Override
	public boolean onActionItemClicked(ActionMode pActionMode, MenuItem pMenuItem) {
		boolean value = false;
		for(ActionMode.Callback callback: callbacks) {
			if (callback != null) {
				value = callback.onActionItemClicked(pActionMode, pMenuItem);
			}
		}
		return value;
	}

	@Override
	public void onDestroyActionMode(ActionMode pActionMode) {
		for(ActionMode.Callback callback: callbacks) {
			if (callback != null) {
				callback.onDestroyActionMode(pActionMode);
			}
		}
	}
}
