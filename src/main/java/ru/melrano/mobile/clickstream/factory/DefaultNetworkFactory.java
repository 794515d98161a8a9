package ru.melrano.mobile.clickstream.factory;

import okhttp3.OkHttpClient;

import ru.melrano.mobile.clickstream.network.AnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.OkHttpAnalyticsEventSender;
import ru.melrano.mobile.clickstream.network.parser.AnalyticsJacksonParser;

/** Senders on a plain OkHttp client. */
public class DefaultNetworkFactory implements NetworkFactory {

    @Override
    public AnalyticsEventSender createEventSender() {
        return new OkHttpAnalyticsEventSender(new OkHttpClient(), new AnalyticsJacksonParser());
    }
}
