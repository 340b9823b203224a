/*
 * Callback that receives a result together with the KeyedReference it belongs to.
 */
package unnamed;

public interface ResultHandler {
   void handle(KeyedReference key, Object result);
}
