/*
 * Lays out the compact native ad. TemplateContainer supplies the white background, the optional
 * top row and the click on the whole ad. The content here is one row: the icon, then the title
 * above a line that holds the optional body and rating beside a small call-to-action button. The
 * shared gap sizes are top-level values.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.BodyText
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdSmallButton
import com.moloco.sdk.internal.publisher.nativead.ui.IconUriImage
import com.moloco.sdk.internal.publisher.nativead.ui.SmallRatingBar
import com.moloco.sdk.internal.publisher.nativead.ui.TitleText

@Preview
@Composable
private fun NativeContainerPreview() {
    MaterialTheme {
    }
}

/**
 * Horizontal gap between the icon and the text column, and between the text and the button.
 */
val padding: Dp = 10.dp

val smallGap: Dp = 14.dp
/**
 * 18dp goes below the content row, and also above it when no top row is drawn.
 */
val largeGap: Dp = 18.dp

/**
 * Title, icon and call to action are always drawn; body and rating may be null.
 */
@Composable
fun NativeContainer(
    modifier: Modifier = Modifier,
    data: TemplateData
) {
    // The top row's rating spacer is requested only when a body exists, and the whole container
    // takes the media click.
    TemplateContainer(
        modifier,
        data.body != null,
        data.onAdChoicesClick,
        data.onMediaClick
    ) { privacySpacing ->
        Row(
            modifier = Modifier.padding(
                start = itemSpacing,
                end = itemSpacing,
                top = when(privacySpacing) {
                    // With the container's top row drawn this row sits directly under it. Without
                    // it this row gets largeGap (18dp) on top, matching the bottom.
                    true -> 0.dp
                    else -> largeGap
                },
                bottom = largeGap
            ),
            verticalAlignment = Alignment.Bottom
        ) {
            // Bottom alignment lines up the icon's lower edge with the bottom of the text and
            // button block.
            val icon = data.icon
            // The icon keeps its own click, separate from the container's media click.
            IconUriImage(
                uri = icon.uri,
                onClick = icon.onClick
            )
            // The 10dp padding value separates the icon from the text column.
            Column(
                modifier = Modifier.padding(start = padding)
            ) {
                val title = data.title
                TitleText(
                    text = title.text,
                    onClick = title.onClick
                )
                // The title stays alone on its line; the body, the rating and the button share the
                // row beneath it.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives body and rating the leftover width, so the CTA button keeps
                    // its natural size at the end of the row.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Body and rating are optional. When null they are skipped entirely and
                        // leave no empty space.
                        data.body?.let {
                            BodyText(
                                text = it.text,
                                onClick = it.onClick
                            )
                        }

                        // Uses the 12dp small bar, unlike the 15dp large bar in TemplateContent's
                        // header.
                        data.rating?.let {
                            SmallRatingBar(
                                rating = it.rating.toInt(),
                                count = it.count,
                                onClick = it.onClick
                            )
                        }
                    }

                    val cta = data.cta
                    // The same 10dp gap keeps the button apart from the body and rating column.
                    NativeAdSmallButton(
                        modifier = Modifier.padding(start = padding),
                        text = cta.text,
                        onClick = cta.onClick,
                    )
                }
            }
        }
    }
}
