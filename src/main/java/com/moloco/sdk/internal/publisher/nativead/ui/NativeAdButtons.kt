/*
 * Defines the native ad's call-to-action buttons in Compose: a small variant fixed at 94 by 30 dp
 * with rounded corners, and a full-width, 33 dp tall rectangular variant. Both delegate to one
 * private implementation. It applies the theme's primary container color, white content, 10 dp
 * horizontal padding and a bold single-line NativeAdText label. The two variants differ only in
 * modifier, shape and font size.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.ThemeColors

@Composable
fun NativeAdSmallButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    NativeAdButtonImpl(
        modifier = modifier.size(94.dp, 30.dp),
        shape = nativeAdButtonRoundedShape,
        fontSize = smallFontSize,
        text = text,
        onClick = onClick,
    )
}

@Composable
fun NativeAdButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    NativeAdButtonImpl(
        modifier = modifier.fillMaxWidth().height(33.dp),
        shape = defaultShape,
        fontSize = largeFontSize,
        text = text,
        onClick = onClick,
    )
}

@Composable
private fun NativeAdButtonImpl(
    modifier: Modifier,
    shape: Shape,
    fontSize: TextUnit,
    text: String,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier,
        shape = shape,
        contentPadding = contentPadding,
        colors =
        ButtonDefaults.buttonColors(
            containerColor = ThemeColors.primary(),
            contentColor = Color.White,
        ),
        onClick = onClick,
    ) {
        // Single-line label using the given text size
        NativeAdText(
            text = text,
            maxLines = 1,
            fontWeight = FontWeight.Bold,
            fontSize = fontSize,
            textAlign = null,
        )
    }
}

/**
 * An Int passed to RoundedCornerShape is a percentage of the shape's smaller side, so the 30 dp
 * tall small button gets corners of about 0.9 dp.
 */
private val nativeAdButtonRoundedShape = RoundedCornerShape(3)
/**
 * The label's font size: 10 for the small button and 12 for the regular one.
 */
private val smallFontSize = 10.sp
private val largeFontSize = 12.sp

/**
 * Replaces Button's default content padding with 10 dp on the left and right and none above or
 * below, so the label keeps the full 30 or 33 dp height.
 */
private val contentPadding: PaddingValues = PaddingValues(10.dp, 0.dp, 10.dp, 0.dp)
private val defaultShape: Shape = RectangleShape

@Composable
private fun NativeAdButtonPreview() {
    MaterialTheme {
        NativeAdButton(text = "Install", onClick = {})
    }
}
