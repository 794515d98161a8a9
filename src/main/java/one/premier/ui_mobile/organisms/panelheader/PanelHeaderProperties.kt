/*
 * Describes the header variants as a sealed set of data classes. Each one bundles the title,
 * nested params and click callbacks its layout needs, and SecondaryButtonParams is used by the
 * Authorized variant.
 */
package one.premier.ui_mobile.organisms.panelheader

import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.molecules.avatar.AvatarProperties
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleParams
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties
import one.premier.ui_mobile.molecules.input.StandardInputParams

object PanelHeaderProperties {

    /**
     * Because Type is sealed, an exhaustive when over it must handle all four variants. Lambda
     * fields compare by reference in the generated equals.
     */
    sealed interface Type {

        data class Section(
            val title: String? = null,
            val buttonSimpleParams: ButtonSimpleParams? = null,
            val onBackClick: () -> Unit,
        ) : Type

        data class SectionCell(
            val title: String? = null,
            val cellButtonParams: CellButtonProperties.Params.Horizontal? = null,
            val onBackClick: () -> Unit,
        ) : Type

        data class Authorized(
            val searchButtonClick: () -> Unit,
            val giftButtonClick: () -> Unit,
            val primaryButtonParams: ButtonParams? = null,
            val secondaryButtonParams: SecondaryButtonParams
        ) : Type

        /**
         * This is the only variant whose back callback is nullable, and SearchPanel leaves out the
         * back button when it is null.
         */
        data class Search(
            val standardInputParams: StandardInputParams,
            val onBackClick: (() -> Unit)? = null
        ) : Type
    }

    /**
     * isUserAuthorized is evaluated each time it is called, not fixed when the params are built.
     */
    data class SecondaryButtonParams(
        val text: String,
        val avatarImage: AvatarProperties.AvatarImage,
        val isUserAuthorized: () -> Boolean,
        val onClick: () -> Unit
    )
}
