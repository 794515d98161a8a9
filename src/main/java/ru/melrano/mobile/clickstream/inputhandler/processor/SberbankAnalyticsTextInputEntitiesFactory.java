/*
 * Provides the one shared event storage that every input listener records into, created lazily on
 * first access.
 */
package ru.melrano.mobile.clickstream.inputhandler.processor;

/**
 * Фабрика, предоставляющая общее хранилище событий ввода {@link android.widget.EditText}.
 *
 */
public final class SberbankAnalyticsTextInputEntitiesFactory {
	
	private SberbankAnalyticsTextInputEntitiesFactory() {
		// Throwing here means even a reflective call cannot create an instance.
		throw new IllegalStateException("Don't create new instance");
	}
	
	public static SberbankAnalyticsTextInputHandlerStorage getSingletonStorage() {
		// The holder class is initialized on first use here, and the JVM initializes a class only
		// once under a lock, so every caller gets the same instance.
		return SingletonHolder.storage;
	}

	private static final class SingletonHolder {
		public static final SberbankAnalyticsTextInputHandlerStorage storage = new SberbankAnalyticsTextInputHandlerStorage();
	}



}
