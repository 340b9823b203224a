/*
 * RecyclerView holder built on a data binding's root view. It stores a selection callback and a
 * selection-mode flag, and applySelectionMode copies that flag onto an item's view object.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.sysabex.data.ui.BaseSelectableItemVo;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {

	private boolean selectionMode;
	private FileActionListener2 selectionCallback;

	public SelectableViewHolder(ViewDataBinding dataBinding) {
		super(dataBinding.getRoot());
		KotlinChecks.checkNotNullParameter(dataBinding, "dataBinding");
	}

	public final FileActionListener2 getSelectionCallback() {
		return selectionCallback;
	}

	public final void setSelectionCallback(FileActionListener2 fileActionListener) {
		this.selectionCallback = fileActionListener;
	}

	public void setSelectionMode(boolean selectionMode) {
		this.selectionMode = selectionMode;
	}


	/**
	 * Call after setSelectionMode so the item gets the current flag, which defaults to false.
	 */
	public void applySelectionMode(BaseSelectableItemVo fileVo) {
		KotlinChecks.checkNotNullParameter(fileVo, "vo");
		fileVo.setSelectionMode(selectionMode);
	}

}
