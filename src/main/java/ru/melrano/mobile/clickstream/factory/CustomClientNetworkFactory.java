package ru.melrano.mobile.clickstream.factory;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import ru.melrano.mobile.clickstream.network.AnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.OkHttpAnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.parser.AnalyticsJacksonParser;
import ru.melrano.mobile.clickstream.utils.Preconditions;

/**
 * Creates network instances which use predefined OkHttpClient.
 * OkHttpClient will be reused so you should be responsible for its initialization.
 */
public class CustomClientNetworkFactory implements NetworkFactory {

    private final OkHttpClient client;

    /**
     * Use this constructor to get Network factory instance
     * @param client predefined {@link OkHttpClient}
     */
    public CustomClientNetworkFactory(@NonNull OkHttpClient client) {
        this.client = Preconditions.checkNotNull(client);
    }

    /**
     * Creates new instance for the {@link AnalyticsEventSender},
     * which may be used here to send our analytics data.
     */
    @Override
    public AnalyticsEventSender createEventSender() {
        // Every call creates a new parser and sender. All senders share the one client passed to
        // the constructor.
        AnalyticsJacksonParser parser = new AnalyticsJacksonParser();
        return new OkHttpAnalyticsEventSender(client, parser);
    }

}
