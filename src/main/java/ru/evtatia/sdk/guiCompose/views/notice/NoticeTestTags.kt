/*
 * Constant tag strings naming a notice's root, message and action label elements.
 */
package ru.evtatia.sdk.guiCompose.views.notice

object NoticeTestTags {
    const val NOTICE_MESSAGE = "Notice.message"
    const val NOTICE_ACTION_LABEL = "Notice.actionLabel"
    const val NOTICE_ROOT = "Notice.root"
}
