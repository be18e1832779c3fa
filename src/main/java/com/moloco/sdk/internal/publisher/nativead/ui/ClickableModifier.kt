package com.moloco.sdk.internal.publisher.nativead.ui

import g9.o_2
import n0.j_2

/**
 * With a null action the modifier is returned unchanged, so the element gets no click handling.
 */
internal fun j_2.clickableIfNotNull(onClick: (() -> Unit)?): j_2 =
    if (onClick != null) o_2.E(this, onClick = onClick) else this
