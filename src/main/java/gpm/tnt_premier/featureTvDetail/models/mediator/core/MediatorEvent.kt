/*
 * Empty marker interface for events passed through the mediator.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.core

internal interface MediatorEvent
