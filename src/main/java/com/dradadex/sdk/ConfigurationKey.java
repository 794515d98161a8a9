package com.dradadex.sdk;

/**
 * Keys read and written through ConfigStore. QUEUE_LIMIT is parsed with Integer.parseInt at start,
 * so it must hold a positive integer.
 */
public enum ConfigurationKey {
    API_USER_NAME,
    TID,
    APPLICATION_ID,
    /* Application release version */
    VERSION,
    /* Server base url */
    SERVER_BASE_URL,
    SERVER_FINGERPRINT_SUFFIX,
    SERVER_TRACKING_SUFFIX,
    SERVER_ERROR_SUFFIX,
    /* Connection timeout to server */
    SERVER_CONNECTION_TIMEOUT,
    SERVER_READ_TIMEOUT,
    MAX_REQUEST_DELAY,
    MAX_RETRIES_COUNT,
    ACTIVE_PROBE_INTERVAL,
    INACTIVE_PROBE_INTERVAL,
    ACTIVE_REQUEST_PERIOD,
    INACTIVE_REQUEST_PERIOD,
    /* Capacity of the event queue */
    QUEUE_LIMIT,
    /* Interval of collecting data of sensors */
    SENSORS_INTERVAL,
    /* Threshold of accuracy of collected sensors data */
    SENSORS_ACCURACY_THRESHOLD,
    LOG_SENT_DATA,
    DEBUG_LOG
}
