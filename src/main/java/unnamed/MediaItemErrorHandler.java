package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Shows a failure from the media-item chain through the deep link screen's error display.
 */
final class MediaItemErrorHandler extends Lambda implements Function1 {
	final FileListPresenter this$0;

	MediaItemErrorHandler(FileListPresenter $receiver) {
		super(1);
		this.this$0 = $receiver;
	}

	@Override
	public Object invoke(Object p1) {
		this.invoke((Throwable) p1);
		return Unit.INSTANCE;
	}

	public final void invoke(Throwable it) {
		BaseListener listener = (DeepLinkListener) this.this$0.getViewState();
		Intrinsics.d(it);
		listener.showError(it);
	}
}
