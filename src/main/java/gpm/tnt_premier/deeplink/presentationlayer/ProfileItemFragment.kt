/*
 * Marker interface with no members; IProfileScreenFragment extends it.
 */
package gpm.tnt_premier.deeplink.presentationlayer

interface ProfileItemFragment
