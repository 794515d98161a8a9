// Stand-in for the outside library Cicerone 5 (ru.terrakok.cicerone:cicerone), which no registry
// serves (Maven Central has only 7.x under another package): only the members this project calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public abstract class BaseRouter {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
