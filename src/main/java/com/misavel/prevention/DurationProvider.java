/*
 * A contract that turns a string into a Kotlin Duration.
 */
package com.misavel.prevention;

import kotlin.time.Duration;

public interface DurationProvider {
    Duration parseDuration(String value);
}
