/*
 * Fans view events out to registered listeners and records each one on the dispatcher. Each call
 * wraps its arguments in an event and pushes it, then forwards the call to every listener. The
 * event is popped only when at least one listener exists; with no listeners it stays pushed. Each
 * event can replay its call on a target through dispatchTo.
 */
package unnamed;

import java.util.Set;

import tr.com.sysabex.data.ui.FileOperationStatusVo;

public class ViewEventBroadcaster extends BaseDialogAction implements ViewEventListener {

	@Override
	public void onOperationStatus(FileOperationStatusVo statusVo) {
		final FileOperationEvent fileOperationEvent = new FileOperationEvent(statusVo);
		// The push comes before forwarding and the pop after it, so the event stays on the
		// dispatcher while listeners run.
		this.dispatcher.push(fileOperationEvent);
		if (listeners != null && !listeners.isEmpty()) {
			// The inherited listeners field is cast unchecked to a set of ViewEventListener.
			for (ViewEventListener listener : (Set<ViewEventListener>) listeners) {
				listener.onOperationStatus(statusVo);
			}
			this.dispatcher.pop(fileOperationEvent);
		}
	}

	@Override
	public void showPreloadDialog(boolean visible) {
		final PreloadDialogEvent dialogEvent = new PreloadDialogEvent(visible);
		this.dispatcher.push(dialogEvent);
		if (listeners != null && !listeners.isEmpty()) {
			for (ViewEventListener listener : (Set<ViewEventListener>) listeners) {
				listener.showPreloadDialog(visible);
			}
			this.dispatcher.pop(dialogEvent);
		}
	}

	@Override
	public void showError(Throwable throwable) {
		final ErrorEvent dialogEvent = new ErrorEvent(throwable);
		this.dispatcher.push(dialogEvent);
		if (listeners != null && !listeners.isEmpty()) {
			for (ViewEventListener listener : (Set<ViewEventListener>) listeners) {
				listener.showError(throwable);
			}
			this.dispatcher.pop(dialogEvent);
		}
	}

	@Override
	public void showAppRater() {
		final AppRaterEvent dialogEvent = new AppRaterEvent();
		this.dispatcher.push(dialogEvent);
		if (listeners != null && !listeners.isEmpty()) {
			for (ViewEventListener listener : (Set<ViewEventListener>) listeners) {
				listener.showAppRater();
			}
			this.dispatcher.pop(dialogEvent);
		}
	}

	/**
	 * Event with no payload. Like the others, it is an inner class, so it keeps a reference to the
	 * broadcaster.
	 */
	public class AppRaterEvent extends DialogEventBase {

		AppRaterEvent() {
			super("showAppRater", ChangeIconDialog.class);
		}

		@Override
		public void dispatchTo(DialogEventTarget target) {
			// The target is cast, so one that is not a ViewEventListener throws
			// ClassCastException.
			notifyListener((ViewEventListener) target);
		}

		public void notifyListener(ViewEventListener target) {
			target.showAppRater();
		}
	}

	public class ErrorEvent extends DialogEventBase {
		public final Throwable throwable;

		ErrorEvent(Throwable throwable) {
			super("showError", ChangeIconDialog.class);
			this.throwable = throwable;
		}

		@Override
		public void dispatchTo(DialogEventTarget target) {
			notifyListener((ViewEventListener) target);
		}

		public void notifyListener(ViewEventListener target) {
			target.showError(throwable);
		}
	}

	public class PreloadDialogEvent extends DialogEventBase {
		public final boolean visible;

		PreloadDialogEvent(boolean visible) {
			super("showPreloadDialog", ChangeIconDialog.class);
			this.visible = visible;
		}

		@Override
		public void dispatchTo(DialogEventTarget target) {
			notifyListener((ViewEventListener) target);
		}

		public void notifyListener(ViewEventListener target) {
			target.showPreloadDialog(visible);
		}
	}

	public class FileOperationEvent extends DialogEventBase {
		public final FileOperationStatusVo statusVo;

		FileOperationEvent(FileOperationStatusVo statusVo) {
			// Unlike the dialog events, this one is tagged showFileOperationSnackbar with
			// CommandStateUpdater instead of ChangeIconDialog.
			super("showFileOperationSnackbar", CommandStateUpdater.class);
			this.statusVo = statusVo;
		}

		@Override
		public void dispatchTo(DialogEventTarget target) {
			notifyListener((ViewEventListener) target);
		}

		public void notifyListener(ViewEventListener target) {
			target.onOperationStatus(statusVo);
		}
	}
}
