package com.misavel.prevention

/**
 * Both times are kept, so tin minus tgen gives the receive delay: tgen 1000 and tin 1015 give 15.
 * Only activityName may be null.
 */
internal data class TouchEvent(
    /**
     * Event generation time.
     */
    val tgen: Long,
    /**
     * Event receiving time.
     */
    val tin: Long,
    /**
     * Name of the activity on which the event occurred.
     */
    val activityName: String?,
    /**
     * The view on which the event occurred.
     */
    val view: String,
    /**
     * Event name.
     */
    val event: TouchEventType,
    /**
     * The x-coordinate of the first pressed touch in MotionEvent coordinate space
     */
    val xValue: Float,
    /**
     * The y-coordinate of the first pressed touch in MotionEvent coordinate space
     */
    val yValue: Float,
    /**
     *  Amount of pressure applied to the screen.
     */
    val force: Float,
    /**
     * Major radius of the touch area on the screen.
     */
    val majorRadius: Float,
)
