package hk.syvano.wesharemobile.app;

/**
 * In-memory state of the app.
 */
public class AppState {

    /**
     * Mutable global flag with no synchronization; it defaults to false.
     */
    public static boolean isDebugging = false;
}
