/*
 * Callback type whose one method receives a HandledResult.
 */
package unnamed;

public interface ResultHandler {
    public void handle(HandledResult result);
}
