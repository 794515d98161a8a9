package ru.allevex.shared.component

/** Size of the design system's Component: large, medium or small. */
enum class ComponentSize { L, M, S }
