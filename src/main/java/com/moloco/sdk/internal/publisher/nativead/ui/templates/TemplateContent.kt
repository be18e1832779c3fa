/*
 * Builds the shared medium-template layout inside TemplateContainer: a header row, then the
 * caller's content, then the call-to-action button. The container gets a rating spacer only when a
 * body exists, the AdChoices click when there is one, and the media click for the whole area.
 * itemSpacing is the side inset that the header shares with the media placed under it.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.moloco.sdk.internal.publisher.nativead.ui.BodyText
import com.moloco.sdk.internal.publisher.nativead.ui.IconUriImage
import com.moloco.sdk.internal.publisher.nativead.ui.LargeRatingBar
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdButton
import com.moloco.sdk.internal.publisher.nativead.ui.TitleText

/**
 * Horizontal inset shared by the header row and the main image so their edges align.
 */
internal val itemSpacing = 19.dp

/**
 * Previews in a 480 by 200dp frame, the same frame as the other template previews.
 */
@Composable
@Preview(showBackground = true, widthDp = 480, heightDp = 200)
private fun Preview() {
    MaterialTheme {
        NativeMediumPreview.renderMediumPreview()
    }
}

/**
 * Header row (icon, title, optional body, optional rating), then caller content, then the
 * call-to-action buttons. The header's top padding is 0dp when the container drew its 20dp top row
 * and 16dp otherwise.
 */
@Composable
fun TemplateContent(
    modifier: Modifier = Modifier,
    data: TemplateData,
    content: @Composable ColumnScope.() -> Unit
) {
    // The rating spacer in the top row is requested only when a body exists.
    TemplateContainer(
        modifier = modifier,
        hasSpacer = data.body != null,
        onAdChoicesClick = data.onAdChoicesClick,
        onClick = data.onMediaClick
    ) { privacySpacing ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(
                start = itemSpacing,
                top = if (privacySpacing) 0.dp else 16.dp,
                end = itemSpacing
            )
        ) {
            // The icon sits at the row's start, top-aligned, as IconUriImage's 48dp square.
            with(data.icon) {
                IconUriImage(
                    uri = uri,
                    onClick = onClick
                )
            }
            // The 8dp start padding separates the text column from the icon, and centered
            // alignment centers shorter lines within the column's width.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(start = 8.dp)
            ) {
                with(data.title) {
                    // TitleText keeps the title to one line, so a long title is cut with an
                    // ellipsis.
                    TitleText(
                        text = text,
                        onClick = onClick
                    )
                }
                // A null body leaves out the body text entirely.
                data.body?.let { body ->
                    with(body) {
                        // The body gets its own onClick, separate from the title's.
                        BodyText(
                            text = text,
                            onClick = onClick
                        )
                    }
                }
                // If the rating is fractional, toInt() drops the fraction, so 4.7 is shown as 4.
                data.rating?.let { rating ->
                    LargeRatingBar(
                        rating = rating.rating.toInt(),
                        count = rating.count,
                        onClick = rating.onClick
                    )
                }
            }
        }
        // Caller content goes between the header row and the buttons.
        content()
        // The call to action is not optional, so the button is always drawn.
        with(data.cta) {
            // NativeAdButton gets no modifier here, unlike NativeAdSmallButton in NativeContainer,
            // which gets a 10dp start padding.
            NativeAdButton(
                text = text,
                onClick = onClick
            )
        }
    }
}
