package ru.melrano.mobile.clickstream.boundary;

/** A listener registered with the analytics for its sent requests; it declares no calls. */
public interface RequestReadyListener {
}
