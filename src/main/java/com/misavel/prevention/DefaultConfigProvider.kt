/*
 * Supplies a built-in RemoteConfig2 whose intervals come from ISO-8601 duration strings parsed by
 * the injected DurationProvider. getItem passes every value positionally, so the argument order
 * must match the RemoteConfig2 constructor's parameter order exactly. A duration string the parser
 * rejects is logged and replaced by zero instead of failing the build.
 */
package com.misavel.prevention

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Configuration provider that supplies the built-in default configuration.
 */
internal class DefaultConfigProvider(
    private val durationParser: DurationProvider,
) : ItemHolder {

    /**
     * Each call parses all nineteen duration strings again and returns a new config object;
     * nothing is cached.
     */
    override fun getItem(): RemoteConfig2 {
        // In this notation "P1D" is one day, "PT2M" two minutes and "PT30S" thirty seconds;
        // minutes and seconds must follow the "T", so "PT5M" and "P5M" differ.
        val configUpdateInterval: Duration = parseDuration("P1D")
        val logFileKeepInterval: Duration = parseDuration("P7D")
        val kavSdkScanInterval: Duration = parseDuration("P7D")
        val kavSdkBasesUpdateInterval: Duration = parseDuration("P3D")
        val netstatInfoTimeInterval: Duration = parseDuration("PT2M")
        val screenShareCheckInterval: Duration = parseDuration("PT30S")
        val execSessionIdRefreshInterval: Duration = parseDuration("PT30M")
        val voipScanInterval: Duration = parseDuration("PT30S")
        val installedApplicationAllScanRefreshInterval: Duration = parseDuration("P14D")
        val appInfoScanInterval: Duration = parseDuration("P14D")
        val androidRatMotionDetectInterval: Duration = parseDuration("PT5M")
        val androidRatKeyDetectInterval: Duration = parseDuration("PT5M")
        val iosScreenRecordingRetryInterval: Duration = parseDuration("PT2M")
        val callActiveStateCheckInterval: Duration = parseDuration("PT2M")
        val passiveBiometricsTouchInterval: Duration = parseDuration("PT10S")
        val shortRetryInterval: Duration = parseDuration("PT2S")
        val statsCollectInterval: Duration = parseDuration("PT5S")
        val wifiScanInterval: Duration = parseDuration("P3D")
        val databaseKeepInterval: Duration = parseDuration("P30D")

        // Arguments are positional, so inserting or moving one value shifts every later value into
        // the wrong parameter, and the compiler cannot catch it where neighbouring parameters
        // share a type, such as the long runs of Booleans.
        return RemoteConfig2(
            "https://collector.example/zwjsqd",
            "https://collector.example/oixlaz",
            "https://collector.example/stat",
            "https://collector.example/config/v1",
            "00000",
            configUpdateInterval,
            logFileKeepInterval,
            kavSdkScanInterval,
            kavSdkBasesUpdateInterval,
            netstatInfoTimeInterval,
            screenShareCheckInterval,
            execSessionIdRefreshInterval,
            false,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            3,
            voipScanInterval,
            "QUNUT1JfVU5DQVVHSFRfRVhDRVBUSU9OLEFDVE9SX1VOSEFORExFRF9NRVNTQUdFLE5PX0RBVEFfRk9SX0VYRUNfU0VTU0lPTl9JRCxTRU5EX1BBQ0tFVA==",
            true,
            true,
            true,
            2000,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            100,
            100,
            installedApplicationAllScanRefreshInterval,
            100,
            appInfoScanInterval,
            "",
            "KD9pKS4qKHNreXBlfG1zc2t5cGV8c2FuZFwuYWlyZHJvaWR8bWljcm9zb2Z0XC5yZGNcLmFuZHJvaWR8Y2hyb21lcmVtb3RlZGVza3RvcHxyZWxtdGVjaFwucmVtb3RlKHBhaWQpP3xyZWFsdm5jXC52aWV3ZXJ8c3BsYXNodG9wXC4ocmVtb3RlfHN0cmVhbWVyfG0zNjApfHNhbmRcLmFpcm1pcnJvcnxsb2dtZWluXC4oZ290b3dlYmluYXJ8Z290b3RyYWluaW5nfGlnbml0aW9ucHJvfGpvaW5tZXxnb3RvY29ubmVjdCl8bmFub3N5c3RlbXNcLnN1cHJlbW98bW9uZWN0XC4odmlwKT9wb3J0YWJsZXx0ZWFtdmlld2VyfHpvb218ZGlzY29yZHx0ZWxlZ3JhbXxtaWNyb3NvZnRcLnRlYW1zfHdoYXRzYXBwfGJpbmFuY2V8YW55ZGVza3xhd2VzdW58XC5uc3BrXC5taXJwYXl8Y29tXC5jYXJyaWV6XC5mbHV0dGVyX2hiYnxjb21cLmFwcFwuaGlkZXJcLm1hc3RlclwuZHVhbFwuYXBwfGFwcGxpc3RvXC5hcHBjbG9uZXJcLnByZW1pdW18Y29tXC5jbG9uZWFwcFwucGFyYWxsZWxzcGFjZVwuZHVhbHNwYWNlfGNvbVwuZHVhbHNwYWNlXC5tdWx0aXNwYWNlXC5hbmRyb2lkfGNvbVwuZXhjZWxsaWFuY2VcLm11bHRpYWNjb3VudHxjb21cLmV4Y2VsbGlhbmNlXC5tdWx0aWFjY291bnRzfGNvbVwuaW5cLnBhcmFsbGVsXC5hY2NvdW50c3xjb21cLmxiZVwucGFyYWxsZWxcLmludGx8Y29tXC5sdWRhc2hpXC5kdWFsc3BhY2V8Y29tXC5sdWRhc2hpXC5zdXBlcmJvb3N0fGNvbVwucG9sZXN0YXJcLnN1cGVyXC5jbG9uZXxjb21cLnRyZW5kbWljcm9cLnRtYXN8ZG9cLm11bHRpcGxlXC5jbG9uZXJ8bXVsdGlcLnBhcmFsbGVsXC5kdWFsc3BhY2VcLmNsb25lcnxydVwueWFuZGV4XC50ZWxlbW9zdHxjb21cLnNhbmRcLmFpcmNhc3R8Z2V0c2NyZWVuXC5hZ2VudCkuKg",
            true,
            androidRatMotionDetectInterval,
            true,
            androidRatKeyDetectInterval,
            true,
            1,
            iosScreenRecordingRetryInterval,
            true,
            1,
            callActiveStateCheckInterval,
            10,
            passiveBiometricsTouchInterval,
            shortRetryInterval,
            statsCollectInterval,
            "(?i).*?(down)",
            true,
            false,
            true,
            true,
            false,
            false,
            10,
            wifiScanInterval,
            databaseKeepInterval,
            false,
            false,
            false,
            false,
            false,
            0.toDuration(DurationUnit.MILLISECONDS),
            0,
        )
    }

    /**
     * A null result from the parser yields Duration.ZERO, so a malformed string silently becomes a
     * zero interval rather than an exception.
     */
    private fun parseDuration(value: String): Duration {
        return durationParser.parseDuration(value)
            ?: run {
                // The message names the two accepted shapes, for example "PT30M" or "P2W".
                DBG("Could not parse '$value'. Expected format is 'PnDTnHnMnS' or 'PnW'.")
                Duration.ZERO
            }
    }
}
