/*
 * Maps a selection flag to Filled when true, otherwise Empty.
 */
package one.premier.ui_lib.widgets.radiobutton

fun radioType(selected: Boolean): RadioButtonProperties.Type =
    if (selected) RadioButtonProperties.Type.Filled else RadioButtonProperties.Type.Empty
