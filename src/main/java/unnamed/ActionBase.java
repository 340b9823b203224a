/*
 * Abstract base that is both an Action and an ActionCallback, declaring nothing of its own.
 */
package unnamed;

public abstract class ActionBase extends Action implements ActionCallback {
}
