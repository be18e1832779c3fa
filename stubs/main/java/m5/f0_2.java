// Stand-in for the billing library's ready-made results.
package m5;

public final class f0_2 {
    public static final k_2 c = of(3, "Billing service unavailable on device.");
    public static final k_2 d = of(5, "Client is already in the process of connecting to billing service.");
    public static final k_2 i = of(0, "");
    public static final k_2 j = of(-1, "Service connection is disconnected.");

    public static k_2 of(final int code, final String message) {
        final k_2 result = new k_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
