/*
 * One point from the adv_points list: a numeric position, the roll type it belongs to, and
 * optional placeholder values that HssAdModel copies into each PointedRoll.
 */
package ru.valvoro.models

class AdvPoint (
    var point: Double = 0.0,
    var type: RollType = RollType.midroll,
    var placeholders: Placeholder? = null
)
