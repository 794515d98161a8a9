/*
 * Marker view contract for the promo screen; it declares no commands.
 */
package gpm.tnt_premier.featureNewYearPromo.presenters

import com.arellomobile.mvp.MvpView

interface NewYearPromoView : MvpView {
}
