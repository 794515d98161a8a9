/*
 * Defines the integer codes that components send and subscribe to through ComponentEventManager,
 * with the annotation marking Int parameters and types meant to hold one of them.
 * ComponentEventManager matches a subscription by plain Int equality, so each code must be unique
 * to keep events apart.
 */
package tech.galvatix.player.components.controller

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * List of component events
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ComponentEvents {

    /**
     * Codes lie between 10000 and 10046 but are not declared in numeric order, and 10008 and 10009
     * are unused, so check the whole list for collisions before adding a code.
     */
    companion object {
        const val COMPONENTS_READY = 10000
        const val ON_RESUME = 10001
        const val ON_START = 10002
        const val ON_PAUSE = 10003
        /**
         * ON_STOP is 10005 while ON_DESTROY_VIEW is 10004, so comparing these codes by size does
         * not give lifecycle order.
         */
        const val ON_STOP = 10005
        const val ON_DESTROY_VIEW = 10004

        const val ON_ACTIVITY_RESULT = 10006
        const val ON_PIP_MODE_CHANGED = 10007
        const val ON_FULLSCREEN_PRESSED = 10010
        const val ON_SINGLE_TAP_SCREEN = 10011
        const val ON_DOUBLE_TAP_SCREEN = 10012

        const val PIP_SHOW = 10013
        const val PIP_HIDE = 10014
        const val PIP_CLOSE = 10015

        const val HIDE_CONTROLS = 10016
        const val SHOW_CONTROLS = 10017
        const val INVISIBLE_CONTROLS = 10020
        const val VISIBLE_CONTROLS = 10019
        const val USER_INTERACT_WITH_PANEL = 10021

        const val QUALITY_BUTTON_PRESSED = 10022

        const val VIDEO_SWITCH_BUTTON_PRESSED = 10024

        const val ON_VIDEO_SIZE_CHANGED = 10018
        const val ON_VERTICAL_SCROLL = 10025
        const val TRACK_COUNT_FETCHED = 10026
        const val CAPTIONS_CUE_POINT = 10027
        const val START_SHOWING_VOLUME_INDICATOR = 10028
        const val START_SHOWING_BRIGHTNESS_INDICATOR = 10029

        const val ON_PREPARE_CONTENT = 10030
        const val ON_PREPARE_ERROR = 10031
        const val ON_LOG_LEVEL_FETCHED = 10032

        /**
         * At 10023 this code falls numerically between QUALITY_BUTTON_PRESSED and
         * VIDEO_SWITCH_BUTTON_PRESSED, though it is declared later.
         */
        const val VIDEO_SWITCH_BUTTON_IDS_FETCHED = 10023

        const val ON_CAPTIONS_CHANGED = 10033
        const val SUBTITLE_BUTTON_PRESSED = 10034

        const val START_TRACKING_TOUCH = 10035
        const val STOP_TRACKING_TOUCH = 10036

        const val ON_CAPTION_BACKGROUND_CHANGED = 10037
        const val ON_TRACK_CHANGED = 10038

        const val CAPTION_LOAD_ERROR = 10039
        const val MENU_HIDDEN_DUE_TO_ITEM_SELECTION = 10040
        const val SHOW_ADVERT_SURFACE = 10041
        const val HIDE_ADVERT_SURFACE = 10042
        const val SHOW_ADVERT = 10043
        const val ON_ADVERT_HIDDEN = 10044
        const val CHANGE_ADVERT_PLAY_STATUS = 10045
        const val ADVERT_CHANGED_PLAY_STATUS = 10046
    }
}
