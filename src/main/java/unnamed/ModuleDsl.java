package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ModuleDsl {
    // bit 0 of the mask selects the default value for createdAtStart
    public static DiModule buildModule$default(boolean createdAtStart, Function1 moduleDeclaration, int mask, Object handler) {
        if ((mask & 1) != 0) {
            createdAtStart = false;
        }
        return buildModule(createdAtStart, moduleDeclaration);
    }

    /**
     * Creates the module, runs the declaration on it, then returns it. Callers using the defaults
     * get createdAtStart as false.
     */
    public static final DiModule buildModule(boolean createdAtStart, Function1 moduleDeclaration) {
        KotlinChecks.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        DiModule diModule = new DiModule(createdAtStart);
        moduleDeclaration.invoke(diModule);
        return diModule;
    }
}
