/*
 * Presents a label filter popup. showLabelPopup loads the label list through
 * FileRepository.fetchRoot, converts each LabelTypeEntity to a LabelTypeVo, and marks it SELECTED
 * when its uuid matches the one held in session storage. It then hands the list to the view
 * together with the anchor view. onLabelSelected writes the chosen label back to session storage,
 * and the next popup reads that value to mark its selection. dismissLabels passes null arguments
 * to the view through the PopupMenuDefaults helper.
 */
package unnamed;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.LabelTypeEntity;
import tr.com.sysabex.data.ui.LabelTypeVo;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.Lazy;

public final class LabelSelectorPresenter extends BaseKoinPresenter {
    // Resolved lazily from the root Koin scope
    private final Lazy lazyLabelsViewModel = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new Function0() {
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return LabelSelectorPresenter.this.getKoin().getScopeRegistry().getRootScope()
                    .get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null);
        }
    });

    /**
     * These four static helpers adapt Kotlin Function1 objects to the RxJava functional interfaces
     * used in showLabelPopup, casting results where the Rx type needs it.
     */
    private static final ObservableSource applyFlatMapper(Function1 function1, Object obj) {
        return (ObservableSource) function1.invoke(obj);
    }

    private static final LabelTypeVo applyMapper(Function1 function1, Object obj) {
        return (LabelTypeVo) function1.invoke(obj);
    }

    private static final void acceptSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private static final void acceptError(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    private final FileRepository getFileRepository() {
        return (FileRepository) this.lazyLabelsViewModel.getValue();
    }

    public final void onLabelSelected(LabelTypeVo item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getSessionStorage().setLabelFilteringType(item);
    }

    public final void showLabelPopup(final View anchorView) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        // Read once, before the fetch, so every label in this load is compared against the filter
        // as it stood when the popup was requested.
        final String uuid = getSessionStorage().getLabelFilteringType().getUuid();
        Single fetchRoot = getFileRepository().fetchRoot();
        EventTarget viewState = getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        Single loadingSingle = fetchRoot.compose(new ShowLoadingAction((BaseListener) viewState));
        final Function1 function1 = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object list) {
                return Observable.fromIterable((Iterable) list);
            }
        };
        // The fetched list is flattened into one emission per label, so each label is converted on
        // its own.
        Observable labelObservable = loadingSingle.flatMapObservable(obj -> applyFlatMapper(function1, obj));
        final Function1 function12 = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object it) {
                Object convertTo = TypeMapper.convertTo((LabelTypeEntity) it, LabelTypeVo.class);
                String str = uuid;
                LabelTypeVo labelTypeVo = (LabelTypeVo) convertTo;
                // Intrinsics.areEqual tolerates null. With a stored uuid "b" and labels
                // "a","b","c", only "b" becomes SELECTED. A null stored uuid matches only labels
                // whose uuid is also null.
                labelTypeVo.setSelectionState(Intrinsics.areEqual(labelTypeVo.getUuid(), str) ? LabelSelection.SELECTED : LabelSelection.UNSELECTED);
                return labelTypeVo;
            }
        };
        // toList gathers the converted labels back in source order. An empty fetch result still
        // yields an empty list, so the view is called with no items rather than skipped.
        Single labelsSingle = labelObservable.map(obj -> applyMapper(function12, obj)).toList();
        final Function1 function13 = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object list2) {
                showLabels((List) list2);
                return Unit.INSTANCE;
            }

            // Casts the view state to ViewItemsListener, so the view must implement it or this
            // throws ClassCastException.
            public final void showLabels(List list2) {
                ((ViewItemsListener) LabelSelectorPresenter.this.getViewState()).onItemsBound(anchorView, list2, true);
            }
        };
        Consumer onSuccess = obj -> acceptSuccess(function13, obj);
        // Captured once, so the error path reports to the view state that was current when the
        // popup was requested.
        final EventTarget errorTarget = getViewState();
        Intrinsics.checkNotNullExpressionValue(errorTarget, "getViewState(...)");
        final Function1 function14 = new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object th) {
                handleError((Throwable) th);
                return Unit.INSTANCE;
            }

            // Errors from fetchRoot, from the loading wrapper or from conversion all end here and
            // go to the view's showError.
            public final void handleError(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((ViewItemsListener) errorTarget).showError(p0);
            }
        };
        labelsSingle.subscribe(onSuccess, obj -> acceptError(function14, obj));
    }

    public final void dismissLabels() {
        EventTarget viewState = getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        PopupMenuDefaults.onItemsBoundDefault((ViewItemsListener) viewState, null, null, false, 3, null);
    }
}
