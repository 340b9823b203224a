/*
 * Options with an enabled flag that defaults to true and an expanded flag that defaults to false.
 */
package unnamed;

public class OptionsHolder extends OptionsHost.BaseOptions {
    public boolean isEnabled = true;
    public boolean isExpanded;

    public static OptionsFactory createDefaultOptions() {
        return OptionsFactory.create();
    }
}
