package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ModuleDsl {
    // bit 0 of the mask selects the default value for z
    public static DiModule buildModule$default(boolean z, Function1 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        return buildModule(z, function1);
    }

    /**
     * Creates the module, runs the declaration on it, then returns it. Callers using the defaults
     * get z as false.
     */
    public static final DiModule buildModule(boolean z, Function1 moduleDeclaration) {
        KotlinChecks.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        DiModule diModule = new DiModule(z);
        moduleDeclaration.invoke(diModule);
        return diModule;
    }
}
