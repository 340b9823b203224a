/*
 * Initializer of AccountPresenter2's downloader Lazy: invoke resolves a FileDownloader for the
 * component, passing on the qualifier and parameter factory stored at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.downloader.FileDownloader;

public final class DownloaderProvider extends Lambda implements Function0 {
	/**
	 * Where AccountPresenter2 creates this provider, both the qualifier and the parameter factory
	 * are null.
	 */
	final KoinComponent $this_inject;
	final Qualifier qualifierKey;
	final Function0 paramsFactory;

	public DownloaderProvider(KoinComponent $receiver, Qualifier qualifier, Function0 function0) {
		super(0);
		this.$this_inject = $receiver;
		this.qualifierKey = qualifier;
		this.paramsFactory = function0;
	}

	@Override
	public final Object invoke() {
		KoinComponent $receiver = this.$this_inject;
		Qualifier qualifier = this.qualifierKey;
		Function0 params = this.paramsFactory;
		return $receiver.b().e().e().e(KReflection.createKotlinClass(FileDownloader.class), qualifier, params);
	}
}
