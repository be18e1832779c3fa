package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.runtime.Composable

/**
 * Native Ad Templates using Compose UI
 */
internal object NativeMrecTemplates {

    /**
     * Example of whole native ad view
     */
    val mrecContent: @Composable () -> Unit = @Composable {
        // Renders a fixed 300 by 250 dp MREC sample with placeholder data.
        NativeMrecContent.renderMrec()
    }
}
