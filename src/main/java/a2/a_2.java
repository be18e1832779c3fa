package a2;

/**
 * Outlined string helper.
 */
public final class a_2 {
    public static StringBuilder r(final String s, final String s2) {
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(s2);
        return sb;
    }
}
