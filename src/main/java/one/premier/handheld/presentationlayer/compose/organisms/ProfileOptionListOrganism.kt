/*
 * Shows profile options as a rounded, colored block of rows, with the first item whose type is
 * "logout" taken out and drawn below it after a 16 dp gap. The split into logout and other options
 * is recomputed on each composition, and every row passes clicks to the same onClick.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.features.profile.presentation.objects.ProfileItem
import one.premier.handheld.presentationlayer.compose.molecules.ProfileOptionListMolecule

/**
 * Список опций профиля пользователя
 * @param options Список опций профиля
 * @param onClick Callback при клике на опцию
 */
@Composable
fun ProfileOptionListOrganism(
    options: List<ProfileItem>,
    configuration: DeviceScreenConfiguration,
    onClick: (ProfileItem) -> Unit
) {
    val logoutOption = options.find { it.type == "logout" }
    // Removes only items equal to the found logout item; if none was found, every item stays in
    // the block, and a second, unequal "logout" item would stay too.
    val otherOptions = options.filter { it != logoutOption }

    // Tablets get 20 dp corners, other devices 12 dp.
    val backgroundRadius = if (configuration.isTablet) 20.dp else 12.dp

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Основные опции в контейнере с закругленными углами
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.profile_options_background_color),
                    shape = RoundedCornerShape(backgroundRadius)
                )
                .padding(vertical = 8.dp)
        ) {
            // Rows keep the order of the input list.
            otherOptions.forEach { option ->
                ProfileOptionListMolecule(
                    item = option,
                    onClick = onClick
                )
            }
        }

        // Отступ и опция выхода отдельно
        logoutOption?.let { logout ->
            AtomSpace(16.dp)

            // The logout row hides its arrow, unlike the rows above.
            ProfileOptionListMolecule(
                item = logout,
                isArrowVisible = false,
                onClick = onClick
            )
        }
    }
}
