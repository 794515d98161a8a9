package one.premier.ui_tv.molecules.tabs

object TabsProperties {

    data class TabItem(
        val id: Int,
        val selectedText: String,
        val unselectedText: String,
    ) {
        /**
         * Shortcut for tabs whose label does not change with selection. Both texts get the same
         * value.
         */
        constructor(
            /* Идентификатор таба, по нему определяется выбранный таб */
            id: Int,
            /* Текст таба, одинаковый для активного и неактивного состояний */
            text: String,
        ) : this(
            id = id,
            selectedText = text,
            unselectedText = text
        )
    }
}
