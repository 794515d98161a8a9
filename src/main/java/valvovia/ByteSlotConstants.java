/*
 * Exposes one shared reference to the ByteChannel slot companion object.
 */
package valvovia;

import io.ktor.utils.io.ByteChannel$Slot$Companion;

public interface ByteSlotConstants {
    public static final ByteChannel$Slot$Companion slotCompanion = ByteChannel$Slot$Companion.a;
}
