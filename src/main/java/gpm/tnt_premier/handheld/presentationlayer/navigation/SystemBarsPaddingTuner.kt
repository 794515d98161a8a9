package gpm.tnt_premier.handheld.presentationlayer.navigation

/**
 * Позволяет указать экрану, что ему нужен padding для top and/or bottom
 * */
interface SystemBarsPaddingTuner {

    /**
     * Each flag asks for padding on its own edge; both false means none.
     */
    fun setSystemBarsPadding(addTopPadding: Boolean, addBottomPadding: Boolean)
}
