/*
 * Shows a raw page through showItemsPage. The flag it passes is true only when the page captured
 * at construction is exactly pageSize long, while the list given to invoke is the one that is
 * displayed.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ShowListCallback extends Lambda implements Function1 {
    final List list;
    final int pageSize;
    final PreviewPresenter presenter;

    ShowListCallback(PreviewPresenter ys, List list, int i) {
        super(1);
        presenter = ys;
        this.list = list;
        pageSize = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List list) {
        FileActionListener view = (FileActionListener) presenter.getView();
        Intrinsics.checkNotNull(list);
        // this.list is the captured page, not the argument. With pageSize 20, a 20-item page gives
        // true, a 13-item page gives false, and a longer page also gives false.
        view.showItemsPage(list, this.list.size() == pageSize);
    }
}
