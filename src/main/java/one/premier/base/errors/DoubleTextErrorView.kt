package one.premier.base.errors

/**
 * Gap class: the error view that shows an error as two lines, a title and a description under it.
 * Only its text contract is used in the tree, so only that is written here.
 */
class DoubleTextErrorView {

    /** Gives the two lines of text that the view shows for an error. */
    interface ErrorTextHelper {
        fun getTitle(error: Throwable?): String
        fun getDescription(error: Throwable?): String
    }
}
