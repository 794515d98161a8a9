/*
 * Serializes an OrdinalEnum as its ordinal integer and decodes an integer back through
 * fromOrdinal.
 */
package com.misavel.prevention

internal class EnumIntConverter : EnumIntSerializer<OrdinalEnum>("EnumFromInt1", { it.ordinal }, { OrdinalEnum.fromOrdinal(it) })
