/*
 * Kotlin declaration container that also exposes its target Java class.
 */
package unnamed;

import kotlin.reflect.KDeclarationContainer;

public interface ClassProvider extends KDeclarationContainer {


    Class getTargetClass();

}
