/*
 * Encodes CallSource as its ordinal and decodes integers through CallSource.fromInt.
 */
package com.misavel.prevention

class EnumFromIntSerializer: EnumIntSerializer<CallSource>(
    serialName = "EnumFromInt2",
    toOrdinal = { value -> value.ordinal },
    fromOrdinal = { i -> CallSource.Companion.fromInt(i) }
)
