/*
 * Records a trial button click as an auth event. Its last argument joins the tariff name and
 * button title with "_" and runs the result through AnalityticsNameConverter.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv

import gpm.tnt_premier.feature.analytics.events.auth.AbstractAuthEvent
import gpm.tnt_premier.feature.analytics.misc.AnalityticsNameConverter

class TrialClickEvent(
    tariffName: String,
    buttonTitle: String
) : AbstractAuthEvent(
    "auth",
    "button_click",
    "voiti",
    AnalityticsNameConverter.convert("${tariffName}_${buttonTitle}")
)
