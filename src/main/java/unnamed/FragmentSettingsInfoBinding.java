package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.SettingInfoVo;

/**
 * fragment_settings_info: the user's name, the storage usage with the manage storage button, and
 * the settings rows. The admin rows show only when the settings info allows them.
 */
public class FragmentSettingsInfoBinding extends ViewDataBinding {
    private static final int[] ROW_IDS = {R.id.row_back, R.id.row_1, R.id.row_2, R.id.row_3, R.id.row_4, R.id.row_5,
            R.id.row_6, R.id.row_7, R.id.row_8, R.id.row_9, R.id.row_10, R.id.row_11};
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        for (int i = 0; i < ROW_IDS.length; i++) {
            viewsWithIds.put(ROW_IDS[i], i + 1);
        }
        viewsWithIds.put(R.id.ll_settings_container, 13);
        viewsWithIds.put(R.id.tv_settings_title, 14);
        viewsWithIds.put(R.id.tv_settings_usage, 15);
        viewsWithIds.put(R.id.tv_manage_storage, 16);
    }

    /** One settings row; the whole row takes the click. */
    public static final class Row {
        public final View itemLayout;

        Row(View itemLayout) {
            this.itemLayout = itemLayout;
        }
    }

    /** The storage usage line and its manage storage button. */
    public static final class UsageRow {
        public final TextView usageText;
        public final TextView manageStorageButton;

        UsageRow(TextView usageText, TextView manageStorageButton) {
            this.usageText = usageText;
            this.manageStorageButton = manageStorageButton;
        }
    }

    public final Row backRow;
    public final Row firstRow;
    public final Row secondRow;
    public final Row thirdRow;
    public final Row fourthRow;
    public final Row fifthRow;
    public final Row sixthRow;
    public final Row seventhRow;
    public final Row eighthRow;
    public final Row ninthRow;
    public final Row tenthRow;
    public final Row eleventhRow;
    public final LinearLayout container;
    public final TextView titleView;
    public final UsageRow toggleRow;
    private SettingInfoVo settingInfo;
    private boolean dirty = true;

    public FragmentSettingsInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewsWithIds));
    }

    private FragmentSettingsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backRow = new Row((View) bindings[1]);
        firstRow = new Row((View) bindings[2]);
        secondRow = new Row((View) bindings[3]);
        thirdRow = new Row((View) bindings[4]);
        fourthRow = new Row((View) bindings[5]);
        fifthRow = new Row((View) bindings[6]);
        sixthRow = new Row((View) bindings[7]);
        seventhRow = new Row((View) bindings[8]);
        eighthRow = new Row((View) bindings[9]);
        ninthRow = new Row((View) bindings[10]);
        tenthRow = new Row((View) bindings[11]);
        eleventhRow = new Row((View) bindings[12]);
        container = (LinearLayout) bindings[13];
        titleView = (TextView) bindings[14];
        toggleRow = new UsageRow((TextView) bindings[15], (TextView) bindings[16]);
        setRootTag(root);
        invalidateAll();
    }

    public SettingInfoVo getSettingInfo() {
        return settingInfo;
    }

    public void setSettingInfo(SettingInfoVo settingInfo) {
        this.settingInfo = settingInfo;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        SettingInfoVo info = settingInfo;
        if (info == null) {
            return;
        }
        String name = info.getName() == null ? "" : info.getName();
        String surname = info.getSurname() == null ? "" : info.getSurname();
        titleView.setText((name + " " + surname).trim());
        toggleRow.usageText.setText(info.getUsedAndTotalStorage(getRoot().getContext(), info.getUnlimitedStorage(),
                info.getUsedBytes(), info.getTotalBytes()));
        toggleRow.manageStorageButton.setVisibility(info.isManageStorageButtonVisible() ? View.VISIBLE : View.GONE);
        sixthRow.itemLayout.setVisibility(info.isAdminActionsVisible() ? View.VISIBLE : View.GONE);
        ninthRow.itemLayout.setVisibility(info.isAdminSettingsVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
