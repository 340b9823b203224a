/*
 * Data-binding base class for a layout with two texts, two input fields, an included toolbar
 * binding, a list and several containers. It keeps a typed public reference to each of these views
 * and has a view model slot that concrete subclasses fill through setViewModel. The constructor
 * passes the first three arguments unchanged to ViewDataBinding and stores each remaining view in
 * its own field.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.sysabex.ui.view.KeyboardSaverEditText;

public abstract class ShareWithLinkBinding extends ViewDataBinding {
    public final LinearLayout buttonContainer;
    public final LinearLayout contentContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final KeyboardSaverEditText inputEditText;
    public final IncludedToolbarBinding includedLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final KeyboardSaverEditText secondInputEditText;
    public final NestedScrollView scrollView;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Protected so subclasses can read the model they were given; it starts as null.
     */
    protected ShareWithLinkViewModel viewModel;

    /**
     * Argument order differs from field order, so go by position: two texts, the root, two inputs,
     * the toolbar binding, two linear layouts, the list, the coordinator, then the scroll view.
     */
    protected ShareWithLinkBinding(Object obj, View view, int i, TextView textView, TextView textView2, ConstraintLayout constraintLayout, KeyboardSaverEditText keyboardSaverEditText, KeyboardSaverEditText keyboardSaverEditText2, IncludedToolbarBinding includedToolbarBinding, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout, NestedScrollView nestedScrollView) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.rootLayout = constraintLayout;
        this.inputEditText = keyboardSaverEditText;
        this.secondInputEditText = keyboardSaverEditText2;
        this.includedLayout = includedToolbarBinding;
        this.buttonContainer = linearLayout;
        this.contentContainer = linearLayout2;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = nestedScrollView;
    }

    /**
     * Abstract, so each concrete binding decides how the model reaches its views.
     */
    public abstract void setViewModel(ShareWithLinkViewModel shareWithLinkViewModel);
}
