/*
 * Reports whether the fragment's activity is in picture-in-picture mode, and throws when the
 * fragment is detached.
 */
@file:JvmName("FragmentExtensionsKt")

package one.premier.handheld.presentationlayer.fragments

import androidx.fragment.app.Fragment

fun Fragment.isInPipMode(): Boolean = requireActivity().isInPictureInPictureMode
