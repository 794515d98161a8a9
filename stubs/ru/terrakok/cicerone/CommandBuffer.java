// Stand-in for the outside library Cicerone 5 (ru.terrakok.cicerone:cicerone), which no registry
// serves (Maven Central has only 7.x under another package): only the members this project calls.
package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

/** Holds commands while no navigator is set and hands them over once one is. */
class CommandBuffer implements NavigatorHolder {
    private Navigator navigator;
    private final Queue<Command[]> pendingCommands = new LinkedList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (!pendingCommands.isEmpty()) {
            if (this.navigator != null) {
                executeCommands(pendingCommands.poll());
            } else {
                break;
            }
        }
    }

    @Override
    public void removeNavigator() {
        this.navigator = null;
    }

    void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pendingCommands.add(commands);
        }
    }
}
