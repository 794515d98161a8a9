/*
 * Immutable width-to-height pair, with portrait 5:7, landscape 16:9 and square presets.
 */
package one.premier.uikit.presentationlayer.widgets.aspectratio

class Ratio(val width: Int, val height: Int) {

    companion object {
        val PORTRAIT = Ratio(width = 5, height = 7)
        val LANDSCAPE = Ratio(width = 16, height = 9)
        val SQUARE = Ratio(width = 1, height = 1)
    }
}
