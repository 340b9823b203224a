/*
 * Builds one module from ViewModelModuleDefinition when the class initializes and returns it from
 * getModule.
 */
package unnamed;

public abstract class ViewModelModules {

    private static final DiModule module = ModuleDsl.buildModule$default(false, ViewModelModuleDefinition.instance, 1, null);

    public static final DiModule getModule() {
        return module;
    }
}
