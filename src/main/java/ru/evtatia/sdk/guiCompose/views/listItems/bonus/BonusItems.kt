/*
 * Eight composables build rows through the shared ListItem builder, and they differ only in which
 * LeftElement variant they create. Each one passes a ContentElement.Default built from title, type
 * and isEmphasized, and it passes RightElement.Bonus when showBonus is true. The left slot is
 * built only when that function's key input is non-null: content, painter or value. Otherwise null
 * goes through, and any companion painter or shape is dropped. Modifier, both divider flags and
 * action go through unchanged.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.bonus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Variant of Item with Custom element on left and Bonus on right.
 */
@Composable
fun ItemCustomBonusView(
  title: String,
  modifier: Modifier = Modifier,
  type: TextType = TextType.PRIMARY,
  content: (@Composable () -> Unit)? = null,
  painter: Painter? = null,
  showBonus: Boolean = true,
  hasTopDivider: Boolean = true,
  hasBottomDivider: Boolean = false,
  isEmphasized: Boolean = false,
  action: (() -> Unit)? = null
) {

  // The row gets a top divider but no bottom one unless the caller overrides these defaults, so
  // adjacent rows share a single line between them.
  ListItem(
    contentElement = ContentElement.Default(title, type, isEmphasized),
    modifier = modifier,
    leftElement = content?.let {
      // The left slot depends on content alone, so passing only painter gives no left element;
      // painter may still be null inside LeftElement.Custom.
      LeftElement.Custom(content, painter)
    },
    rightElement = if (showBonus) {
      // Because showBonus defaults to true, callers get the bonus marker unless they opt out.
      RightElement.Bonus
    } else {
      // With the right slot null, the title, dividers and click action still render as usual.
      null
    },
    hasTopDivider = hasTopDivider,
    hasBottomDivider = hasBottomDivider,
    action = action
  )
}

/**
 * Variant of Item with Bonus on right.
 */
@Composable
fun ItemImageBonusView(
  title: String,
  modifier: Modifier = Modifier,
  type: TextType = TextType.PRIMARY,
  painter: Painter? = null,
  secondPainter: Painter? = null,
  showBonus: Boolean = true,
  hasTopDivider: Boolean = true,
  hasBottomDivider: Boolean = false,
  isEmphasized: Boolean = false,
  shape: IconShapeType = IconShapeType.RECTANGLE,
  action: (() -> Unit)? = null
) {
  // Unlike the vector and value-based variants, whose shape defaults to CIRCLE, this image variant
  // defaults to RECTANGLE.
  ListItem(
    contentElement = ContentElement.Default(title, type, isEmphasized),
    modifier = modifier,
    leftElement = painter?.let {
      // secondPainter is passed on as shapePainter, but painter is the key: secondPainter with a
      // null painter yields no left element.
      LeftElement.Image(
        painter = painter,
        shape = shape,
        shapePainter = secondPainter
      )
    },
    rightElement = if (showBonus) {
      // The right slot is decided independently of the left, so a row can show only the title and
      // the bonus.
      RightElement.Bonus
    } else {
      null
    },
    hasTopDivider = hasTopDivider,
    hasBottomDivider = hasBottomDivider,
    action = action
  )
}

/**
 * Variant of Item with Bonus on right.
 */
@Composable
fun ItemValueBonusView(
  title: String,
  modifier: Modifier = Modifier,
  type: TextType = TextType.PRIMARY,
  value: String? = null,
  painter: Painter? = null,
  showBonus: Boolean = true,
  hasTopDivider: Boolean = true,
  hasBottomDivider: Boolean = false,
  isEmphasized: Boolean = false,
  action: (() -> Unit)? = null
) {
  // This value variant takes no shape parameter, so LeftElement.Value receives only the text and
  // the optional painter.
  ListItem(
    contentElement = ContentElement.Default(title, type, isEmphasized),
    modifier = modifier,
    leftElement = value?.let {
      // Here painter is optional decoration; the left slot is built when value is non-null, even
      // if painter is null.
      LeftElement.Value(
        value = value,
        shapePainter = painter
      )
    },
    rightElement = if (showBonus) {
      // The bonus logic is identical across all eight functions; changing it means editing each
      // copy.
      RightElement.Bonus
    } else {
      null
    },
    hasTopDivider = hasTopDivider,
    hasBottomDivider = hasBottomDivider,
    action = action
  )
}

/**
 * Variant of Item with Bonus on right.
 */
@Composable
fun ItemValueFadeBonusView(
  title: String,
  modifier: Modifier = Modifier,
  type: TextType = TextType.PRIMARY,
  value: String? = null,
  painter: Painter? = null,
  showBonus: Boolean = true,
  hasTopDivider: Boolean = true,
  hasBottomDivider: Boolean = false,
  isEmphasized: Boolean = false,
  shape: IconShapeType = IconShapeType.CIRCLE,
  action: (() -> Unit)? = null
) {
  // ValueFade and ValuePrimary have the same signature and differ only in the LeftElement variant
  // they build.
  ListItem(
    contentElement = ContentElement.Default(title, type, isEmphasized),
    modifier = modifier,
    leftElement = value?.let {
      // A null value drops the whole left slot, so the shape and painter arguments are ignored in
      // that case.
      LeftElement.ValueFade(
        value = value,
        shape = shape,
        shapePainter = painter
      )
    },
    rightElement = if (showBonus) {
      RightElement.Bonus
    } else {
      null
    },
    hasTopDivider = hasTopDivider,
    hasBottomDivider = hasBottomDivider,
    action = action
  )
}

/**
 * Variant of Item with Bonus on right.
 */
@Composable
fun ItemValuePrimaryBonusView(
  title: String,
  modifier: Modifier = Modifier,
  type: TextType = TextType.PRIMARY,
  value: String? = null,
  painter: Painter? = null,
  showBonus: Boolean = true,
  hasTopDivider: Boolean = true,
  hasBottomDivider: Boolean = false,
  isEmphasized: Boolean = false,
  shape: IconShapeType = IconShapeType.CIRCLE,
  action: (() -> Unit)? = null
) {
  // Parameters mirror ItemValueFadeBonusView, including the CIRCLE default for shape.
  ListItem(
    contentElement = ContentElement.Default(title, type, isEmphasized),
    modifier = modifier,
    leftElement = value?.let {
      // The key is value, not painter, so a painter with no value shows nothing on the left.
      LeftElement.ValuePrimary(
        value = value,
        shape = shape,
        shapePainter = painter
      )
    },
    rightElement = if (showBonus) {
      RightElement.Bonus
    } else {
      null
    },
    hasTopDivider = hasTopDivider,
    hasBottomDivider = hasBottomDivider,
    action = action
  )
}

/**
 * Variant of Item with Bonus on right.
 */
@Composable
fun ItemVectorBonusView(
  title: String,
  modifier: Modifier = Modifier,
  type: TextType = TextType.PRIMARY,
  painter: Painter? = null,
  secondPainter: Painter? = null,
  showBonus: Boolean = true,
  hasTopDivider: Boolean = true,
  hasBottomDivider: Boolean = false,
  isEmphasized: Boolean = false,
  shape: IconShapeType = IconShapeType.CIRCLE,
  action: (() -> Unit)? = null
) {
  // The vector variant takes the same parameters as the image variant but defaults shape to
  // CIRCLE.
  ListItem(
    contentElement = ContentElement.Default(title, type, isEmphasized),
    modifier = modifier,
    leftElement = painter?.let {
      // painter is the key and secondPainter the optional shape overlay; passing only
      // secondPainter yields no left element.
      LeftElement.Vector(
        painter = painter,
        shape = shape,
        shapePainter = secondPainter
      )
    },
    rightElement = if (showBonus) {
      RightElement.Bonus
    } else {
      null
    },
    hasTopDivider = hasTopDivider,
    hasBottomDivider = hasBottomDivider,
    action = action
  )
}

/**
 * Variant of Item with Bonus on right.
 */
@Composable
fun ItemVectorFadeBonusView(
  title: String,
  modifier: Modifier = Modifier,
  type: TextType = TextType.PRIMARY,
  painter: Painter? = null,
  secondPainter: Painter? = null,
  showBonus: Boolean = true,
  hasTopDivider: Boolean = true,
  hasBottomDivider: Boolean = false,
  isEmphasized: Boolean = false,
  shape: IconShapeType = IconShapeType.CIRCLE,
  action: (() -> Unit)? = null
) {
  // The fade vector variant keeps the vector signature and swaps only the LeftElement type.
  ListItem(
    contentElement = ContentElement.Default(title, type, isEmphasized),
    modifier = modifier,
    leftElement = painter?.let {
      // This builds LeftElement.VectorFade whenever painter is non-null; shapePainter may be null.
      LeftElement.VectorFade(
        painter = painter,
        shape = shape,
        shapePainter = secondPainter
      )
    },
    rightElement = if (showBonus) {
      RightElement.Bonus
    } else {
      null
    },
    hasTopDivider = hasTopDivider,
    hasBottomDivider = hasBottomDivider,
    action = action
  )
}

/**
 * Variant of Item with Bonus on right.
 */
@Composable
fun ItemVectorPrimaryBonusView(
  title: String,
  modifier: Modifier = Modifier,
  type: TextType = TextType.PRIMARY,
  painter: Painter? = null,
  secondPainter: Painter? = null,
  showBonus: Boolean = true,
  hasTopDivider: Boolean = true,
  hasBottomDivider: Boolean = false,
  isEmphasized: Boolean = false,
  shape: IconShapeType = IconShapeType.CIRCLE,
  action: (() -> Unit)? = null
) {
  // The primary vector variant is the last of the three vector variants, each with identical
  // parameters and defaults.
  ListItem(
    contentElement = ContentElement.Default(title, type, isEmphasized),
    modifier = modifier,
    leftElement = painter?.let {
      // As in the other vector variants, a null painter leaves the left slot empty regardless of
      // shape or secondPainter.
      LeftElement.VectorPrimary(
        painter = painter,
        shape = shape,
        shapePainter = secondPainter
      )
    },
    rightElement = if (showBonus) {
      // The bonus shows when showBonus is true, the default.
      RightElement.Bonus
    } else {
      // With showBonus false, the right slot is left empty.
      null
    },
    hasTopDivider = hasTopDivider,
    hasBottomDivider = hasBottomDivider,
    action = action
  )
}
