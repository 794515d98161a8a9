package gpm.tnt_premier.featureFilmDetail.main.models

/**
 * States shown by LoadingOldView: nothing, a progress bar, or an error image.
 */
enum class infoLoadingState {
    NONE,
    LOADING,
    ERROR,
}
