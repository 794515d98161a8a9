package valvovia.subscription;

import ru.melrano.mobile.clickstream.models.data.reactive.SberbankAnalyticsObservable;
import ru.melrano.mobile.clickstream.models.data.reactive.SberbankAnalyticsObservableSubscribeCallback;
import ru.melrano.mobile.clickstream.models.data.reactive.SberbankAnalyticsSubscription;

/** The subscription of one callback to one observable; ending it removes the callback. */
public final class SubmitListRunnable implements SberbankAnalyticsSubscription {

    private final SberbankAnalyticsObservable observable;
    private final SberbankAnalyticsObservableSubscribeCallback<?> callback;

    public SubmitListRunnable(SberbankAnalyticsObservable observable, SberbankAnalyticsObservableSubscribeCallback<?> callback) {
        this.observable = observable;
        this.callback = callback;
    }

    @Override
    public void unsubscribe() {
        SberbankAnalyticsObservable.removeCallback(observable, callback);
    }
}
