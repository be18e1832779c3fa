// Stand-in for the billing library's log records: a line for the client's log.
package m5;

public final class d0_2 {
    /** A success record for the given call type. */
    public static String b(final int type) {
        return "type " + type + ": ok";
    }

    /** A failure record: the reason code, the call type and the result reported. */
    public static String a(final int code, final int type, final k_2 result) {
        return "type " + type + ": reason " + code + ", response " + result.a + " " + result.b;
    }
}
