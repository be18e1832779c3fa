// Stand-in for the billing library's immutable list helper.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzai {
    /** An immutable copy of the collection. */
    public static <E> List<E> zzj(final Collection<? extends E> collection) {
        return Collections.unmodifiableList(new ArrayList<E>(collection));
    }
}
