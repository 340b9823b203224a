/*
 * Binds the settings screen to a SettingInfoVo through the shared settings binding base. The
 * constructor maps twenty slots, wraps each row view in its own IncludeItemSettingInfoBinding and
 * binds the usage include with DataBindingUtil; setSettingInfo stores the vo and invalidates.
 * executeBindings passes the vo to the usage binding and flushes it, then writes the trimmed full
 * name and shows or hides the two admin rows. Nothing is observed, so changes inside the vo appear
 * only after setSettingInfo or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.SettingInfoVo;

/**
 * fragment_settings_info on the settings screen's binding base: the user's name, the storage usage
 * (the include_usage_info binding, with the manage storage button) and the settings rows. The admin
 * rows show only when the settings info allows them. The layout has a back row in place of a toolbar,
 * so the base's switch row stays null.
 */
public class FragmentSettingsInfoBinding extends SettingInfoBinding {
    /**
     * Order matters: index i goes to slot i + 5, so row_back lands in slot 5 and row_11 in slot
     * 16.
     */
    private static final int[] ROW_IDS = {R.id.row_back, R.id.row_1, R.id.row_2, R.id.row_3, R.id.row_4, R.id.row_5,
            R.id.row_6, R.id.row_7, R.id.row_8, R.id.row_9, R.id.row_10, R.id.row_11};
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // slots 1 to 4 are taken by the usage include's own tagged views (binding_1 to binding_4)
        for (int i = 0; i < ROW_IDS.length; i++) {
            viewsWithIds.put(ROW_IDS[i], i + 5);
        }
        viewsWithIds.put(R.id.ll_settings_container, 17);
        viewsWithIds.put(R.id.tv_settings_title, 18);
        viewsWithIds.put(R.id.ll_settings_usage, 19);
    }

    public final IncludeItemSettingInfoBinding backRow;
    /**
     * A single flag, because every pass reapplies all the bound values.
     */
    private boolean dirty = true;

    public FragmentSettingsInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots reach up to 19, where the usage include's root sits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewsWithIds));
    }

    private FragmentSettingsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 to 15 fill the base's first ten rows, null fills the switch row and slot 16
        // fills the row after it. DataBindingUtil.bind needs slot 19 to be the root of a data
        // binding layout.
        super(bindingComponent, root, 0, row(bindingComponent, bindings[6]), row(bindingComponent, bindings[7]),
                row(bindingComponent, bindings[8]), row(bindingComponent, bindings[9]), row(bindingComponent, bindings[10]),
                row(bindingComponent, bindings[11]), row(bindingComponent, bindings[12]), row(bindingComponent, bindings[13]),
                row(bindingComponent, bindings[14]), row(bindingComponent, bindings[15]), null,
                row(bindingComponent, bindings[16]), (UsageItemBinding) DataBindingUtil.bind((View) bindings[19], bindingComponent),
                (LinearLayout) bindings[17], (TextView) bindings[18]);
        // Slot 5, the back row, is kept in this class because the base has no field for it.
        backRow = row(bindingComponent, bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    private static IncludeItemSettingInfoBinding row(DataBindingComponent bindingComponent, Object view) {
        // Creates a new row binding over the mapped view.
        return new IncludeItemSettingInfoBinding(bindingComponent, (View) view);
    }

    @Override
    public void setSettingInfo(SettingInfoVo settingInfo) {
        this.mSettingInfo = settingInfo;
        // Stores the vo without observing it; invalidateAll schedules the pass that applies it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        SettingInfoVo info = mSettingInfo;
        // The usage binding is updated and flushed before the null check, so it follows the vo
        // even when the vo is null.
        toggleRow.setUsageVo(info);
        executeBindingsOn(toggleRow);
        // With a null vo, the title and the admin rows keep their previous state.
        if (info == null) {
            return;
        }
        String name = info.getName() == null ? "" : info.getName();
        String surname = info.getSurname() == null ? "" : info.getSurname();
        // Missing parts become empty and trim drops the spare space: "Ada" with a null surname
        // gives "Ada", and two nulls give "".
        titleView.setText((name + " " + surname).trim());
        // GONE takes the sixth row out of the layout when the vo disallows admin actions.
        sixthRow.itemLayout.setVisibility(info.isAdminActionsVisible() ? View.VISIBLE : View.GONE);
        // The ninth row follows the admin-settings flag in the same way.
        ninthRow.itemLayout.setVisibility(info.isAdminSettingsVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flag counts; pending work in the row bindings or the usage
            // binding is not reported.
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
        // No field is observed, so there is never a change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
