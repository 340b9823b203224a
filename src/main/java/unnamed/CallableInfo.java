/*
 * Reflective view of a callable: it can be invoked by position through call or by a parameter map
 * through callBy, and it exposes its signature, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CallableInfo extends Annotated {
    Object call(Object... objArr);

    Object callBy(Map map);

    String getName();

    List getParameters();

    LoadableMarker getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
