// Stand-in for VK's vkompose compose-test-tag applier runtime (com.vk.compose-test-tag-applier),
// which is not served by Maven Central: its compiler plugin adds these calls to tag composables.
package com.vk.compose.test.tag.applier

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Gives the element the test tag, so UI tests can find it by that name.
 */
fun Modifier.applyTestTag(tag: String): Modifier = this.testTag(tag)
