/*
 * Declares a pair of conversions to a kotlin.time Instant.
 */
package valvovia;

import kotlin.time.Instant;

public interface InstantConvertible {
    Instant toInstant();

    Instant toInstantOrNull();
}
