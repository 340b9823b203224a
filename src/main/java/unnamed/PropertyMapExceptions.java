/*
 * Creates a new InspectionCompanion.UninitializedPropertyMapException without throwing it; the
 * caller throws it.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

public abstract class PropertyMapExceptions {
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
