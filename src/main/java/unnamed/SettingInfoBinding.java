package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SettingInfoVo;

/**
 * Binding for a settings info screen with eleven rows, a switch row, a toggle row, a container and
 * a title. Subclasses implement setSettingInfo.
 */
public abstract class SettingInfoBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RowView eighthRow;
    public final RowView eleventhRow;
    public final RowView fifthRow;
    public final RowView firstRow;
    public final RowView fourthRow;
    public final RowView ninthRow;
    protected SettingInfoVo settingInfo;
    public final RowView seventhRow;
    public final RowView sixthRow;
    public final RowView secondRow;
    public final ToolbarBinding5 switchRow;
    public final RowView tenthRow;
    public final TextView titleView;
    public final RowView thirdRow;
    public final UsageItemBinding toggleRow;

    public abstract void setSettingInfo(SettingInfoVo settingInfoVo);

    /**
     * The parameter order differs from the field names. After the tenth row come the switch
     * binding, then the eleventh row, then the toggle binding, the container and the title.
     */
    protected SettingInfoBinding(Object bindingComponent, View root, int localFieldCount, RowView rowView, RowView rowView2, RowView rowView3, RowView rowView4, RowView rowView5, RowView rowView6, RowView rowView7, RowView rowView8, RowView rowView9, RowView rowView10, ToolbarBinding5 toolbarBinding5, RowView rowView11, UsageItemBinding usageItemBinding, LinearLayout container, TextView titleView) {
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

    public SettingInfoVo getSettingInfo() {
        return this.settingInfo;
    }
}
