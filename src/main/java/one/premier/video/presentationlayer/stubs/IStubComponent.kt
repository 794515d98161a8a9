package one.premier.video.presentationlayer.stubs

import one.premier.base.flux.IComponent
import one.premier.base.flux.IController
import one.premier.base.flux.IState

/**
 * Options are data classes, so two with equal text and tag are equal.
 */
interface IStubComponent : IComponent<IState, IController<IState>> {

    /**
     * Selected option
     *
     * @property text Option text
     * @property tag Any tag
     */
    data class Option(
        val text: String,
        val tag: String = ""
    )

    /**
     * Listener
     */
    interface IListener {

        /**
         * Option selected
         *
         * @param option Option
         */
        fun onOptionSelected(option: Option)
    }

    /**
     * Listener
     */
    val listener: IListener?

    /**
     * Select option
     *
     * @param option Option to select
     */
    fun selectOption(option: Option) {

        // With no listener attached the selection is dropped; nothing is kept for later.
        listener?.onOptionSelected(option)
    }
}
