/*
 * A String DataProvider, registered through registerUserIdProvider as the user ID source.
 */
package ru.renritec.adsdk.api.dataproviders.model

import ru.renritec.adsdk.api.dataproviders.model.base.DataProvider

public interface UserIdProvider : DataProvider<String>
