/*
 * Header row of the upload list, told apart from file rows only by its type value 1.
 */
package tr.com.sysabex.data.ui.upload;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class OverwriteAllHeaderItemVo extends BaseLoadItemVo {
    public static final int $stable = 0;
    
    public OverwriteAllHeaderItemVo() {
        super(1);
    }
}
