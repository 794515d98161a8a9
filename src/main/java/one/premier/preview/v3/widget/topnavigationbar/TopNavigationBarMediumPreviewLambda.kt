/*
 * Builds a Compose preview that stacks a section title and several Medium-size TopNavigationBar
 * samples of the Default type in one full-screen column on the theme background. The samples
 * differ only in which start icon, end icon, texts and callbacks they pass to Type.Default, so the
 * same bar can be compared in each configuration. Every callback is an empty lambda wrapped in
 * remember, which keeps the same lambda instance across recompositions. Each element also gets a
 * fixed test tag string and the shared HighlighterModifier.
 */
package one.premier.preview.v3.widget.topnavigationbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.highlighter.HighlighterModifier
import one.premier.Icons
import one.premier.icons.arrows.ArrowLeft
import one.premier.icons.arrows.Arrows
import one.premier.icons.general.General
import one.premier.icons.general.bookmark.Bookmark02
import one.premier.ui.mobile.theme.PremierTheme

/**
 * Holds the preview as a single property with internal visibility, so it can be used only inside
 * this module and has no functions of its own.
 */
internal object TopNavigationBarMediumPreviewLambda {
    /**
     * Because content is a val on an object, the lambda is created once and reused on every call.
     * The Column puts a 24.dp gap between the title and each bar and aligns them to the start
     * edge. fillMaxSize comes before background, so the background colour fills the whole area and
     * not just the children. The highlighter and the test tag are then appended to that chain in
     * that order.
     */
    val content: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(24.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(PremierTheme.colorScheme.bg)
                .then(HighlighterModifier)
                .then(Modifier.applyTestTag("TopNavigationBarMediumPreview-TopNavigationBarMediumPreview(1223)-Column(1392)"))
        ) { ->
            run {
                // run only scopes these three locals to the title block. The text is a plain label
                // naming the size and type shown below, and it is not tied to the bars'
                // parameters.
                val text = "TopNavigationBar - Medium:Default"
                // The colour and style are read inside the composable lambda, so they come from
                // PremierTheme each time the column composes rather than being fixed when the
                // object is created.
                val color = PremierTheme.colorScheme.controlFocus
                val style = PremierTheme.typography.title
                // The title gets 16.dp of horizontal padding, while the bars below get no padding
                // modifier here. In this chain the test tag comes before HighlighterModifier,
                // which is the reverse of the order used on the Column.
                one.premier.ui.mobile.widgets.text.Text(
                    text = text,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .then(Modifier.applyTestTag("TopNavigationBarMediumPreview-TopNavigationBarMediumPreview(1223)-Text(1594)"))
                        .then(HighlighterModifier),
                    color = color,
                    style = style
                )
            }
            // Back arrow only
            one.premier.ui.mobile.widgets.topnavigationbar.TopNavigationBar(
                type = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Type.Default(
                    onback = remember { 
                        {

                        }
                    },
                    startIcon = Icons.Arrows.ArrowLeft,
                    onSecondaryAction = remember { 
                        {

                        }
                    }
                ),
                size = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Size.Medium
            )
            // Back arrow and bookmark icon
            one.premier.ui.mobile.widgets.topnavigationbar.TopNavigationBar(
                type = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Type.Default(
                    onback = remember { 
                        {

                        }
                    },
                    startIcon = Icons.Arrows.ArrowLeft,
                    endIcon = Icons.General.Bookmark02,
                    onSecondaryAction = remember { 
                        {

                        }
                    },
                    onEndAction = remember {
                        {

                        }
                    }
                ),
                size = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Size.Medium
            )
            // Text buttons on both sides
            one.premier.ui.mobile.widgets.topnavigationbar.TopNavigationBar(
                type = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Type.Default(
                    onback = remember { 
                        {

                        }
                    },
                    tooltipText = "\u041e\u0442\u043c\u0435\u043d\u0430",
                    secondaryText = "\u0421\u0431\u0440\u043e\u0441\u0438\u0442\u044c",
                    onSecondaryAction = remember { 
                        {

                        }
                    },
                    onEndAction = remember {
                        {

                        }
                    }
                ),
                size = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Size.Medium
            )
            // No buttons
            one.premier.ui.mobile.widgets.topnavigationbar.TopNavigationBar(
                type = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Type.Default(
                    onback = remember { 
                        {

                        }
                    }
                ),
                size = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Size.Medium
            )
            // Back arrow only
            one.premier.ui.mobile.widgets.topnavigationbar.TopNavigationBar(
                type = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Type.Default(
                    onback = remember { 
                        {

                        }
                    },
                    startIcon = Icons.Arrows.ArrowLeft,
                    onSecondaryAction = remember { 
                        {

                        }
                    }
                ),
                size = one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarProperties.Size.Medium
            )
        }
    }
}
