/*
 * Callbacks for ad playback milestones on an AdView. Every method has an empty default body, so
 * implementers override only what they need.
 */
package ru.valvoro.tvis.views

import ru.valvoro.tvis.interfaces.AdView

interface AdViewListener {
    fun onAdStart(view: AdView) {}
    fun onTvisStart(view: AdView) {}
    fun onAdError(view: AdView) {}
    fun onAdFirstQuartile(view: AdView) {}
    fun onAdMidpoint(view: AdView) {}
    fun onAdThirdQuartile(view: AdView) {}
    fun onAdFinished(view: AdView) {}
    fun onTvisFinished(view: AdView) {}
}
