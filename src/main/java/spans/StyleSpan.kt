package spans

import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import app.richtext.markers.HtmlEmitSpan
import app.richtext.spans.InlineStyleSpan
import styling.TextStyle

/**
 * Draws its text with the colors, the font size (sp when [allowFontScaling], else dp) and the font
 * family (an asset `fonts/<family>.ttf`, else the system family) that are set.
 */
class StyleSpan(
  private val foregroundColor: Int?,
  private val backgroundColor: Int?,
  private val fontSize: Float?,
  private val fontFamily: String?,
  private val assets: AssetManager,
  private val allowFontScaling: Boolean,
) : MetricAffectingSpan(), InlineStyleSpan, HtmlEmitSpan {
  val style get() = TextStyle(foregroundColor, backgroundColor, fontSize, fontFamily)

  override fun updateDrawState(paint: TextPaint) {
    foregroundColor?.let { paint.color = it }
    backgroundColor?.let { paint.bgColor = it }
    updateMeasureState(paint)
  }

  override fun updateMeasureState(paint: TextPaint) {
    val unit = if (allowFontScaling) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_DIP
    fontSize?.let { paint.textSize = TypedValue.applyDimension(unit, it, Resources.getSystem().displayMetrics) }
    fontFamily?.let { family ->
      paint.typeface = runCatching { Typeface.createFromAsset(assets, "fonts/$family.ttf") }
        .getOrElse { Typeface.create(family, Typeface.NORMAL) }
    }
  }
}
