// Stand-in for the outside library Cicerone 5 (ru.terrakok.cicerone:cicerone), which no registry
// serves (Maven Central has only 7.x under another package): only the members this project calls.
package ru.terrakok.cicerone.commands;

/** Closes the current screen. */
public class Back implements Command {
}
