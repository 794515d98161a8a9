package com.dradadex.sdk;

/**
 * Defines behavior after attempt to send fingerprint data to server
 */
public interface DradadexSendingResultListener {
    /**
     * Method will be called on failed sending
     * @param exception occurred exception
     */
    void onError(Exception exception);

    /**
     * Method will be called after receiving server response
     *
     * @param statusCode Http status code
     */
    void onServerResponse(int statusCode);
}
