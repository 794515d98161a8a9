package ru.allevex.shared.component

/** Colour style of the design system's Component: primary or secondary content and container colours. */
enum class ComponentStyle { PRIMARY, SECONDARY }
