/*
 * Holds a reusable property reference to Timestamp's nanoseconds.
 */
package valvovia

import com.google.firebase.Timestamp

object TimestampNanosProperty {
    @JvmField
    // members are `Timestamp::nanoseconds`
    val PROPERTY_NANOSECONDS = Timestamp::nanoseconds
}
