/*
 * Shows a full-screen option list for a single catalog filter, chosen by its display name. The
 * template finds that filter in the state it receives and draws a header row. It then hands search
 * and option changes to the controller through the organism below. Back and accept actions go out
 * through the callbacks given to the constructor.
 */
package one.premier.handheld.presentationlayer.compose.templates.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.catalog.presentationlayer.CatalogFiltersController
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogFilterOptionsOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * filterName must equal a filter's displayName in the state, or the title is blank and the
 * organism gets a null filter.
 */
class CatalogFilterOptionsListTemplate(private val filterName: String,
                                       override val controller: CatalogFiltersController,
                                       private val onBackClicked: () -> Unit,
                                       private val onAcceptClick: () -> Unit):IComposableComponent<CatalogFiltersState,CatalogFiltersController>{

    /**
     * Only declared here to satisfy IComposableComponent. This class never reads it.
     */
    override var currentState: CatalogFiltersState? = null

    @Composable
    override fun Content(state: CatalogFiltersState, configuration: DeviceScreenConfiguration) {
        // The first filter whose displayName equals filterName wins. If there is no match, this
        // gives null.
        val filter: Filter? = state.filtersData.filters.firstOrNull {it.displayName == filterName}

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Box lets the back icon, the title and the close icon be placed separately at
            // start, centre and end of one row.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp, bottom = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_filters_left_24),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable(onClick = onBackClicked),
                    contentDescription = "",
                )
                // Falls back to an empty title when no filter matched filterName.
                AtomTextH2(
                    text = filter?.displayName ?: "",
                    modifier = Modifier.align(Alignment.Center)
                )
                // Uses the same onBackClicked callback as the left icon.
                Image(
                    painter = painterResource(R.drawable.ic_close_filter_24),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = onBackClicked),
                    contentDescription = "",
                )
            }
            // The organism gets the option flow for this filter name. Query edits are sent to
            // controller.search with the same name. Option toggles are sent to
            // controller.onOptionChanged together with the current filter, which may be null.
            CatalogFilterOptionsOrganism(
                filter = filter,
                optionFlow = controller.searchFlow(filterName),
                onQueryChanged = remember(this) { { query: String -> controller.search(filterName, query) } },
                onOptionChanged = remember(filter, this) { { option: Option -> controller.onOptionChanged(filter, option) } },
                onAcceptClick = onAcceptClick
            )
        }
    }

}
