/*
 * Stateless singleton; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

public final class EmptyMarker {

    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }

}
