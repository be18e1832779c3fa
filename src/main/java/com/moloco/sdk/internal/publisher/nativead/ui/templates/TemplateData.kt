/*
 * Bundles the text, icon URI, rating and call-to-action for a native ad template, each paired with
 * an optional click handler.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

open class TemplateData(
    val title: Text,
    val body: Text?,
    val icon: Icon,
    val rating: Rating?,
    val cta: CallToAction,

    val onMediaClick: (() -> Unit)?,
    val onAdChoicesClick: (() -> Unit)?
) {
    class Text(
        val text: String,
        val onClick: (() -> Unit)?
    )

    class Icon(
        val uri: String,
        val onClick: (() -> Unit)?
    )

    class Rating(
        val rating: Float,
        val count: Int,
        val onClick: (() -> Unit)?
    )

    /**
     * The call-to-action's click handler is non-null, unlike the other handlers.
     */
    class CallToAction(
        val text: String,
        val onClick: () -> Unit
    )
}
