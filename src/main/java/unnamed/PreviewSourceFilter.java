/*
 * A source filter that ignores nothing: shouldIgnore returns false for every context.
 */
package unnamed;

import androidx.compose.ui.tooling.data.SourceContext;

public abstract class PreviewSourceFilter {
    public static boolean shouldIgnore(SourceContext sourceContext) {
        return false;
    }
}
