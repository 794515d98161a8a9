// Stand-in for the Themes enum of the design tokens library (ru.allevex.tokens), which the tree
// lacks and no registry serves: the colour theme a product is shown in.
package ru.allevex.tokens.theme

enum class Themes {
    /** Follows the device's night mode. */
    SYSTEM,
    LIGHT,
    DARK,
}
