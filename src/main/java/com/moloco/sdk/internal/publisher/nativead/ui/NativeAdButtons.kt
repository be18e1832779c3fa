package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import ba.i_2
import com.moloco.sdk.internal.ThemeColors
import kd.m_2
import m5.c_2
import n0.h_2
import n0.j_2
import r1.z_2
import s0.d0_2
import s0.q_2
import u.j0_2
import u.k0_2
import u.t0_2
import x.f_2

/**
 * Compact variant that uses nativeAdButtonRoundedShape and the smaller label size.
 */
@Composable
fun NativeAdSmallButton(modifier: j_2 = h_2.b, text: String, onClick: () -> Unit) {
    NativeAdButtonImpl(
        modifier = t0_2.f(modifier, 94f, 30f),
        shape = nativeAdButtonRoundedShape,
        iconSpacing = smallSpacing,
        text = text,
        onClick = onClick,
    )
}

/**
 * Regular variant that uses the default shape and the larger label size.
 */
@Composable
fun NativeAdButton(modifier: j_2 = h_2.b, text: String, onClick: () -> Unit) {
    NativeAdButtonImpl(
        modifier = t0_2.c(t0_2.b(modifier), 33f),
        shape = defaultShape,
        iconSpacing = largeSpacing,
        text = text,
        onClick = onClick,
    )
}

@Composable
private fun NativeAdButtonImpl(
    modifier: j_2,
    shape: d0_2,
    iconSpacing: Long,
    text: String,
    onClick: () -> Unit,
) {
    // The container color follows the theme's primary color, and clicks go straight to onClick.
    i_2.a(
        modifier = modifier,
        shape = shape,
        contentPadding = contentPadding,
        colors =
        a0.a_2.b(
            containerColor = ThemeColors.primary(),
            contentColor = q_2.d,
        ),
        onClick = onClick,
    ) {
        // Single-line label using the given text size
        NativeAdText(
            text = text,
            maxLines = 1,
            fontWeight = z_2.f,
            fontSize = iconSpacing,
            textAlign = null,
        )
    }
}

private val nativeAdButtonRoundedShape = f_2.a(3)
/**
 * These values end up as the label's fontSize, not as spacing: 10 for the small button and 12 for
 * the regular one.
 */
private val smallSpacing = m_2.f0(10)
private val largeSpacing = m_2.f0(12)

private val contentPadding: j0_2 = k0_2(10f, 0f, 10f, 0f)
private val defaultShape: d0_2 = c_2.b

/**
 * Renders the regular button with a sample label.
 */
@Composable
private fun NativeAdButtonPreview() {
    i_2.b {
        NativeAdButton(text = "Install", onClick = {})
    }
}
