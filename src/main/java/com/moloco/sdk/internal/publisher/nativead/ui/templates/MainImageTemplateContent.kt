/*
 * Lays out the medium-image ad. TemplateContent draws the header and the buttons, and this file
 * fills the middle slot with the main image, which is cropped to whatever height is left. A
 * preview builds a sample template with a long title and no body, rating or AdChoices click.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.moloco.sdk.internal.publisher.nativead.ui.clickableIfNotNull

/**
 * With the body and the AdChoices click both null, the container draws no top row, so the header
 * gets 16dp of top padding.
 */
@Composable
@Preview(showBackground = true, widthDp = 480, heightDp = 200)
private fun Preview() {
    MaterialTheme {
        // The repeated title overflows TitleText's single line and shows its ellipsis.
        MainImageTemplateContent(
            data = MainImageTemplate(
                mainImage = TemplateData.Icon(
                    uri = NativeAssets.skippableEndCard,
                    onClick = {}
                ),
                title = TemplateData.Text("This is also a test. This is also a test. This is also a test.", {}),
                body = null,
                icon = TemplateData.Icon(
                    uri = NativeAssets.skippableEndCard,
                    onClick = {}
                ),
                rating = null,
                cta = TemplateData.CallToAction("CTA", {}),
                onMediaClick = null,
                onAdChoicesClick = null,
            )
        )
    }
}

/**
 * The content lambda of TemplateContent runs with a column receiver, and that receiver is what
 * makes weight available to the image below.
 */
@Composable
internal fun MainImageTemplateContent(
    modifier: Modifier = Modifier,
    data: MainImageTemplate
) {
    // The image is the content slot of TemplateContent, so it sits between the icon and title row
    // and the call-to-action buttons.
    TemplateContent(modifier, data) {
        // With 11dp above and below, the image gets the leftover column height minus 22dp, and its
        // width is inset 19dp on each side.
        with(data.mainImage) {
            // weight(1f) gives the image the column height the other rows leave free. Crop fills
            // that area and cuts off the overflow. The itemSpacing side padding lines its edges up
            // with the header row.
            AsyncImage(
                model = uri,
                contentDescription = "main image",
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        PaddingValues(
                            start = itemSpacing,
                            top = 11.dp,
                            end = itemSpacing,
                            bottom = 11.dp
                        )
                    )
                    .fillMaxWidth()
                    .clickableIfNotNull(onClick),
                contentScale = ContentScale.Crop
            )
        }
    }
}
