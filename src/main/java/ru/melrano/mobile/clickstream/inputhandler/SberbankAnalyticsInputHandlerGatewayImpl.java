/*
 * Connects a consumer of text input analytics to the shared event storage. The storage is supplied
 * once at construction and kept for the gateway's lifetime, and registering a callback hands it to
 * that storage, which then delivers each recorded event to it.
 */
package ru.melrano.mobile.clickstream.inputhandler;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.gateways.SberbankAnalyticsInputHandlerGateway;
import ru.melrano.mobile.clickstream.inputhandler.callbacks.SberbankAnalyticsOnTextInputCallback;
import ru.melrano.mobile.clickstream.inputhandler.processor.SberbankAnalyticsTextInputHandlerStorage;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * <p>Использовать:</p>
 *
 * <pre>
 *    {@code
 *    SberbankAnalyticsInputHandlerGateway mInputGateway = new SberbankAnalyticsInputHandlerGatewayImpl(SberbankAnalyticsTextInputEntitiesFactory.getSingletonStorage());
 * 	  mInputGateway.registerTextInputHandlerCallback(this);
 *    }
 * </pre>
 *
 */
public class SberbankAnalyticsInputHandlerGatewayImpl implements SberbankAnalyticsInputHandlerGateway {
	
	private final  SberbankAnalyticsTextInputHandlerStorage mStorage;

	public SberbankAnalyticsInputHandlerGatewayImpl(@NonNull SberbankAnalyticsTextInputHandlerStorage pStorage) {
		mStorage = Preconditions.checkNotNull(pStorage);
	}
	
	@Override
	public void registerTextInputHandlerCallback(@NonNull SberbankAnalyticsOnTextInputCallback pCallback) {
		// Setting the callback also flushes the events the storage buffered while no callback was
		// set, so they reach the new callback during this call; a later registration replaces the
		// earlier callback.
		mStorage.setOnTextInputCallback(pCallback);
	}
}
