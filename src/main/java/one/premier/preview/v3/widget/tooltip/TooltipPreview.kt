/*
 * Builds a showcase for the big and small tooltip widgets: a menu that routes to each variant, and
 * a scrollable gallery that renders tooltips across combinations of horizontal state and vertical
 * position. The Tooltip helper picks BigTooltip or SmallTooltip and supplies a text anchor that,
 * unless locked, launches show() on its own TooltipState when clicked. The gallery creates one
 * backPressed flag and passes it to every tooltip. When a NavController is given, a back press
 * raises that flag for 400 ms and navigates up. The @Preview renders the gallery with its
 * defaults, so big is true and no back handler is installed.
 */
package one.premier.preview.v3.widget.tooltip

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.preview.v3.Route
import one.premier.ui.core.widgets.conditional
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties
import one.premier.ui.mobile.widgets.text.Text
import one.premier.ui.mobile.widgets.tooltip.BigTooltip
import one.premier.ui.mobile.widgets.tooltip.SmallTooltip
import one.premier.ui.mobile.widgets.tooltip.TooltipProperties
import one.premier.ui.mobile.widgets.tooltip.TooltipState

/**
 * Renders one tooltip around a text anchor. BigTooltip is used when big is true and SmallTooltip
 * otherwise, and both get the same arguments in the same order, so the two branches differ only in
 * the widget called. With locked set to true the anchor gets no click handler, so tapping it
 * cannot call show().
 */
@Composable
fun Tooltip(
    big: Boolean,
    text: String,
    state: TooltipProperties.State,
    backPressed: MutableState<Boolean>,
    position: TooltipProperties.Position,
    anchorText: String,
    locked: Boolean = false
) {
    // remember keeps one TooltipState per call site across recompositions. A fresh instance on
    // every recomposition would lose whatever show() had set.
    val tooltipState = remember { TooltipState() }
    // The scope is bound to this composable's place in the composition, so a pending show() is
    // cancelled if this Tooltip leaves the screen.
    val scope = rememberCoroutineScope()
    if (big) {
        BigTooltip(
            text,
            state,
            position,
            tooltipState,
            backPressed,
            locked
        ) {
            Text(
                text = anchorText,
                modifier = Modifier.conditional(!locked) {
                    // The click lambda is not itself a coroutine, so show() runs in a coroutine
                    // launched from scope.
                    clickable { scope.launch { tooltipState.show() } }
                },
                style = PremierTheme.typography.paragraph
            )
        }
    } else {
        SmallTooltip(
            text,
            state,
            position,
            tooltipState,
            backPressed,
            locked
        ) {
            Text(
                text = anchorText,
                modifier = Modifier.conditional(!locked) {
                    // This mirrors the anchor in the big branch. A change to one anchor should be
                    // copied to the other, or the two variants will behave differently on tap.
                    clickable { scope.launch { tooltipState.show() } }
                },
                style = PremierTheme.typography.paragraph
            )
        }
    }
}

/**
 * Menu screen with a title and two navigation cells that call onNavigate with Route.BigTooltip or
 * Route.SmallTooltip. It shares its name with the gallery below. Kotlin tells the two apart by
 * parameter types, so a call with no arguments resolves to the gallery, because this overload
 * requires onNavigate.
 */
@Composable
fun TooltipPreview(onNavigate: (Route) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Tooltip",
            modifier = Modifier.padding(16.dp),
            style = PremierTheme.typography.title
        )
        Cell(
            title = "BigTooltip",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.BigTooltip) },
        )
        Cell(
            title = "SmallTooltip",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.SmallTooltip) },
        )
    }
}

@Composable
@Preview(widthDp = 640, heightDp = 1400)
fun TooltipPreview(
    big: Boolean = true,
    controller: NavController? = null
) {
    // One flag is shared by every Tooltip on the screen, so a single back press reaches all of
    // them at once.
    val backPressed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The BackHandler is registered only when a controller is present. In the preview, controller
    // is null, so back presses are not intercepted here.
    controller?.let {
        BackHandler {
            // launch returns at once, so navigateUp() below runs without waiting for the delay.
            // For a press at t = 0, the flag is true and navigateUp() is called near t = 0, then
            // the flag resets at about t = 400 ms. If this screen leaves composition first, the
            // scope is cancelled and the reset is skipped.
            scope.launch {
                backPressed.value = true
                delay(400)
                backPressed.value = false
            }
            it.navigateUp()
        }
    }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The heading is "Big" when big is true and "Small Tooltip" otherwise.
        Text(
            text = if (big) {
                "Big"
            } else {
                "Small Tooltip"
            },
            style = PremierTheme.typography.title,
        )
        Spacer(
            modifier = Modifier.size(20.dp)
        )
        Text(
            text = "Long Press, Long Text",
            style = PremierTheme.typography.h2
        )
        // The tooltip text repeats one sentence 15 times to test very long content. Because locked
        // is true, the anchor attaches no click handler.
        Tooltip(
            big = big,
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ".repeat(15),
            anchorText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            state = TooltipProperties.State.Center,
            backPressed = backPressed,
            position = TooltipProperties.Position.Down,
            locked = true
        )
        Spacer(
            modifier = Modifier.size(60.dp)
        )
        Text(
            text = "Expected",
            style = PremierTheme.typography.h2
        )
        // The same three states are used by the "Expected" row and by each edge-case section
        // below.
        val states = listOf(
            TooltipProperties.State.Left,
            TooltipProperties.State.Center,
            TooltipProperties.State.Right,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 2 positions × 3 states put six tooltips in one row, ordered Down-Left, Down-Center,
            // Down-Right, Up-Left, Up-Center, Up-Right. Each tooltip's text is built from its own
            // state and position, so a misplaced tooltip can be spotted by its text.
            listOf(
                TooltipProperties.Position.Down,
                TooltipProperties.Position.Up
            ).forEach { position ->
                states.forEach { state ->
                    Tooltip(
                        big = big,
                        text = "$state $position",
                        anchorText = "X",
                        state = state,
                        position = position,
                        backPressed = backPressed,
                        locked = false
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier.size(60.dp)
        )
        // The duplicates are deliberate: three Down then three Up, so each edge-case row holds six
        // tooltips. All six share one state, with three opening downward and three upward.
        val positions = listOf(
            TooltipProperties.Position.Down,
            TooltipProperties.Position.Down,
            TooltipProperties.Position.Down,
            TooltipProperties.Position.Up,
            TooltipProperties.Position.Up,
            TooltipProperties.Position.Up,
        )
        // Each of the three states gets a heading, a row and a 60 dp spacer, giving three sections
        // in the order Left, Center, Right.
        states.forEach { state ->
            Text(
                text = "Edge cases: State = $state",
                style = PremierTheme.typography.h2
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pairs the section's state with each entry of positions. For Left this yields
                // (Left, Down) three times, then (Left, Up) three times, and each pair becomes one
                // unlocked Tooltip.
                positions.map { position -> state to position }.forEach {
                    Tooltip(
                        big = big,
                        text = "${it.first} ${it.second}",
                        anchorText = "X",
                        state = it.first,
                        position = it.second,
                        backPressed = backPressed,
                        locked = false
                    )
                }
            }
            Spacer(
                modifier = Modifier.size(60.dp)
            )
        }
        Spacer(
            modifier = Modifier.size(60.dp)
        )
        Text(
            text = "LeftUp",
            style = PremierTheme.typography.h2
        )
        // This starts six labelled single tooltips, each with the full sentence as a wide anchor
        // and the same sentence once as text, all unlocked. They run LeftUp, CenterUp, RightUp,
        // then LeftDown, CenterDown, RightDown, with a 30 dp spacer after each.
        Tooltip(
            big = big,
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            anchorText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            state = TooltipProperties.State.Left,
            backPressed = backPressed,
            position = TooltipProperties.Position.Up,
            locked = false
        )
        Spacer(
            modifier = Modifier.size(30.dp)
        )
        Text(
            text = "CenterUp",
            style = PremierTheme.typography.h2
        )
        Tooltip(
            big = big,
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            anchorText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            state = TooltipProperties.State.Center,
            backPressed = backPressed,
            position = TooltipProperties.Position.Up,
            locked = false
        )
        Spacer(
            modifier = Modifier.size(30.dp)
        )
        Text(
            text = "RightUp",
            style = PremierTheme.typography.h2
        )
        Tooltip(
            big = big,
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            anchorText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            state = TooltipProperties.State.Right,
            backPressed = backPressed,
            position = TooltipProperties.Position.Up,
            locked = false
        )
        Spacer(
            modifier = Modifier.size(30.dp)
        )
        Text(
            text = "LeftDown",
            style = PremierTheme.typography.h2
        )
        Tooltip(
            big = big,
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            anchorText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            state = TooltipProperties.State.Left,
            backPressed = backPressed,
            position = TooltipProperties.Position.Down,
            locked = false
        )
        Spacer(
            modifier = Modifier.size(30.dp)
        )
        Text(
            text = "CenterDown",
            style = PremierTheme.typography.h2
        )
        Tooltip(
            big = big,
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            anchorText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            state = TooltipProperties.State.Center,
            backPressed = backPressed,
            position = TooltipProperties.Position.Down,
            locked = false
        )
        Spacer(
            modifier = Modifier.size(30.dp)
        )
        Text(
            text = "RightDown",
            style = PremierTheme.typography.h2
        )
        // This is the last of the six wide-anchor cases. The trailing spacer leaves room below it
        // to open a Down tooltip before the scroll content ends.
        Tooltip(
            big = big,
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            anchorText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. ",
            state = TooltipProperties.State.Right,
            backPressed = backPressed,
            position = TooltipProperties.Position.Down,
            locked = false
        )
        Spacer(
            modifier = Modifier.size(30.dp)
        )
    }
}
