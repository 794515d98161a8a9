package one.premier.features.profile

import one.premier.features.pincode.domain.ContentAccessManager

class ProfileItemMutator(
    private val contentAccessManager: ContentAccessManager,
) : IProfileItemMutator
