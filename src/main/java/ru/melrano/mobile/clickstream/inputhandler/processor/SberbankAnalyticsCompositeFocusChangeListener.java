package ru.melrano.mobile.clickstream.inputhandler.processor;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.LinkedList;

/**
 * <p>Класс, позволяющий установить несколько одинаковых слушателей на одну View.</p>
 *
 * Возможна ситуация:
 * <pre>
 * {@code
 * 		class A implements View.OnFocusChangeListener{
 *
 *      }
 *
 *  	EditText text = ...;
 *		text.setOnFocusChangeListener(new A());
 *		text.setOnFocusChangeListener(new A());
 *
 *		text.setOnFocusChangeListener(null);
 * }
 * </pre>
 * в таком случае, после двукратного вызова методов, будет установлена только одна переданная в последнем вызове реализация.
 *
 * А при помощи данного класса можно обеспечить работу обоих слушателей одновременно после двух вышеуказанных вызовов.
 *
 */
public class SberbankAnalyticsCompositeFocusChangeListener implements View.OnFocusChangeListener {
	
	/**
	 * The head is the listener the view had before. Added listeners are appended and run after it
	 * in insertion order. Nulls stay in the list and are skipped when notifying.
	 */
	private LinkedList<View.OnFocusChangeListener> listeners = new LinkedList<>();

	public SberbankAnalyticsCompositeFocusChangeListener(@Nullable View.OnFocusChangeListener pListener) {
		listeners.add(pListener);
	}
	
	public void addListener(@Nullable View.OnFocusChangeListener pListener) {
		listeners.add(pListener);
	}

	@Nullable
	public View.OnFocusChangeListener cleanListeners() {
		// poll takes the head, which is the listener given to the constructor, so the view can
		// have it restored.
		View.OnFocusChangeListener lastListener = listeners.poll();
		listeners.clear();
		return lastListener;
	}

	@Override
	public void onFocusChange(View pView, boolean pHasFocus) {
		for (View.OnFocusChangeListener listener: listeners) {
			if (listener != null) {
				listener.onFocusChange(pView, pHasFocus);
			}
		}
	}
	
}
