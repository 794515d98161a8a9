/*
 * Provides tab bars with a content pager below them. TabBar and SmallTabBar only pick a theme text
 * style and pass everything to BaseTabBar, which keeps the selected index in remembered state.
 * Clicking a tab updates that index. The index change then moves the indicator, recolours the
 * titles and switches which content lambda the pager shows.
 */
package ru.evtatia.sdk.guiCompose.views.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Compact variant that uses caption text. Its content list is indexed by the same positions as the
 * tab titles.
 */
@Composable
fun SmallTabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    isBottomTabBar: Boolean = false,
) {
    BaseTabBar(
        tabs,
        content,
        YooTheme.typography.caption1,
        isBottomTabBar
    )
}

@Composable
fun TabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    isBottomTabBar: Boolean = false
) {
    BaseTabBar(
        tabs,
        content,
        YooTheme.typography.title3,
        isBottomTabBar
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BaseTabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    style: TextStyle,
    isBottomTabBar: Boolean
) {
    // Selection starts on the first tab. Because it lives in remember, it resets when this call
    // leaves composition.
    var selectedTabIndex by remember { mutableStateOf(0) }

    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The indicator reads tabPositions at the selected index, so at least one tab is needed.
        // It draws a 2 dp accent bar under that tab.
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = YooTheme.colors.theme.tintBg,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    height = 2.dp,
                    color = YooTheme.colors.theme.accent
                )
            },
            divider = {
                if (isBottomTabBar) {
                    // On a bottom bar, the 1 dp divider line is painted with the body background
                    // colour instead of the theme divider colour.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                YooTheme.colors.background.body
                            )
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(
                                YooTheme.colors.theme.divider
                            )
                    )
                }
            },
            tabs = {
                tabs.forEachIndexed { index, title ->
                    Tab(selected = selectedTabIndex == index, onClick = {
                        selectedTabIndex = index
                    }) {
                        // The selected title uses the accent colour and the others use the
                        // tertiary text colour. The top padding sets the text down inside each
                        // tab.
                        Text(
                            text = title,
                            modifier = Modifier.padding(top = 16.dp),
                            style = style,
                            color = if (selectedTabIndex == index) YooTheme.colors.theme.accent else YooTheme.colors.text.tertiary,
                        )
                    }
                }

            })
        // The pager has one page per tab, but every page invokes the content at the selected index
        // rather than at its own page number. The content list therefore needs at least as many
        // entries as there are tabs.
        HorizontalPager(
            state = rememberPagerState { tabs.size }, pageContent = {
                content[selectedTabIndex].invoke()
            })
    }
}
