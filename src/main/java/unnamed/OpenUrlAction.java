/*
 * Success step that sets the page to loading and asks it to open the file identified by the
 * captured uuid with the received string. FallbackOnError clears the loading flag if the chain
 * fails.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class OpenUrlAction extends Lambda implements Function1 {
    final MediaDetailViewModel viewModel;
    final String uuid;

    OpenUrlAction(MediaDetailViewModel mediaDetailViewModel, String str) {
        super(1);
        this.viewModel = mediaDetailViewModel;
        this.uuid = str;
    }

    public final void openUrl(String str) {
        ((PreviewView) this.viewModel.view()).setLoading(true);
        ((PreviewView) this.viewModel.view()).openFile(this.uuid, str);
    }

    @Override
    public final Object invoke(Object obj) {
        openUrl((String) obj);
        return Unit.INSTANCE;
    }
}
