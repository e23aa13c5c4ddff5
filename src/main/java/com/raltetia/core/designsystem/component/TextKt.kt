/*
 * Renders an HTML string as Compose text. HtmlCompat parses the markup into an Android Spanned,
 * and each supported span becomes a Compose SpanStyle over the same character range. URL spans
 * also get a URL annotation, and the text under each span can be case-transformed. The caller's
 * typography parameters form the base TextStyle, and the span styles layer over it; the result
 * goes to ClickableText when a URL handler is given, otherwise to plain Text. The previews at the
 * end each exercise a group of tags.
 */
package com.raltetia.core.designsystem.component

import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * The opt-in covers UrlAnnotation, addUrlAnnotation and getUrlAnnotations; the default linkStyle
 * reads the platform link colour from a throwaway TextView built on the current context.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
public fun RoktHtmlText(
    text: String,
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    maxLines: Int,
    letterSpacing: TextUnit,
    modifier: Modifier = Modifier,
    fontFamily: FontFamily? = FontFamily.Default,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    baselineShift: BaselineShift? = null,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    onUrlClick: ((String) -> Unit)? = null,
    htmlFlags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT,
    linkStyle: SpanStyle? = SpanStyle(
        color = Color(TextView(LocalContext.current).linkTextColors.defaultColor),
        textDecoration = TextDecoration.Underline
    ),
    textTransform: SpanTransform? = SpanTransform.None
) {
    // Convert the parsed HTML spans into Compose span styles and URL annotations
    val text = buildAnnotatedString {
        // HtmlCompat defaults to FROM_HTML_MODE_COMPACT.
        val spanned = HtmlCompat.fromHtml(text, htmlFlags)
        // Requesting Any returns spans of every type, including nested and overlapping ones, and
        // each is handled on its own.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        // This plain copy of the parsed text is what gets rewritten and appended; span offsets
        // from spanned index into it because every replacement writes back over the same start and
        // end.
        var result = spanned.toString()
        // Bullet spans get no style and are filtered before the transform, so their ranges are
        // never case-changed.
        spans.filter { it !is BulletSpan }.forEach {
            val spanStart = spanned.getSpanStart(it)
            val spanEnd = spanned.getSpanEnd(it)

            // Only characters inside some span are transformed: with UpperCase, "ACME <b>bold</b>"
            // becomes "ACME BOLD" while untagged text keeps its case.
            val plainString = result.substring(spanStart, spanEnd).let { subString ->
                when (textTransform) {
                    SpanTransform.None -> subString
                    // Capitalize splits on single spaces, so "hello world" becomes "Hello World"
                    // and a double space survives as an empty word.
                    SpanTransform.Capitalize -> subString.split(" ").joinToString(" ") {
                        it.replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString() }
                    }
                    SpanTransform.UpperCase -> subString.uppercase()
                    SpanTransform.Lowercase -> subString.lowercase()
                    // A null transform behaves like None.
                    null -> subString
                }
            }
            // Overlapping spans transform the same characters again, which leaves the result
            // unchanged for these case operations.
            result =
                result.replaceRange(spanStart, spanEnd, plainString).toString()

            // Each span maps to a style, or to null when it has no Compose equivalent, and is then
            // skipped.
            val spanStyle: SpanStyle? = when (it) {
                is RelativeSizeSpan -> {
                    // sizeChange is a multiplier on the base size: with 22.sp, a <big> span (1.25)
                    // gives 27.5.sp and <small> (0.8) gives 17.6.sp.
                    SpanStyle(
                        fontSize = (fontSize.value * (it.sizeChange)).sp
                    )
                }

                is StyleSpan -> {
                    // Only bold, italic and bold-italic map to a style; any other typeface style
                    // yields null.
                    when (it.style) {
                        Typeface.BOLD -> SpanStyle(
                            fontWeight = FontWeight.Bold
                        )

                        Typeface.ITALIC -> SpanStyle(
                            fontStyle = FontStyle.Italic
                        )

                        Typeface.BOLD_ITALIC -> SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic
                        )

                        else -> null
                    }
                }

                is UnderlineSpan -> SpanStyle(
                    textDecoration = TextDecoration.Underline
                )

                is BackgroundColorSpan -> SpanStyle(
                    background = Color(it.backgroundColor)
                )

                is ForegroundColorSpan -> SpanStyle(
                    color = Color(it.foregroundColor)
                )

                is StrikethroughSpan -> SpanStyle(
                    textDecoration = TextDecoration.LineThrough
                )

                is SuperscriptSpan -> SpanStyle(
                    baselineShift = BaselineShift(0.5f)
                )

                is SubscriptSpan -> SpanStyle(
                    baselineShift = BaselineShift(-0.5f)
                )

                is URLSpan -> {
                    // The annotation shares the span's range so a click offset inside the link
                    // text can find it.
                    val url = it.url
                    addUrlAnnotation(
                        UrlAnnotation(url),
                        start = spanStart,
                        end = spanEnd
                    )
                    // A null linkStyle leaves the link unstyled, but its annotation is still
                    // added.
                    linkStyle
                }

                else -> {
                    null
                }
            }
            // Styles are added before the text is appended; the builder accepts ranges ahead of
            // its content and resolves them when it builds.
            if (spanStyle != null) {
                addStyle(
                    spanStyle,
                    start = spanStart,
                    end = spanEnd
                )
            }
        }
        // The builder was empty until now, so result starts at offset 0 and the recorded ranges
        // line up with it.
        append(result)
    }
    // This base style applies to the whole string; span styles override only the attributes they
    // set, such as a colour from <font>.
    val style = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Start,
        lineHeight = lineHeight
    )
    // ClickableText passes the tapped character offset; querying the collapsed range returns URL
    // annotations that cover that offset, and a tap outside any link does nothing.
    if (onUrlClick != null) {
        ClickableText(
            text = text,
            modifier = modifier,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onClick = {
                text.getUrlAnnotations(it, it).firstOrNull()?.let { annotation ->
                    onUrlClick.invoke(annotation.item.url)
                }
            }
        )
    } else {
        // Without a handler, links are still styled but not clickable.
        Text(
            modifier = modifier,
            text = text,
            style = style,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}

/**
 * Bold, italic, em, cite and dfn tags all pass through StyleSpan handling.
 */
@Preview
@Composable
private fun RoktHtmlTextPreview1() {
    RoktHtmlText(
        text = "ACME <b>Bold</b> <i>Italic</i> <em>em<em> <cite>cite</cite> <dfn>dfn</dfn>",
        color = Color.Blue,
        fontSize = 22.sp,
        letterSpacing = 1.sp,
        lineHeight = 1.sp,
        maxLines = 3
    )
}

/**
 * Underline, subscript and superscript map to UnderlineSpan and baseline shifts of minus and plus
 * half.
 */
@Preview
@Composable
private fun RoktHtmlTextPreview2() {
    RoktHtmlText(
        text = "ACME <u>Underline</u> <sub>sub</sub> <sup>sup</sup>",
        color = Color.Blue,
        fontSize = 22.sp,
        letterSpacing = 1.sp,
        lineHeight = 1.sp,
        maxLines = 3
    )
}

/**
 * Both del and s produce StrikethroughSpan, drawn as LineThrough.
 */
@Preview
@Composable
private fun RoktHtmlTextPreview3() {
    RoktHtmlText(
        text = "ACME <del>delete</del> <s>strikethrough</s>",
        color = Color.Blue,
        fontSize = 22.sp,
        letterSpacing = 1.sp,
        lineHeight = 1.sp,
        maxLines = 1
    )
}

/**
 * No onUrlClick is passed, so the link renders through Text with linkStyle but ignores taps.
 */
@Preview
@Composable
private fun RoktHtmlTextPreview4() {
    RoktHtmlText(
        text = "ACME <a href='https://brand.example'>Link</a>",
        color = Color.Blue,
        fontSize = 22.sp,
        letterSpacing = 1.sp,
        lineHeight = 1.sp,
        maxLines = 1
    )
}

/**
 * Big and small exercise the RelativeSizeSpan scaling against the 22.sp base.
 */
@Preview
@Composable
private fun RoktHtmlTextPreview5() {
    RoktHtmlText(
        text = "ACME <big>big</big> <small>small</small>",
        color = Color.Blue,
        fontSize = 22.sp,
        letterSpacing = 1.sp,
        lineHeight = 1.sp,
        maxLines = 1
    )
}

/**
 * The font color attribute arrives as a ForegroundColorSpan.
 */
@Preview
@Composable
private fun RoktHtmlTextPreview6() {
    RoktHtmlText(
        text = "ACME <font color='green'>Test</font>",
        color = Color.Blue,
        fontSize = 22.sp,
        letterSpacing = 1.sp,
        lineHeight = 1.sp,
        maxLines = 1
    )
}

/**
 * The inline background-color style arrives as a BackgroundColorSpan.
 */
@Preview
@Composable
private fun RoktHtmlTextPreview7() {
    RoktHtmlText(
        text = "ACME <span style='background-color:#ddd'>Test</span>",
        color = Color.Blue,
        fontSize = 22.sp,
        letterSpacing = 1.sp,
        lineHeight = 1.sp,
        maxLines = 1
    )
}
