/*
 * Pages the agreement screens in a ViewPager2-style fragment adapter. The page count comes from
 * the constructor, each page is built by AgreementPagerFragment for its position, and the item ids
 * come from a fixed two-entry list.
 */
package tr.com.sysabex.ui.settings.agreement;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import unnamed.BaseFragmentStateAdapter;
import unnamed.CollectionsKt;

public final class AgreementPagerAdapter extends BaseFragmentStateAdapter {
    // Stable item ids of the two pages
    private final List<Long> fragmentIds = CollectionsKt.listOf(new Long[]{2131361894L, 2131361893L});
    private final int pageCount;

    public AgreementPagerAdapter(FragmentActivity fragmentActivity, int pageCount) {
        super(fragmentActivity);
        this.pageCount = pageCount;
    }

    @Override
    public List<Long> getItemIds() {
        return this.fragmentIds;
    }

    @Override
    public Fragment createFragment(int position) {
        // Only the position is passed on, so each page's content depends on its index alone.
        return AgreementPagerFragment.Companion.createFragment(position);
    }

    @Override
    public int getItemCount() {
        // Returns the count given at construction, independent of the id list's size.
        return this.pageCount;
    }
}
