package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.MediaItemVo;
import kotlin.Unit;

/**
 * Passes the mapped media item to the view's onMediaItemSelected; the Object overload returns Unit as
 * Function1 requires.
 */
final class MediaItemOpener extends Lambda implements Function1 {
	final FileListPresenter this$0;

	MediaItemOpener(FileListPresenter $receiver) {
		super(1);
		this.this$0 = $receiver;
	}

	public final void invoke(MediaItemVo it) {
		DeepLinkListener view = (DeepLinkListener) this.this$0.getViewState();
		Intrinsics.d(it);
		view.onMediaItemSelected(it);
	}

	@Override
	public Object invoke(Object p1) {
		this.invoke((MediaItemVo) p1);
		return Unit.INSTANCE;
	}
}
