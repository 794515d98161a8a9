package ru.melrano.mobile.clickstream.models.data.converters;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

/** Gets the request bean out of a value of type T. */
public interface ConverterToAnalyticsRequestBean<T> {
    @NonNull
    AnalyticsRequestBean convert(@NonNull T from);
}
