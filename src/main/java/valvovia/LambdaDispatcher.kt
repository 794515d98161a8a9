/*
 * A Function3 whose branch is chosen by kind, with flag as the one extra input that every branch
 * reads. Kind 0 classifies a Throwable, kinds 1 and 2 act as copy actions over a source and target
 * Path, and any other kind draws the empty sport event grid item. Arguments are untyped and cast
 * per branch, so wrong types fail with ClassCastException.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.concurrent.CancellationException

import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.LinkFollowing

import one.premier.ui.sport.group.handheld.impl.R
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

class LambdaDispatcher(
    val flag: Boolean,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // Grid item shown when there are no sport events; invoked with the composer and change flags
    private val emptyEventItem: @Composable LazyGridItemScope.() -> Unit = {
        val text = stringResource(R.string.empty_sport_event)
        val color = PremierTheme.colorScheme.textSecondary
        val style = if (flag) {
            // flag picks body2 and otherwise body3; the text and colour are the same either way.
            PremierTheme.typography.body2
        } else {
            PremierTheme.typography.body3
        }
        Text(text, style, color)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val throwable = p3 as Throwable
                // A timeout yields flag. Any other error yields true unless it is a
                // CancellationException. For example, with flag false a timeout gives false and an
                // IOException gives true.
                if (throwable.isTimeoutException()) flag else throwable !is CancellationException
            }
            // flag is passed as followLinks.
            1 -> with(p1 as CopyActionContext) {
                (p2 as Path).copyToIgnoringExistingDirectory(
                    p3 as Path,
                    flag,
                )
            }
            2 -> {
                val source = p2 as Path
                val target = p3 as Path
                // flag decides whether symlinks at the source are followed. The target is always
                // checked without following links.
                val linkOptions = LinkFollowing.toLinkOptions(flag)
                val targetIsDirectory = Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)
                // A directory copied onto an existing directory is left as it is
                if (!Files.isDirectory(source, *linkOptions) || !targetIsDirectory) {
                    // A directory sitting where a file must go is deleted first, because
                    // Files.copy with REPLACE_EXISTING cannot replace a non-empty directory.
                    if (targetIsDirectory) {
                        FileDeleter.deleteRecursively(target)
                    }
                    Files.copy(
                        source,
                        target,
                        *linkOptions,
                        StandardCopyOption.REPLACE_EXISTING
                    )
                }
                // CONTINUE is returned both after a copy and when a directory was skipped.
                CopyActionResult.CONTINUE
            }
            else -> (emptyEventItem as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
        }
    }
}
