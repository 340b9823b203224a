/*
 * MatrixCursor that keeps its own extras Bundle, so getExtras returns whatever setExtras last
 * stored, starting from an empty new Bundle.
 */
package unnamed;

import android.database.MatrixCursor;
import android.os.Bundle;

/**
 * A subclass of [MatrixCursor] that supports [Bundle] extras.
 */
public final class ExtrasMatrixCursor extends MatrixCursor {
    private Bundle extras = new Bundle();

    public ExtrasMatrixCursor(String[] projection) {
        super(projection);
        Intrinsics.checkNotNullParameter(projection, "projection");
    }

    @Override
    public Bundle getExtras() {
        return this.extras;
    }

    @Override
    public void setExtras(Bundle bundle) {
        Object value = bundle;
        // null is replaced with the shared, read-only Bundle.EMPTY, so getExtras never returns
        // null.
        if (bundle == null) {
            value = Bundle.EMPTY;
            Intrinsics.checkNotNullExpressionValue(value, "EMPTY");
        }
        extras = (Bundle) value;
    }
}
