package ru.melrano.mobile.clickstream.factory;

import ru.melrano.mobile.clickstream.network.AnalyticsEventSender;

/** Makes the sender that posts analytics requests. */
public interface NetworkFactory {
    AnalyticsEventSender createEventSender();
}
