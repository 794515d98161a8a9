/*
 * Pairs a sent request bean with a flag saying whether sending succeeded. The flag starts as
 * given, or false from the one-argument constructor, and is set later through setWasSuccessfulSent
 * once the response is known; equals and hashCode compare both the bean and the flag.
 */
package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import java.util.Arrays;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

public class SberbankAnalyticsNetworkResult implements ISberbankAnalyticsNetworkResult {

    private final AnalyticsRequestBean requestBean;
    private boolean wasSuccessfulSent;

    public SberbankAnalyticsNetworkResult(@NonNull AnalyticsRequestBean requestBean) {
        // A result that is never updated therefore reads as failed, for example when the call
        // throws before any response arrives.
        this(false, requestBean);
    }

    public SberbankAnalyticsNetworkResult(boolean wasSuccessfulSent, @NonNull AnalyticsRequestBean requestBean) {
        this.wasSuccessfulSent = wasSuccessfulSent;
        this.requestBean = requestBean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SberbankAnalyticsNetworkResult that = (SberbankAnalyticsNetworkResult) o;

        // requestBean is dereferenced, so a null bean makes equals throw.
        return requestBean.equals(that.requestBean) && wasSuccessfulSent == that.wasSuccessfulSent;
    }

    @Override
    @NonNull
    public AnalyticsRequestBean getRequestBean() {
        return requestBean;
    }

    @Override
    public int hashCode() {
        // Because the flag is mutable and part of the hash, setting it changes hashCode; a result
        // stored in a hash-based collection should not be updated afterwards.
        return Arrays.hashCode(new Object[]{requestBean, wasSuccessfulSent});
    }

    @Override
    public void setWasSuccessfulSent(boolean wasSuccessfulSent) {
        this.wasSuccessfulSent = wasSuccessfulSent;
    }

    @NonNull
    @Override
    public String toString() {
        return "SberbankAnalyticsNetworkResult{" +
                "mRequestBean=" + requestBean +
                ", mWasSuccessfulSent=" + wasSuccessfulSent +
                '}';
    }

    @Override
    public boolean wasSuccessfulSent() {
        return wasSuccessfulSent;
    }
}
