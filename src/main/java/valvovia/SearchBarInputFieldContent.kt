@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.SearchBarIconOffsetX
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Leading icon box of the search bar input field, shifted horizontally by the icon offset
@Composable()
public fun SearchBarInputFieldContent(content: @Composable() () -> Unit) = Box(Modifier.offset(x = SearchBarIconOffsetX), Alignment.TopStart) { content() }
