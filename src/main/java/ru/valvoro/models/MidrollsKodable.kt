/*
 * Declares a singleton IKodable codec for Midrolls with no overridden members.
 */
package ru.valvoro.models

import pro.horovodovodo4ka.kodable.core.IKodable

object MidrollsKodable : IKodable<Midrolls>
