package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Native Ad Templates using Compose UI
 */
internal object NativeAdTemplates {

    /**
     * Example content for the native container
     */
    val containerContent: @Composable (ColumnScope.(Boolean) -> Unit) = @Composable {
        // The with block brings renderContainer, a ColumnScope extension, into scope; the lambda's
        // Boolean is passed through as it.
        with(NativeContainerContent) { renderContainer(it) }
    }

    /**
     * Example of whole native ad view
     */
    val previewContent: @Composable () -> Unit = @Composable {
        // Renders the whole sample ad with debug on and no-op callbacks.
        NativePreviewContent.renderPreview()
    }
}
