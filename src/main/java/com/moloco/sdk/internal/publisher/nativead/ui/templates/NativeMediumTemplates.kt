package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object NativeMediumTemplates {

    /**
     * Example container content for the medium template
     */
    val mediumContainerContent: @Composable (ColumnScope.() -> Unit) = @Composable {
        // The with block brings renderMediumContainer into scope; unlike containerContent, this
        // lambda takes no argument.
        with(NativeMediumContainerContent) { renderMediumContainer() }
    }

    /**
     * Example of whole native ad view for Medium use-case
     */
    val mediumPreviewContent: @Composable () -> Unit = @Composable {
        // Renders the medium sample at a fixed MREC size.
        NativeMediumPreview.renderMediumPreview()
    }
}
