/*
 * Gathers one reducer for each showcase section type and passes them around as a single
 * dependency. Each field pairs a section's state type with the action type that can change it, so
 * a caller picks the reducer for a section by field name. reduce returns nothing, so a reducer has
 * to apply its result to the state it is given or to something it holds, and never hands back a
 * new state. SectionReducer's type parameters are declared `in`, so any field can also take a
 * reducer written for a supertype of that state or action.
 */
package one.premier.features.showcases.core.presentationlayer.reducers

import one.premier.features.showcases.core.presentationlayer.actions.BannerSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.CardgroupSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.CatchUpsAction
import one.premier.features.showcases.core.presentationlayer.actions.ChannelSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.CollectionsSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.PromoSectionAction
import one.premier.features.showcases.core.presentationlayer.actions.ScrollUpButtonAction
import one.premier.features.showcases.core.presentationlayer.actions.SportBannerAction
import one.premier.features.showcases.core.presentationlayer.actions.SportBroadcastAction
import one.premier.features.showcases.core.presentationlayer.actions.SportChampionshipsAction
import one.premier.features.showcases.core.presentationlayer.actions.SportGroupsAction
import one.premier.features.showcases.core.presentationlayer.actions.ViewProgressCardsSectionAction
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.features.showcases.core.presentationlayer.sections.catchups.CatchUpsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.channel.ChannelSectionState
import one.premier.features.showcases.core.presentationlayer.sections.collections.CollectionsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState
import one.premier.features.showcases.core.presentationlayer.sections.scrollup.ScrollUpButtonState
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsSectionState
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsSectionState

/**
 * The fields cover twelve kinds of section: cardgroup, view progress, collections, channel,
 * scroll-up button, banner, promo, sport banner, sport broadcast, sport championships, sport
 * groups and catch-ups. All twelve must be given when the holder is built, since none has a
 * default. The class only stores these references and adds no behaviour of its own, so every
 * routing choice stays with the code that reads the fields.
 */
public class SectionReducers(
    val cardgroup: SectionReducer<CardgroupSectionState, CardgroupSectionAction>,
    val viewProgress: SectionReducer<ViewProgressCardsSectionState, ViewProgressCardsSectionAction>,
    val collections: SectionReducer<CollectionsSectionState, CollectionsSectionAction>,
    val channel: SectionReducer<ChannelSectionState, ChannelSectionAction>,
    val scrollUp: SectionReducer<ScrollUpButtonState, ScrollUpButtonAction>,
    val banner: SectionReducer<BannerSectionState, BannerSectionAction>,
    val promo: SectionReducer<PromoSectionState, PromoSectionAction>,
    val sportBanner: SectionReducer<SportBannerSectionState, SportBannerAction>,
    val sportBroadcast: SectionReducer<SportBroadcastSectionState, SportBroadcastAction>,
    val sportChampionships: SectionReducer<SportChampionshipsSectionState, SportChampionshipsAction>,
    val sportGroups: SectionReducer<SportGroupsSectionState, SportGroupsAction>,
    val catchUps: SectionReducer<CatchUpsSectionState, CatchUpsAction>,
)
