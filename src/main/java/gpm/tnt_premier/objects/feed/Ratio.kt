/*
 * Width and height of an aspect ratio, with presets for portrait (5:7), landscape (16:9) and
 * square (1:1).
 */
package gpm.tnt_premier.objects.feed

class Ratio(val width: Int, val height: Int) {

    companion object {
        val PORTRAIT = Ratio(5, 7)
        val LANDSCAPE = Ratio(16, 9)
        val SQUARE = Ratio(1, 1)
    }

}
