// Stand-in for the Products enum of the design tokens library (ru.allevex.tokens), which the
// tree lacks and no registry serves: the product whose colour set a theme applies.
package ru.allevex.tokens.theme

enum class Products {
    RENRITEC,
    PREMIER_MAIN,
    PREMIER_KIDS,
}
