/*
 * Data binding for a layout with a root FrameLayout and one ProgressBar; it binds no variables or
 * expressions, so its dirty flag only records that a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

public class ProgressBarBinding extends FragmentProgressBinding {
	
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Places the pb_load progress bar in slot 1 of the two-slot bindings array; slot 0 is the
	 * root.
	 */
	private static final SparseIntArray progressIds = new SparseIntArray();
	
	private final FrameLayout rootLayout;
	/**
	 * Starts non-zero so hasPendingBindings reports true until the first executeBindings.
	 */
	private long dirtyFlags = -1L;
	
	static {
		progressIds.put( R.id.pb_load, 1 );
	}
	
	public ProgressBarBinding( final DataBindingComponent bindingComponent, View root ) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 2, includedLayouts, progressIds ) );
	}
	
	@Override
	public void invalidateAll() {
		synchronized ( this ) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized ( this ) {
			if ( dirtyFlags != 0 )
				return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable( int variableId, Object variable ) {
		// Returns true for any id without storing anything.
		return true;
	}
	
	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		// Nothing to apply, so a rebind only clears the flag.
		synchronized ( this ) {
			dirtyFlags = 0;
		}
	}
	
	private ProgressBarBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// 0 observed local fields, matching onFieldChange, which always returns false.
		super( bindingComponent, root, 0
			, ( ProgressBar ) bindings[1] );
		this.rootLayout = ( FrameLayout ) bindings[0];
		this.rootLayout.setTag( null );
		setRootTag( root );
		invalidateAll();
	}
}
