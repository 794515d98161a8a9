/*
 * Exposes Duration's string parser as a plain (String) -> Duration function value.
 */
package valvovia

import kotlin.time.Duration

val DurationParseReference: (String) -> Duration
    get() = Duration.Companion::parse
