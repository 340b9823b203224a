/*
 * Overrides F51.a() so that each call returns a new DefaultScreen.
 */
package unnamed;

public class ScreenFactory extends F51 {
    @Override
    public ff0 a() {
        return new DefaultScreen();
    }
}
