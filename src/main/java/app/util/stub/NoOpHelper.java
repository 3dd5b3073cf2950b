package app.util.stub;

/**
 * Has only static members and is abstract, so it cannot be instantiated directly.
 */
public abstract class NoOpHelper {

    /**
     * A no-op operation.
     */
    public static void doNothing() {
    }

}
