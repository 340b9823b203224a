/*
 * Callback contract that receives one FileOperationStatusVo per reported operation status.
 */
package unnamed;

import tr.com.sysabex.data.ui.FileOperationStatusVo;

public interface OperationStatusListener extends BaseListener {

    void onOperationStatus(FileOperationStatusVo fileOperationStatusVo);
}
