// Stand-in for a helper of the consent SDK (the SDK is not served): reads a flag kept as text.
package a.a.a.a.a.c;

public final class u {
    private u() {}

    /** True only for the text "true" (any case); null or anything else is false. */
    public static boolean s(String value) {
        return Boolean.parseBoolean(value);
    }
}
