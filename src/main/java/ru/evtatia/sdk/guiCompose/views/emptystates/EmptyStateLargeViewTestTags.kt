package ru.evtatia.sdk.guiCompose.views.emptystates

/** Test tags for EmptyStateLargeView. */
object EmptyStateLargeViewTestTags {
    /** Tag of the root. */
    const val EMPTY_STATE_ROOT     = "EmptyStateLargeView.root"

    /** Tag of the title. */
    const val EMPTY_STATE_TITLE    = "EmptyStateLargeView.title"

    /** Tag of the subtitle. */
    const val EMPTY_STATE_SUBTITLE = "EmptyStateLargeView.subtitle"
}
