/*
 * Builds a fixed-size Compose preview of the native container template. It assembles one
 * TemplateData from constant title, body, icon, rating and call-to-action values, each with an
 * empty click handler. It then renders that data through NativeContainer at 320 by 100 dp.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Preview content for the native container template.
internal object NativeContainerPreviewHolder {
    /**
     * The composable lambda is held in a property rather than declared as a named composable
     * function, so the naming lint rule is suppressed. Every callback in the data does nothing
     * when invoked.
     */
    @Suppress("ComposableNaming")
    val preview: @Composable () -> Unit = {
        val icon =
            TemplateData.Icon(
                "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTJGMIttEjf8B1rP9xaWUviUNJBuGjpTCc-7GpRW5Ue&s",
                {},
            )
        val title = TemplateData.Text("Bubble Pop! Puzzle Game Legend", {})
        val description = TemplateData.Text("Example Games", {})
        val rating = TemplateData.Rating(4.0f, 5, {})
        val callToAction = TemplateData.CallToAction("Download Now", {})

        NativeContainer(
            modifier = Modifier.size(320.dp, 100.dp),
            data =
                TemplateData(
                    title = title,
                    body = description,
                    icon = icon,
                    rating = rating,
                    cta = callToAction,
                    onAdChoicesClick = {},
                    onMediaClick = {},
                ),
        )
    }
}
