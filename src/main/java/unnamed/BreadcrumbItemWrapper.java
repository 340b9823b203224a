/*
 * Breadcrumb path item that delegates getName to the wrapped item and adds mutable index and
 * position values, both zero until set.
 */
package unnamed;

import tr.com.sysabex.data.ui.BreadcrumbPathItemVo;

public final class BreadcrumbItemWrapper implements BreadcrumbPathItemVo {
    private final BreadcrumbPathItemVo wrapped;

    /**
     * Plain ints with no range checks, so any value, negative included, is stored as given.
     */
    private int index;
    private int position;

    public BreadcrumbItemWrapper(BreadcrumbPathItemVo breadcrumbPathItemVo) {
        wrapped = breadcrumbPathItemVo;
    }

    public final BreadcrumbPathItemVo getWrapped() {
        return wrapped;
    }

    public final int getIndex() {
        return index;
    }

    public final int getPosition() {
        return position;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getName() {
        return wrapped.getName();
    }
}
