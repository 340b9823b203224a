/*
 * Data-binding base for a settings-information screen. It holds a title view, a container layout,
 * eleven included setting rows, a switch row and a toggle row, all final and set once by the
 * constructor. It also keeps the SettingInfoVo field that setSettingInfo is declared to handle.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SettingInfoVo;

public abstract class SettingInfoBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final IncludeItemSettingInfoBinding eighthRow;
    public final IncludeItemSettingInfoBinding eleventhRow;
    public final IncludeItemSettingInfoBinding fifthRow;
    public final IncludeItemSettingInfoBinding firstRow;
    public final IncludeItemSettingInfoBinding fourthRow;
    public final IncludeItemSettingInfoBinding ninthRow;
    protected SettingInfoVo mSettingInfo;
    public final IncludeItemSettingInfoBinding seventhRow;
    public final IncludeItemSettingInfoBinding sixthRow;
    public final IncludeItemSettingInfoBinding secondRow;
    /**
     * switchRow and toggleRow use different binding types from the eleven numbered rows.
     */
    public final ToolbarBinding5 switchRow;
    public final IncludeItemSettingInfoBinding tenthRow;
    public final TextView titleView;
    public final IncludeItemSettingInfoBinding thirdRow;
    public final UsageItemBinding toggleRow;

    public abstract void setSettingInfo(SettingInfoVo settingInfoVo);

    /**
     * Parameters are positional. rowView through rowView10 become firstRow through tenthRow, the
     * ToolbarBinding5 that follows becomes switchRow, and rowView11 after it becomes eleventhRow.
     * usageItemBinding, container and titleView come last, so a subclass must pass all of them in
     * exactly this order.
     */
    protected SettingInfoBinding(Object bindingComponent, View root, int localFieldCount, IncludeItemSettingInfoBinding rowView, IncludeItemSettingInfoBinding rowView2, IncludeItemSettingInfoBinding rowView3, IncludeItemSettingInfoBinding rowView4, IncludeItemSettingInfoBinding rowView5, IncludeItemSettingInfoBinding rowView6, IncludeItemSettingInfoBinding rowView7, IncludeItemSettingInfoBinding rowView8, IncludeItemSettingInfoBinding rowView9, IncludeItemSettingInfoBinding rowView10, ToolbarBinding5 toolbarBinding5, IncludeItemSettingInfoBinding rowView11, UsageItemBinding usageItemBinding, LinearLayout container, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.firstRow = rowView;
        this.secondRow = rowView2;
        this.thirdRow = rowView3;
        this.fourthRow = rowView4;
        this.fifthRow = rowView5;
        this.sixthRow = rowView6;
        this.seventhRow = rowView7;
        this.eighthRow = rowView8;
        this.ninthRow = rowView9;
        this.tenthRow = rowView10;
        this.switchRow = toolbarBinding5;
        this.eleventhRow = rowView11;
        this.toggleRow = usageItemBinding;
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * Returns the mSettingInfo field as it stands, which is null until a subclass assigns it.
     */
    public SettingInfoVo getSettingInfo() {
        return this.mSettingInfo;
    }
}
