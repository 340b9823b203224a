/*
 * A base fragment that diffs a newly loaded file list against the list already shown.
 * observeFileChanges maps the source list through OverwriteHeaderInjector and then flatMaps it
 * into buildDiffAsync. buildDiffAsync asks the subclass for a DiffUtil callback, runs DiffUtil
 * through DiffCalculator and pairs the result with the new list. The chain subscribes on the
 * Scheduler named "io" and delivers on the one named "observe"; both are looked up lazily through
 * Koin. The AtomicReference handed to createDiffCallback receives the diff Single's Disposable
 * once that Single is subscribed.
 */
package unnamed;

import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import kotlin.Lazy;

public abstract class FileListDiffer extends BaseFragment3 implements KoinComponent {
    /**
     * Both Lazy fields resolve their Scheduler on the first getValue rather than at construction,
     * using Koin's default lazy mode.
     */
    private final Lazy ioDependency;
    private final Lazy observeDependency;

    public FileListDiffer() {
        Qualifier io = QualifierKt.named("io");
        KoinPlatformTools hub = KoinPlatformTools.INSTANCE;
        this.ioDependency = LazyKt.lazy(hub.defaultLazyMode(), new IoDependencyProvider(this, io, null));
        Qualifier processing = QualifierKt.named("observe");
        this.observeDependency = LazyKt.lazy(hub.defaultLazyMode(), new ObserveDependencyProvider(this, processing, null));
    }

    private final Single buildDiffAsync(List newList, List oldList) {
        AtomicReference diffCalculationDisposable = new AtomicReference<>();
        // createDiffCallback runs here, while the chain is being assembled. The callback therefore
        // gets the AtomicReference before anything subscribes, and the reference is still empty at
        // that point.
        Single single = Single.just(createDiffCallback(newList, oldList, diffCalculationDisposable));
        Function1 calculator = DiffCalculator.INSTANCE;
        Single diffSingle = single.flatMap(o -> invokeDiffCalculation(calculator, o));
        Function1 disposableCapture = new DisposableCapture(diffCalculationDisposable);
        // doOnSubscribe sits after flatMap, so the Disposable it stores belongs to the whole diff
        // subscription.
        Single capturedSingle = diffSingle.doOnSubscribe(o -> invokeDisposableCapture(disposableCapture, o));
        Function1 resultPairer = new DiffResultPairer(newList);
        Single b = capturedSingle.map(o -> invokeResultPairing(resultPairer, o));
        Intrinsics.checkNotNullExpressionValue(b, "map(...)");
        return b;
    }

    private static final SingleSource invokeDiffCalculation(Function1 $tmp0, Object o) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (SingleSource) $tmp0.invoke(o);
    }

    private static final void invokeDisposableCapture(Function1 $tmp0, Object o) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(o);
    }

    private static final Pair invokeResultPairing(Function1 $tmp0, Object o) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (Pair) $tmp0.invoke(o);
    }

    /**
     * A static route that lets the local DiffBuilder class call the private buildDiffAsync.
     */
    public static final Single access$buildDiffAsync(FileListDiffer differ, List newList, List oldList) {
        return differ.buildDiffAsync(newList, oldList);
    }

    private static final List invokeHeaderInjection(Function1 $tmp0, Object o) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (List) $tmp0.invoke(o);
    }

    private static final SingleSource invokeDiffBuild(Function1 $tmp0, Object o) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (SingleSource) $tmp0.invoke(o);
    }

    protected final Scheduler getObserveDependency() {
        return (Scheduler) observeDependency.getValue();
    }

    protected final Scheduler getIoDependency() {
        return (Scheduler) ioDependency.getValue();
    }

    protected final Single observeFileChanges(Single source, List oldBottomSheetFilesList) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(oldBottomSheetFilesList, "oldBottomSheetFilesList");
        Function1 headerInjector = new OverwriteHeaderInjector(oldBottomSheetFilesList);
        // Example: the old list is [H, a, b], where H is an overwrite-all header, and the new list
        // is [a, c]. The mapped list becomes [H, a, c], so the header is on both sides of the
        // diff.
        Single withHeader = source.map(o -> invokeHeaderInjection(headerInjector, o));
        final class DiffBuilder extends Lambda implements Function1 {
            DiffBuilder() {
                super(1);
            }

            public final SingleSource build(List list) {
                FileListDiffer differ = FileListDiffer.this;
                Intrinsics.checkNotNull(list);
                return FileListDiffer.access$buildDiffAsync(differ, list, oldBottomSheetFilesList);
            }

            @Override
            public Object invoke(Object o) {
                return build((List) o);
            }
        }
        Function1 diffBuilder = new DiffBuilder();
        Single z = withHeader.flatMap(o -> invokeDiffBuild(diffBuilder, o)).subscribeOn(getIoDependency()).observeOn(getObserveDependency());
        Intrinsics.checkNotNullExpressionValue(z, "observeOn(...)");
        return z;
    }

    public abstract DiffUtil.Callback createDiffCallback(List newList, List oldList, AtomicReference diffCalculationDisposable);

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
