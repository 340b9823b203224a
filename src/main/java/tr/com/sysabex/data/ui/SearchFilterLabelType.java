/*
 * Holds the labels behind the label filter and turns the selected ones into what the filter row
 * shows: their colours for the label strip and a summary text. Both derivations decide selection
 * per label with LabelStatusMapper.isSelected on its selection state. The object is Parcelable: it
 * writes the label count followed by each label, and the nested Creator reads them back in that
 * order. Equality and hash code depend only on the labels list.
 */
package tr.com.sysabex.data.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sysabex.lifebox.business.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionsKt;
import unnamed.Intrinsics;
import unnamed.LabelStatusMapper;

@StabilityInferred(parameters = 0)
public final class SearchFilterLabelType implements SearchFilterItem, Parcelable {
    public static final int $stable = 8;

    public static final Parcelable.Creator<SearchFilterLabelType> CREATOR = new SearchFilterLabelType.Creator();

    /**
     * Not final, but no method here replaces it after construction.
     */
    private List<LabelItemVo> labels;

    public SearchFilterLabelType(List labels) {
        super();
        Intrinsics.checkNotNullParameter(labels, "labels");
        this.labels = labels;
    }

    public final SearchFilterLabelType copy(List labels) {
        Intrinsics.checkNotNullParameter(labels, "labels");
        return new SearchFilterLabelType(labels);
    }

    /**
     * Filters the labels to the selected ones, keeping their order, then maps each to its colour.
     * A selected label with a null colour fails the not-null check instead of adding a null to the
     * result.
     */
    public final List<Integer> getSelectedColors() {
        Iterable<LabelItemVo> allLabels;
        List selected;
        Iterable selectedLabels;
        Iterator selectedIterator;
        List labels = this.labels;
        allLabels = (Iterable) labels;
        Collection selectedDestination = new ArrayList();
        Iterator it = allLabels.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            LabelItemVo label = (LabelItemVo) element;
            if (LabelStatusMapper.isSelected(label.getSelectionState())) {
                ((Collection) selectedDestination).add(element);
            }
        }
        selected = (List) selectedDestination;
        selectedLabels = (Iterable) selected;
        // The value returned by CollectionsKt.mapList(selected, 10) only sets the initial capacity
        // of the colour list.
        Collection colors = new ArrayList(CollectionsKt.mapList(selected, 10));
        selectedIterator = selectedLabels.iterator();
        while (selectedIterator.hasNext()) {
            Object item = selectedIterator.next();
            Integer color = ((LabelItemVo) item).getColor();
            Intrinsics.checkNotNull(color);
            colors.add(color.intValue());
        }

        return (List) colors;
    }

    public final List<LabelItemVo> getLabels() {
        return this.labels;
    }

    /**
     * Builds the filter text from the selected labels. None gives the empty string, one gives that
     * label's name, and more give the plural string resource formatted with the count, so three
     * selected labels produce getString(res, 3).
     */
    public final String getSummary(Context context) {
        Iterable<LabelItemVo> allLabels;
        List selected;
        String summary;
        Intrinsics.checkNotNullParameter(context, "context");
        List labels = this.labels;
        allLabels = (Iterable) labels;
        Collection selectedDestination = new ArrayList();
        Iterator it = allLabels.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            LabelItemVo label = (LabelItemVo) element;
            if (LabelStatusMapper.isSelected(label.getSelectionState())) {
                ((Collection) selectedDestination).add(element);
            }
        }
        selected = (List) selectedDestination;
        if (selected.isEmpty()) {
            summary = "";
        } else if (selected.size() == 1) {
            summary = ((LabelItemVo) CollectionsKt.first(selected)).getName();
            // A single selected label without a name fails here rather than returning null.
            Intrinsics.checkNotNull(summary);
        } else {
            summary = context.getString(this.getStringRes(), selected.size());
            Intrinsics.checkNotNullExpressionValue(summary, "getString(...)");
        }
        return summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchFilterLabelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labels, ((SearchFilterLabelType) other).labels)) {
            return false;
        }
        return true;
    }

    @Override
    public int getStringRes() {
        return R.string.business_app_filter_label_drop_down_text_for_multiple_items;
    }

    @Override
    public int hashCode() {
        return this.labels.hashCode();
    }

    @Override
    public String toString() {
        return "SearchFilterLabelType(labels=" + this.labels + ")";
    }

    /**
     * The count must come first because createFromParcel reads it to know how many labels follow.
     * Each label then writes itself with the same flags.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<LabelItemVo> list = this.labels;
        out.writeInt(list.size());
        for (LabelItemVo label : list) {
            label.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<SearchFilterLabelType> {

        @Override
        public final SearchFilterLabelType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int count = parcel.readInt();
            List list = new ArrayList(count);
            // Runs exactly count times, so a count of zero yields an empty list and a filter with
            // no labels.
            for (int i = 0; i != count; i++) {
                list.add(LabelItemVo.CREATOR.createFromParcel(parcel));
            }
            return new SearchFilterLabelType((List) list);
        }

        @Override
        public final SearchFilterLabelType[] newArray(int size) {
            return new SearchFilterLabelType[size];
        }
    }
}
