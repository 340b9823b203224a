package unnamed;

/**
 * The item asked for no longer exists on the server (error code 4110).
 */
public final class ItemNotFoundException extends Throwable {
}
