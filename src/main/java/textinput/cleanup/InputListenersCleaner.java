package textinput.cleanup;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsLifecycleCallback;
import ru.melrano.mobile.clickstream.inputhandler.processor.SberbankAnalyticsCompositeCopyPasteListener;
import ru.melrano.mobile.clickstream.inputhandler.processor.SberbankAnalyticsCompositeFocusChangeListener;
import ru.melrano.mobile.clickstream.inputhandler.processor.SberbankAnalyticsCopyPasteListener;

/**
 * When the field goes away, gives it back the focus listener and selection callback it had before
 * the analytics ones were wrapped around them, and stops the copy-paste listener recording.
 */
public final class InputListenersCleaner implements SberbankAnalyticsLifecycleCallback {

	private final SberbankAnalyticsCompositeFocusChangeListener focusListener;
	private final SberbankAnalyticsCopyPasteListener copyPasteListener;
	private final SberbankAnalyticsCompositeCopyPasteListener compositeCopyPasteListener;

	public InputListenersCleaner(SberbankAnalyticsCompositeFocusChangeListener pFocusListener,
			SberbankAnalyticsCopyPasteListener pCopyPasteListener,
			SberbankAnalyticsCompositeCopyPasteListener pCompositeCopyPasteListener) {
		focusListener = pFocusListener;
		copyPasteListener = pCopyPasteListener;
		compositeCopyPasteListener = pCompositeCopyPasteListener;
	}

	@Override
	public void onViewGoneAway(@NonNull View pView) {
		if (pView instanceof EditText) {
			EditText editText = (EditText) pView;
			editText.setOnFocusChangeListener(focusListener.cleanListeners());
			copyPasteListener.clean();
			editText.setCustomSelectionActionModeCallback(compositeCopyPasteListener.cleanCallbacks());
		}
	}
}
