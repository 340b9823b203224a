/*
 * Drives the account screen: refresh reloads only when the upload queue has no active uploads and
 * the downloader has nothing queued, and otherwise just ends the view's refresh. fetchFiles builds
 * a single Completable. It cancels uploads, shows progress on subscription and cancels downloads,
 * and it hides progress on error. It then switches to the observe scheduler and hands the view the
 * session's profile and an AccountVo. Its three collaborators are resolved lazily through Koin
 * providers, so none is looked up until a method first needs it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.ui.AccountVo;
import tr.com.sysabex.downloader.FileDownloader;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import kotlin.Unit;
import kotlin.Lazy;

public final class AccountPresenter2 extends BaseKoinPresenter implements KoinComponent {

	private final Lazy downloader$delegate;

	private final Lazy fileViewModel$delegate;

	private final Lazy observeScheduler$delegate;

	/**
	 * Each Lazy uses Koin's default lazy mode; only the scheduler is looked up with a qualifier,
	 * named "observe", and the other two take the unqualified binding.
	 */
	public AccountPresenter2() {
		KoinPlatformTools hub = KoinPlatformTools.INSTANCE;
		this.fileViewModel$delegate = LazyKt.a(hub.defaultLazyMode(), new FileViewModelProvider(this, null, null));
		this.downloader$delegate = LazyKt.a(hub.defaultLazyMode(), new DownloaderProvider(this, null, null));
		Qualifier observe = QualifierKt.named("observe");
		this.observeScheduler$delegate = LazyKt.a(hub.defaultLazyMode(), new ObserveSchedulerProvider(this, observe, null));
	}

	private final FileDownloader getDownloader() {
		return (FileDownloader) this.downloader$delegate.getValue();
	}

	private final Scheduler getObserveScheduler() {
		return (Scheduler) this.observeScheduler$delegate.getValue();
	}

	private final UploadQueueManager getFileViewModel() {
		return (UploadQueueManager) this.fileViewModel$delegate.getValue();
	}

	public final void hideLoading() {
		((AccountView) this.getViewState()).showLoading(false);
	}

	public final void refresh() {
		// fetchFiles cancels uploads and downloads, so while either is busy the refresh stops here
		// instead of reloading.
		if (!this.getFileViewModel().hasActiveUploads() && !this.getDownloader().hasQueuedItems()) {
			this.fetchFiles();
		} else {
			PresenterView view = this.getViewState();
			Intrinsics.f(view, "getViewState(...)");
			AccountViewDefaults.finishRefresh((AccountView) view, false, 1, null);
		}
	}

	public final void fetchFiles() {
		AccountPresenter2 presenter = this;
		Completable cancelUploads = Completable.fromAction(() -> cancelUploads(presenter));
		final class LoadingStarted extends Lambda implements Function1 {
			LoadingStarted() {
				super(1);
			}

			public final void accept(Disposable it) {
				((AccountView) AccountPresenter2.this.getViewState()).showProgress(true);
			}

			@Override
			public Object invoke(Object p1) {
				this.accept((Disposable) p1);
				return Unit.INSTANCE;
			}
		}
		Function1 onStarted = new LoadingStarted();
		// doOnSubscribe shows progress before the upload-cancel action runs. The Completable from
		// cancelDownloads is obtained while the chain is built, but andThen subscribes to it only
		// after the upload action completes.
		Completable started = cancelUploads.doOnSubscribe(o -> invokeOnSubscribe(onStarted, o)).andThen(this.getDownloader().cancelDownloads());
		final class LoadingStopped extends Lambda implements Function1 {
			LoadingStopped() {
				super(1);
			}

			@Override
			public Object invoke(Object p1) {
				this.invoke((Throwable) p1);
				return Unit.INSTANCE;
			}

			public final void invoke(Throwable it) {
				((AccountView) AccountPresenter2.this.getViewState()).showProgress(false);
			}
		}
		Function1 onStopped = new LoadingStopped();
		// observeOn sits after doOnError, so progress is hidden on the upstream thread, while
		// showAccount in doOnComplete runs on the observe scheduler.
		Completable observed = started.doOnError(o -> invokeOnError(onStopped, o)).observeOn(this.getObserveScheduler())
				.doOnComplete(() -> showAccount(presenter));
		// The completion action is empty; the work done on success happens in showAccount through
		// doOnComplete.
		Action onComplete = () -> onCompleted();
		final class ErrorLogger extends Lambda implements Function1 {
			ErrorLogger() {
				super(1);
			}

			@Override
			public Object invoke(Object p1) {
				this.invoke((Throwable) p1);
				return Unit.INSTANCE;
			}

			public final void invoke(Throwable it) {
				BaseListener listener = (AccountView) AccountPresenter2.this.getViewState();
				Intrinsics.d(it);
				listener.showError(it);
			}
		}
		Function1 onFailure = new ErrorLogger();
		observed.A(onComplete, o -> invokeOnFailure(onFailure, o));
	}

	/**
	 * Runs inside Completable.fromAction, so upload cancelling happens on subscription, not when
	 * fetchFiles builds the chain.
	 */
	private static final void cancelUploads(AccountPresenter2 this$0) {
		Intrinsics.g(this$0, "this$0");
		UploadQueueManager.cancelUploadOf$default(this$0.getFileViewModel(), false, true, true, 1, null);
	}

	/**
	 * This helper and the two like it adapt Kotlin Function1 lambdas to RxJava callbacks, dropping
	 * the Unit result.
	 */
	private static final void invokeOnSubscribe(Function1 block, Object o) {
		Intrinsics.g(block, "$tmp0");
		block.invoke(o);
	}

	private static final void invokeOnError(Function1 block, Object o) {
		Intrinsics.g(block, "$tmp0");
		block.invoke(o);
	}

	/**
	 * The AccountVo combines the session's account with its account settings, and the session's
	 * profile is passed alongside it.
	 */
	private static final void showAccount(AccountPresenter2 this$0) {
		Intrinsics.g(this$0, "this$0");
		((AccountView) this$0.getViewState()).showAccount(this$0.getSession().getProfile(),
				AccountVo.Companion.create(this$0.getSession().getAccount(), this$0.getSession().getAccountSettings()));
	}

	private static final void onCompleted() {
	}

	private static final void invokeOnFailure(Function1 block, Object o) {
		Intrinsics.g(block, "$tmp0");
		block.invoke(o);
	}
}
