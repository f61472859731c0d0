/*
 * Holds a process-wide KeyResolver and an enabled flag, both static; the flag starts as true.
 */
package app.resolver;

public class ResolverHolder {
    private static KeyResolver resolver;

    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static KeyResolver getResolver() {
        return resolver;
    }
}
