/*
 * Generated data-binding base holding a SharingPresenter view model, an index and a SharingInfoVo;
 * subclasses implement the setters that bind them to the view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SharingInfoVo;

public abstract class SharingInfoBinding2 extends ViewDataBinding {
	protected SharingPresenter viewModel;
	protected int index;
	protected SharingInfoVo sharingInfo;

	protected SharingInfoBinding2(Object o, View root, int localFieldCount) {
		super(o, root, localFieldCount);
	}

	public abstract void setViewModel(SharingPresenter p2);

	public abstract void setIndex(int p1);

	public abstract void setSharingInfoVo(SharingInfoVo p1);
}
