package gpm.tnt_premier.common

/**
 * The activity that holds the bottom bar; screens in it block and unblock its UI while they load.
 */
interface BottomBarHolder {
    fun blockUi(loading: Boolean)
}
