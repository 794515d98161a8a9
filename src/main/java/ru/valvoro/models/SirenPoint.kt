/*
 * A roll's timing point and its placeholders, either of which may be null.
 */
package ru.valvoro.models

class SirenPoint(val point: Double?, val placeholders: Placeholder?)
