/*
 * Keeps a saved view-command list in which an incoming command replaces every saved command that
 * has the same tag and is then placed last. Nothing happens after a command is applied.
 */
package gpm.tnt_premier.featureBase.moxy

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

public class AddToEndSingleTagStrategy : StateStrategy {

    override fun <View : MvpView?> afterApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>,
    ) {
    }

    override fun <View : MvpView?> beforeApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>,
    ) {
        val iterator: MutableIterator<ViewCommand<View>> = currentState.iterator()
        while (iterator.hasNext()) {
            val command: ViewCommand<View> = iterator.next()
            // Tags are compared with ==, so two null tags also match. Removing through the
            // iterator keeps the loop valid while it runs.
            if (command.tag == incomingCommand.tag) iterator.remove()
        }
        currentState.add(incomingCommand)
    }
}
