/*
 * Supplies Android resources through a Resources subclass that forwards nearly every lookup to the
 * instance it was built from, while replacing colors in the theme-aware getColor(id, theme) with
 * values from a theme provider. The base class is built over the same assets, display metrics and
 * configuration, so its super calls act as a fallback over the same resource tables; the
 * delegating overrides use that fallback when wrappedResources is null. Color theming depends on
 * two lazily injected collaborators. The credential holder's age restriction decides whether
 * theming applies at all, and the theme provider maps a resource entry name to a color.
 * updateConfiguration keeps the base instance and the wrapped instance in step.
 */
package gpm.premier.component.presnetationlayer.dynamictheme

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Movie
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import gpm.tnt_premier.auth.CredentialHolder

import java.io.IOException
import java.io.InputStream

import one.premier.base.injector.Injector
import one.premier.features.dynamictheme.buisenesslayer.IThemeProvider

import org.xmlpull.v1.XmlPullParserException

/**
 * The source instance's assets, metrics and configuration go to the base constructor, so every
 * super fallback resolves the same resource IDs as the wrapped instance.
 */
class ThemeResourceWrapper(resources: Resources) : Resources(
    resources.assets,
    resources.displayMetrics,
    resources.configuration
) {

    companion object {
        // Themed colors are only applied for these age restriction values
        private val restrictedAgeCodes = setOfNotNull("0", "12")
    }

    /**
     * Injected on first access, which happens only inside getColor(id, theme) after the age check
     * passes, so other restriction values never trigger this injection.
     */
    private val themeProvider: IThemeProvider by lazy { Injector.inject(null, IThemeProvider::class.java) }
    /**
     * Also lazy; its first read is the age check at the top of getColor(id, theme).
     */
    private val credentialHolder: CredentialHolder by lazy { Injector.inject(null, CredentialHolder::class.java) }

    /**
     * Holds the instance passed to the constructor. It is nullable so each delegate can fall back
     * to the base class. If the base constructor calls an overridden method before this
     * initializer runs, Kotlin leaves the field null at that point, and the safe calls tolerate
     * that.
     */
    private var wrappedResources: Resources? = resources

    override fun getColor(id: Int, theme: Theme?): Int {
        // Any ageRestriction value outside the set skips the provider entirely. The theme argument
        // only matters on the fallback path.
        if (credentialHolder.ageRestriction !in restrictedAgeCodes) return super.getColor(id, theme)

        // For example, with ageRestriction "12" and an id whose entry is "accent", the provider is
        // asked for "accent". A non-null answer is converted with toInt(); a null answer falls
        // back to the base lookup. The key is the bare entry name, read through the overridden
        // getResourceEntryName, so same-named colors in different packages share one key.
        val resourceName = getResourceEntryName(id)
        val color = themeProvider.getColor(resourceName)
        return color?.toInt() ?: super.getColor(id, theme)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawableCanonical(id: Int): Drawable {
        // Calls the base class directly and bypasses the getDrawable override below, so the
        // drawable comes from the assets captured at construction rather than from
        // wrappedResources.
        return super.getDrawable(id)
    }

    override fun getAnimation(id: Int): XmlResourceParser {
        return wrappedResources?.getAnimation(id) ?: super.getAnimation(id)
    }

    override fun getBoolean(id: Int): Boolean {
        val wrapped = wrappedResources
        return if (wrapped != null) wrapped.getBoolean(id) else super.getBoolean(id)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun getColorStateList(id: Int): ColorStateList {
        return wrappedResources?.getColorStateList(id) ?: super.getColorStateList(id)
    }

    override fun getConfiguration(): Configuration {
        return wrappedResources?.configuration ?: super.getConfiguration()
    }

    override fun getDimension(id: Int): Float {
        val wrapped = wrappedResources
        return if (wrapped != null) wrapped.getDimension(id) else super.getDimension(id)
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        val wrapped = wrappedResources
        return if (wrapped != null) wrapped.getDimensionPixelOffset(id) else super.getDimensionPixelOffset(id)
    }

    override fun getDimensionPixelSize(id: Int): Int {
        val wrapped = wrappedResources
        return if (wrapped != null) wrapped.getDimensionPixelSize(id) else super.getDimensionPixelSize(id)
    }

    override fun getDisplayMetrics(): DisplayMetrics {
        return wrappedResources?.displayMetrics ?: super.getDisplayMetrics()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getDrawable(id: Int): Drawable? {
        // This method has no base-class fallback; the !! requires wrappedResources to be non-null.
        return wrappedResources!!.getDrawable(id)
    }

    override fun getDrawable(id: Int, theme: Theme?): Drawable? {
        // ResourcesCompat resolves the drawable from the wrapped instance with the given theme,
        // which again requires a non-null wrappedResources.
        return ResourcesCompat.getDrawable(wrappedResources!!, id, theme)
    }

    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        return ResourcesCompat.getDrawableForDensity(wrappedResources!!, id, density, theme)
    }

    override fun getFraction(id: Int, base: Int, pbase: Int): Float {
        val wrapped = wrappedResources
        return if (wrapped != null) wrapped.getFraction(id, base, pbase) else super.getFraction(id, base, pbase)
    }

    override fun getIdentifier(name: String, defType: String, defPackage: String): Int {
        val wrapped = wrappedResources
        return if (wrapped != null) {
            wrapped.getIdentifier(name, defType, defPackage)
        } else {
            super.getIdentifier(name, defType, defPackage)
        }
    }

    override fun getIntArray(id: Int): IntArray {
        return wrappedResources?.getIntArray(id) ?: super.getIntArray(id)
    }

    override fun getInteger(id: Int): Int {
        val wrapped = wrappedResources
        return if (wrapped != null) wrapped.getInteger(id) else super.getInteger(id)
    }

    override fun getLayout(id: Int): XmlResourceParser {
        return wrappedResources?.getLayout(id) ?: super.getLayout(id)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun getMovie(id: Int): Movie {
        return wrappedResources?.getMovie(id) ?: super.getMovie(id)
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
        // The spread operator passes the varargs on as separate format arguments rather than as
        // one array argument.
        return wrappedResources?.getQuantityString(id, quantity, *formatArgs)
            ?: super.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return wrappedResources?.getQuantityText(id, quantity) ?: super.getQuantityText(id, quantity)
    }

    override fun getResourceEntryName(resid: Int): String {
        return wrappedResources?.getResourceEntryName(resid) ?: super.getResourceEntryName(resid)
    }

    override fun getResourceName(resid: Int): String {
        return wrappedResources?.getResourceName(resid) ?: super.getResourceName(resid)
    }

    override fun getResourcePackageName(resid: Int): String {
        return wrappedResources?.getResourcePackageName(resid) ?: super.getResourcePackageName(resid)
    }

    override fun getResourceTypeName(resid: Int): String {
        return wrappedResources?.getResourceTypeName(resid) ?: super.getResourceTypeName(resid)
    }

    override fun getString(id: Int): String {
        return wrappedResources?.getString(id) ?: super.getString(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        return wrappedResources?.getString(id, *formatArgs) ?: super.getString(id, *formatArgs)
    }

    override fun getStringArray(id: Int): Array<String?> {
        return wrappedResources?.getStringArray(id) ?: super.getStringArray(id)
    }

    override fun getText(id: Int): CharSequence {
        return wrappedResources?.getText(id) ?: super.getText(id)
    }

    override fun getText(id: Int, def: CharSequence): CharSequence {
        return wrappedResources?.getText(id, def) ?: super.getText(id, def)
    }

    override fun getTextArray(id: Int): Array<CharSequence?> {
        return wrappedResources?.getTextArray(id) ?: super.getTextArray(id)
    }

    override fun getValue(id: Int, outValue: TypedValue, resolveRefs: Boolean) {
        // Unlike most delegates, the getValue variants have no super fallback. With no wrapped
        // instance the call does nothing, and outValue keeps whatever the caller put in it.
        wrappedResources?.getValue(id, outValue, resolveRefs)
    }

    override fun getValue(name: String, outValue: TypedValue, resolveRefs: Boolean) {
        wrappedResources?.getValue(name, outValue, resolveRefs)
    }

    override fun getValueForDensity(id: Int, density: Int, outValue: TypedValue, resolveRefs: Boolean) {
        val wrapped = wrappedResources
        if (wrapped != null) {
            // With no wrapped instance, outValue is left unchanged.
            wrapped.getValueForDensity(id, density, outValue, resolveRefs)
        }
    }

    override fun getXml(id: Int): XmlResourceParser {
        return wrappedResources?.getXml(id) ?: super.getXml(id)
    }

    @SuppressLint("Recycle")
    override fun obtainAttributes(set: AttributeSet, attrs: IntArray): TypedArray {
        return wrappedResources?.obtainAttributes(set, attrs) ?: super.obtainAttributes(set, attrs)
    }

    @SuppressLint("Recycle")
    override fun obtainTypedArray(id: Int): TypedArray {
        return wrappedResources?.obtainTypedArray(id) ?: super.obtainTypedArray(id)
    }

    override fun openRawResource(id: Int): InputStream {
        return wrappedResources?.openRawResource(id) ?: super.openRawResource(id)
    }

    override fun openRawResource(id: Int, value: TypedValue): InputStream {
        return wrappedResources?.openRawResource(id, value) ?: super.openRawResource(id, value)
    }

    override fun openRawResourceFd(id: Int): AssetFileDescriptor {
        return wrappedResources?.openRawResourceFd(id) ?: super.openRawResourceFd(id)
    }

    @Throws(XmlPullParserException::class)
    override fun parseBundleExtra(tagName: String, attrs: AttributeSet, outBundle: Bundle) {
        // Same pattern: with no wrapped instance, outBundle is left unfilled.
        wrappedResources?.parseBundleExtra(tagName, attrs, outBundle)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseBundleExtras(parser: XmlResourceParser, outBundle: Bundle) {
        wrappedResources?.parseBundleExtras(parser, outBundle)
    }

    @Suppress("DEPRECATION")
    override fun getQuantityString(id: Int, quantity: Int): String {
        // The qualifier super<Resources> names the base class explicitly for the fallback.
        return wrappedResources?.getQuantityString(id, quantity) ?: super<Resources>.getQuantityString(id, quantity)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun getColor(id: Int): Int {
        val wrapped = wrappedResources
        // This single-argument form goes straight to the wrapped instance and never consults the
        // theme provider, so only getColor(id, theme) returns themed colors.
        return if (wrapped != null) wrapped.getColor(id) else super<Resources>.getColor(id)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun updateConfiguration(config: Configuration, metrics: DisplayMetrics) {
        // The base instance is updated first, so its configuration and metrics, which every super
        // fallback and getDrawableCanonical use, match the wrapped instance updated on the next
        // line. The safe call skips the wrapped side while it is null.
        super<Resources>.updateConfiguration(config, metrics)
        wrappedResources?.updateConfiguration(config, metrics)
    }
}
