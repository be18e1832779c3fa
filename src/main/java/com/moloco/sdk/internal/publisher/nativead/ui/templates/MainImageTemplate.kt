/*
 * Native ad template that adds a main image to the title, body, icon, rating, call to action and
 * click handlers held by TemplateData.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

/**
 * Body, rating and both click callbacks may be null and are passed unchanged to TemplateData.
 */
internal class MainImageTemplate(
    val mainImage: TemplateData.Icon,
    title: TemplateData.Text,
    body: TemplateData.Text?,
    icon: TemplateData.Icon,
    rating: TemplateData.Rating?,
    cta: TemplateData.CallToAction,
    onMediaClick: (() -> Unit)?,
    onAdChoicesClick: (() -> Unit)?,
) : TemplateData(
    title,
    body,
    icon,
    rating,
    cta,
    onMediaClick,
    onAdChoicesClick,
)
