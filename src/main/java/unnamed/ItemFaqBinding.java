/*
 * Binds one FAQ entry to a single text view. Setting the item, the listener or the selection calls
 * markDirty, which sets the flag and requests a rebind. executeBindings builds a small HTML string
 * and renders it with HtmlCompat. A tap on the question is routed to the listener with the item.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.FaqItemVo;

/** item_faq: the question, followed by its answer (with links) while the item is selected. */
public class ItemFaqBinding extends FaqItemBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_question, 1);
    }

    /**
     * Starts at -1, so hasPendingBindings is true before the first bind; any nonzero value counts
     * as pending.
     */
    private long dirtyFlags = -1L;

    public ItemFaqBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ItemFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFaqItem(FaqItemVo faqItemVo) {
        this.faqItem = faqItemVo;
        markDirty();
    }

    @Override
    public void setListener(FaqItemListener faqItemListener) {
        this.listener = faqItemListener;
        markDirty();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        markDirty();
    }

    /**
     * Every setter and invalidateAll go through this one method, so all changes lead to the same
     * full rebind.
     */
    private void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        final FaqItemVo item = faqItem;
        final FaqItemListener itemListener = listener;
        if (item == null) {
            // A null item blanks the question and returns before the click handler is touched.
            questionView.setText(null);
            return;
        }
        String html = "<b>" + item.getQuestion() + "</b>";
        if (selected) {
            // For question Q and answer A, a selected item gives "<b>Q</b><br/><br/>A", and an
            // unselected one gives only "<b>Q</b>".
            html += "<br/><br/>" + item.getAnswer();
        }
        // Legacy mode renders the b and br tags as bold text and line breaks.
        questionView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        questionView.setOnClickListener(itemListener == null ? null : v -> itemListener.onFaqItemClicked(item));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        markDirty();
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
