package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renritec.adsdk.ui.mobile.internal.uikit.DefaultText

@Composable
public fun BigLabelContent() {
    Column(verticalArrangement = Arrangement.spacedBy(space = 4.dp), horizontalAlignment = Alignment.Start) {
        // Each DefaultText gets a plain Modifier and an empty second argument.
        DefaultText(
            Modifier,
            "",
            "ИП Иванов Иван Иванович ИНН: 000000000000",
        )
        DefaultText(
            Modifier,
            "",
            "ERID: 2VtzqxXeFWH",
        )
    }
}
