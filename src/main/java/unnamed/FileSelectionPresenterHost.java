/*
 * Screen host that turns a user's selection into presenter state and a preview request.
 * loadSelectedItems clears the presenter's selection, streams the whole list through three filters
 * and a mapper into a list of FileInfoDbo, and hands that list to the presenter. Once the chain
 * completes it opens one of two preview modes on the view. Any failure along the chain goes to the
 * view's showError. The presenter is resolved lazily through Koin, and every lambda in the chain
 * reads it through getViewModel.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.ui.BaseSelectableItemVo;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;
import kotlin.Lazy;

public final class FileSelectionPresenterHost extends BaseFragment3 implements KoinComponent {
  /**
   * Created on first getViewModel call, with the lazy mode taken from KoinPlatformTools.
   */
  private final Lazy viewModel$delegate = LazyKt.a(KoinPlatformTools.INSTANCE.defaultLazyMode(), new FileSelectionPresenterProvider(this, null, null));

  private final FileSelectionPresenter getViewModel() {
    return (FileSelectionPresenter) this.viewModel$delegate.getValue();
  }

  /**
   * Every item in listAll is considered, not only selectedItem, which is used only to choose what
   * to preview.
   */
  public final void loadSelectedItems(List listAll, BaseSelectableItemVo selectedItem, boolean selected) {
    Intrinsics.g(listAll, "listAll");
    Intrinsics.g(selectedItem, "selectedItem");
    FileSelectionPresenterHost host = this;
    // fromAction runs clearSelection at subscription time, and andThen emits the list only after
    // it finishes, so old selections are cleared before new ones are added.
    Observable items = Completable.fromAction(() -> invoke$lambda$0(host)).andThen(Observable.fromIterable(listAll));
    Function1 dataItemFilter = DataItemFilter.INSTANCE;
    // The three filters run in order: an item must be a data item, not a folder, and not of type
    // code 14. Example: a folder data item stops at the second filter.
    Observable dataItems = items.filter(o -> invoke$lambda$1(dataItemFilter, o));
    Function1 notFolderFilter = NotFolderFilter.INSTANCE;
    Observable fileItems = dataItems.filter(o -> invoke$lambda$2(notFolderFilter, o));
    Function1 notSpecialTypeFilter = NotSpecialTypeFilter.INSTANCE;
    Observable regularItems = fileItems.filter(o -> invoke$lambda$3(notSpecialTypeFilter, o));
    Function1 fileInfoMapper = FileInfoDboMapper.INSTANCE;
    // toList gathers all survivors into one list. If none survive it emits an empty list, so
    // selectFiles still runs and the preview still opens.
    Single fileInfos = regularItems.map(o -> invoke$lambda$4(fileInfoMapper, o)).toList();

    final class ListConsumer extends Lambda implements Function1 {
      ListConsumer() {
        super(1);
      }

      @Override
      public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
      }

      public final void invoke(List list) {
        FileSelectionPresenter presenter = getViewModel();
        Intrinsics.d(list);
        presenter.selectFiles(list);
      }
    }

    Function1 listConsumer = new ListConsumer();
    // The list is consumed for its side effect and the element is dropped, leaving only completion
    // or error for the subscriber.
    Completable completable = fileInfos.doOnSuccess(o -> invoke$lambda$5(listConsumer, o)).ignoreElement();
    // On completion, selected (a single file to show) decides between openSinglePreview and
    // openPreview for the same item.
    Action onComplete = () -> invoke$lambda$6(selected, host, selectedItem);

    final class ErrorConsumer extends Lambda implements Function1 {
      ErrorConsumer() {
        super(1);
      }

      @Override
      public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
      }

      public final void invoke(Throwable error) {
        // Errors from clearSelection, the filters, the mapper or selectFiles all arrive here.
        BaseListener view = (PreviewCacheView) getViewState();
        Intrinsics.d(error);
        view.showError(error);
      }
    }

    Function1 errorConsumer = new ErrorConsumer();
    completable.subscribe(onComplete, o -> invoke$lambda$7(errorConsumer, o));
  }

  @Override
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin(this);
  }

  private static final void invoke$lambda$0(FileSelectionPresenterHost this$0) {
    Intrinsics.g(this$0, "this$0");
    this$0.getViewModel().clearSelection();
  }

  /**
   * These helpers adapt Kotlin Function1 objects to RxJava interfaces. For predicates, the boxed
   * Boolean result is unboxed.
   */
  private static final boolean invoke$lambda$1(Function1 $tmp0, Object value) {
    Intrinsics.g($tmp0, "$tmp0");
    return ((Boolean) $tmp0.invoke(value)).booleanValue();
  }

  private static final boolean invoke$lambda$2(Function1 $tmp0, Object value) {
    Intrinsics.g($tmp0, "$tmp0");
    return ((Boolean) $tmp0.invoke(value)).booleanValue();
  }

  private static final boolean invoke$lambda$3(Function1 $tmp0, Object value) {
    Intrinsics.g($tmp0, "$tmp0");
    return ((Boolean) $tmp0.invoke(value)).booleanValue();
  }

  private static final FileInfoDbo invoke$lambda$4(Function1 $tmp0, Object value) {
    Intrinsics.g($tmp0, "$tmp0");
    return (FileInfoDbo) $tmp0.invoke(value);
  }

  private static final void invoke$lambda$5(Function1 $tmp0, Object value) {
    Intrinsics.g($tmp0, "$tmp0");
    $tmp0.invoke(value);
  }

  private static final void invoke$lambda$6(boolean $selected, FileSelectionPresenterHost this$0, BaseSelectableItemVo $selectedItem) {
    Intrinsics.g(this$0, "this$0");
    Intrinsics.g($selectedItem, "$selectedItem");
    if ($selected) {
      ((PreviewCacheView) this$0.getViewState()).openSinglePreview($selectedItem);
    } else {
      ((PreviewCacheView) this$0.getViewState()).openPreview($selectedItem);
    }

  }

  private static final void invoke$lambda$7(Function1 $tmp0, Object value) {
    Intrinsics.g($tmp0, "$tmp0");
    $tmp0.invoke(value);
  }
}
