/*
 * Names three display states for a button: visible, hidden and loading.
 */
package gpm.tnt_premier.featureFilmDetail.main.models

enum class ButtonState {
    VISIBLE,
    HIDDEN,
    LOADING,
}
