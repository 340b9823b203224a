/*
 * Data binding for a rename dialog layout that records which inputs changed in a bit mask and
 * applies only those to the views. Bits are 1 for the item, 2 for the name, 4 for loading, 8 for
 * the error code, 16 for the view model and 32 for a full rebind. setViewModel, invalidateAll and
 * onFieldChange set bits and request a rebind, and executeBindings consumes the mask. A click on
 * the button calls the view model's rename, and text edits flow back into its name LiveData.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.BaseFileItemVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

public class FileDetailBinding extends DialogRenameBinding implements ClickHandler.ClickCallback {
	
	/**
	 * No included layouts, so mapBindings resolves only the views inside this layout.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Puts views that have no binding expressions into fixed slots of the bindings array: the
	 * close icon at 6 and the title text at 7.
	 */
	private static final SparseIntArray viewIds = new SparseIntArray();
	
	private final ConstraintLayout rootLayout;
	private final View.OnClickListener closeClickListener;
	
	/**
	 * Starts with every bit set, so the first executeBindings computes and applies everything; the
	 * constructor's invalidateAll then replaces this with 32, which every group mask below also
	 * contains.
	 */
	private long dirtyFlags = -1L;
	
	static {
		viewIds.put( R.id.iv_close, 6 );
		viewIds.put( R.id.tv_title, 7 );
	}
	
	/**
	 * Reserves eight slots, indices 0 to 7, which the casts in the private constructor read.
	 */
	public FileDetailBinding( final DataBindingComponent bindingComponent, View root ) {
		this( bindingComponent, root, mapBindings( bindingComponent, root, 8, includedLayouts, viewIds ) );
	}
	
	@Override
	public boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		if ( 188 == variableId ) {
			setViewModel( ( RenameViewModel ) variable );
		} else
			variableSet = false;
		return variableSet;
	}
	
	@Override
	public void setViewModel( RenameViewModel viewModel ) {
		this.mViewModel = viewModel;
		// The lock guards dirtyFlags between setters and executeBindings; bit 16 makes every group
		// recompute, because each group mask includes it.
		synchronized ( this ) {
			dirtyFlags |= 16;
		}
		notifyPropertyChanged( 188 );
		super.requestRebind();
	}
	
	@Override
	public void invalidateAll() {
		synchronized ( this ) {
			// Assigns instead of OR-ing, because bit 32 already covers every group and makes the
			// earlier bits redundant.
			dirtyFlags = 32;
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
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		switch ( localFieldId ) {
			case 0 :
				return updateFileItemDirty( ( BaseFileItemVo ) object, fieldId );
			case 1 :
				return updateContentDirty( ( MutableLiveData< String > ) object, fieldId );
			case 2 :
				return updateLoadingDirty( ( MutableLiveData< Boolean > ) object, fieldId );
			case 3 :
				return updateTitleDirty( ( MutableLiveData< Integer > ) object, fieldId );
		}
		return false;
	}
	
	private boolean updateTitleDirty( MutableLiveData< Integer > object, int fieldId ) {
		// Only fieldId 0, a change of the whole observed value, sets the bit and returns true; any
		// other id returns false, and the three methods below follow the same rule.
		if ( fieldId == 0 ) {
			synchronized ( this ) {
				dirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}
	
	private boolean updateLoadingDirty( MutableLiveData< Boolean > object, int fieldId ) {
		if ( fieldId == 0 ) {
			synchronized ( this ) {
				dirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}
	
	private boolean updateContentDirty( MutableLiveData< String > object, int fieldId ) {
		if ( fieldId == 0 ) {
			synchronized ( this ) {
				dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}
	
	private boolean updateFileItemDirty( BaseFileItemVo object, int fieldId ) {
		if ( fieldId == 0 ) {
			synchronized ( this ) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final void _internalCallbackOnClick( int sourceId, View v ) {
		final RenameViewModel viewModel = mViewModel;
		if ( viewModel != null ) {
			viewModel.rename();
		}
	}
	
	@Override
	protected void executeBindings() {
		// Takes the flags and clears them under the lock, so changes that arrive while binding set
		// fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized ( this ) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final RenameViewModel viewModel = mViewModel;
		Drawable fileIcon = null;
		String errorMessage = null;
		Drawable dialogBackground = null;
		int fileIconColor = 0;
		BaseFileItemVo fileItem = null;
		String name = null;
		boolean loading = false;
		// 63 is every bit. Each group mask is its own bit plus 16 and 32, e.g. 49 is 1, 16 and 32,
		// so a new view model or a full rebind recomputes every group.
		if ( ( dirtyFlags & 63 ) != 0 ) {
			if ( ( dirtyFlags & 49 ) != 0 ) {
				fileItem = viewModel != null ? viewModel.getItemVo() : null;
				// Re-registering slot 0 moves the observation to the current item, so later
				// changes of the item reach onFieldChange.
				updateRegistration( 0, fileItem );
				final String contentType = fileItem != null ? fileItem.getContentType() : null;
				if ( viewModel != null ) {
					fileIcon = viewModel.getFileIcon( contentType );
					fileIconColor = viewModel.getFileIconColor( contentType );
				}
			}
			if ( ( dirtyFlags & 50 ) != 0 ) {
				final LiveData< String > nameData = viewModel != null ? viewModel.getName() : null;
				// Observing this LiveData is what later produces onFieldChange for slot 1; with no
				// view model the name stays null.
				updateLiveDataRegistration( 1, nameData );
				name = null;
				if ( nameData != null ) {
					name = nameData.getValue();
				}
			}
			if ( ( dirtyFlags & 52 ) != 0 ) {
				final LiveData< Boolean > loadingData = viewModel != null ? viewModel.getLoading5() : null;
				updateLiveDataRegistration( 2, loadingData );
				// safeUnbox turns a null loading value into false, so a background is still
				// chosen.
				loading = ViewDataBinding.safeUnbox( ( loadingData != null ) ? loadingData.getValue() : null );
				if ( viewModel != null ) {
					dialogBackground = viewModel.getDialogBackground( loading );
				}
			}
			if ( ( dirtyFlags & 56 ) != 0 ) {
				final LiveData< Integer > errorCodeData = viewModel != null ? viewModel.getErrorCode() : null;
				updateLiveDataRegistration( 3, errorCodeData );
				// A null error code unboxes to 0, and 0 is still passed to getErrorMessage.
				final int safeUnbox = ViewDataBinding.safeUnbox( ( errorCodeData != null ) ? errorCodeData.getValue() : null );
				if ( viewModel != null ) {
					errorMessage = viewModel.getErrorMessage( safeUnbox );
				}
			}
		}
		if ( ( dirtyFlags & 50 ) != 0 ) {
			TextViewBindingAdapter.setText( this.nameInput, name );
		}
		// Bit 32 is set only by invalidateAll and the initial -1, so the text watcher and click
		// listener are installed on full rebinds, not on every change.
		if ( ( dirtyFlags & 32 ) != 0 ) {
			// The watcher's only callback is the inverse listener, which writes the edited text
			// back to the view model.
			TextViewBindingAdapter.setTextWatcher( this.nameInput, ( TextViewBindingAdapter.BeforeTextChanged ) null, ( TextViewBindingAdapter.OnTextChanged ) null, ( TextViewBindingAdapter.AfterTextChanged ) null, this.titleBindingListner );
			this.renameButton.setOnClickListener( this.closeClickListener );
		}
		if ( ( dirtyFlags & 49 ) != 0 ) {
			ImageViewBindingAdapter.setImageDrawable( this.fileIconView, fileIcon );
			ViewBindings.setImageTint( this.fileIconView, fileIconColor );
		}
		if ( ( dirtyFlags & 52 ) != 0 ) {
			ViewBindingAdapter.setBackground( this.rootLayout, dialogBackground );
		}
		if ( ( dirtyFlags & 56 ) != 0 ) {
			TextViewBindingAdapter.setText( this.errorText, errorMessage );
		}
	}
	
	private FileDetailBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// 4 is the number of observed local fields, matching slots 0 to 3 in onFieldChange.
		super( bindingComponent, root, 4
			, ( KeyboardSaverEditText ) bindings[3]
			, ( ImageView ) bindings[6]
			, ( ImageView ) bindings[2]
			, ( TextView ) bindings[5]
			, ( TextView ) bindings[4]
			, ( TextView ) bindings[7] );
		this.nameInput.setTag( null );
		this.fileIconView.setTag( null );
		this.scrollView = ( NestedScrollView ) bindings[0];
		this.scrollView.setTag( null );
		this.rootLayout = ( ConstraintLayout ) bindings[1];
		this.rootLayout.setTag( null );
		this.renameButton.setTag( null );
		this.errorText.setTag( null );
		setRootTag( root );
		// listeners
		this.closeClickListener = new ClickHandler( this, 1 );
		// Schedules the first full rebind, which installs the watcher and the click listener.
		invalidateAll();
	}
	
	private final NestedScrollView scrollView;
	// Writes the edited text back into the view model's name
	private InverseBindingListener titleBindingListner = new InverseBindingListener() {
		@Override
		public void onChange() {
			// The text is stored only when a view model and its name LiveData exist; the LiveData
			// is cast to MutableLiveData so it can be set.
			String textString = TextViewBindingAdapter.getTextString( nameInput );
			final RenameViewModel viewModel = mViewModel;
			LiveData< String > nameData = null;
			if ( viewModel != null ) {
				nameData = viewModel.getName();
			}
			if ( nameData != null ) {
				( ( MutableLiveData< String > ) nameData ).setValue( textString );
			}
		}
	};
}
