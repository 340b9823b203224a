/*
 * Forwards each UploadDialogView call to every attached view while also recording the call as a
 * command object. Each method builds a command holding its arguments and gives it to
 * presenterStore.beforeApply. Then, only if attachedViews is non-null and non-empty, it calls the
 * same method on each view and gives the command to afterApply. Each command class passes
 * DialogEventBase a method name and a strategy class, and its apply repeats the original call with
 * the stored arguments. presenterStore and attachedViews come from BaseDialogAction.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;

public class UploadViewCommandDispatcher extends BaseDialogAction implements UploadDialogView {

    /**
     * beforeApply runs even with no view attached, so the store sees every command; afterApply
     * runs only once at least one view has received it.
     */
    @Override
    public void applyOverwriteForItems(List items) {
        ApplyOverwriteCommand applyOverwriteCommand = new ApplyOverwriteCommand(items);
        presenterStore.beforeApply(applyOverwriteCommand);
        Set<UploadDialogView> set = attachedViews;
        // A null set and an empty set are treated alike: the loop and afterApply are both skipped.
        if (set != null && !set.isEmpty()) {
            Iterator<UploadDialogView> it = attachedViews.iterator();
            while (it.hasNext()) {
                // Views receive the live arguments, the same objects the command stores.
                it.next().applyOverwriteForItems(items);
            }
            presenterStore.afterApply(applyOverwriteCommand);
        }
    }

    /**
     * The title is stored with the files, so a replay passes both unchanged.
     */
    @Override
    public void showUploadFilesDialog(List files, String title) {
        UploadFilesDialogCommand uploadFilesDialogCommand = new UploadFilesDialogCommand(files, title);
        presenterStore.beforeApply(uploadFilesDialogCommand);
        Set<UploadDialogView> set = attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator<UploadDialogView> it = this.attachedViews.iterator();
            while (it.hasNext()) {
                it.next().showUploadFilesDialog(files, title);
            }
            presenterStore.afterApply(uploadFilesDialogCommand);
        }
    }

    /**
     * This command is built with SkipStrategy, unlike most others here, which use
     * ChangeIconDialog.
     */
    @Override
    public void showOverwriteFileDialog(BottomSheetItemVo bottomSheetItemVo, boolean overwrite) {
        OverwriteFileCommand overwriteFileCommand = new OverwriteFileCommand(bottomSheetItemVo, overwrite);
        presenterStore.beforeApply(overwriteFileCommand);
        Set<UploadDialogView> set = attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator<UploadDialogView> it = this.attachedViews.iterator();
            while (it.hasNext()) {
                it.next().showOverwriteFileDialog(bottomSheetItemVo, overwrite);
            }
            presenterStore.afterApply(overwriteFileCommand);
        }
    }

    /**
     * The command keeps the same flag the live views got, so replaying a false call passes false
     * again.
     */
    @Override
    public void showPreloadDialog(boolean visible) {
        PreloadDialogCommand preloadDialogCommand = new PreloadDialogCommand(visible);
        presenterStore.beforeApply(preloadDialogCommand);
        Set<UploadDialogView> set = attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator<UploadDialogView> it = this.attachedViews.iterator();
            while (it.hasNext()) {
                it.next().showPreloadDialog(visible);
            }
            presenterStore.afterApply(preloadDialogCommand);
        }
    }

    /**
     * The command keeps a reference to the Throwable, so a replay hands over the same error
     * object.
     */
    @Override
    public void showError(Throwable error) {
        ErrorCommand errorCommand = new ErrorCommand(error);
        presenterStore.beforeApply(errorCommand);
        Set<UploadDialogView> set = attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator<UploadDialogView> it = this.attachedViews.iterator();
            while (it.hasNext()) {
                it.next().showError(error);
            }
            presenterStore.afterApply(errorCommand);
        }
    }

    /**
     * With no arguments, the command carries only its name and strategy class.
     */
    @Override
    public void showAppRater() {
        AppRaterCommand appRaterCommand = new AppRaterCommand();
        presenterStore.beforeApply(appRaterCommand);
        Set<UploadDialogView> set = attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator<UploadDialogView> it = this.attachedViews.iterator();
            while (it.hasNext()) {
                it.next().showAppRater();
            }
            presenterStore.afterApply(appRaterCommand);
        }
    }

    /**
     * The DiffResult is stored next to the list, so a replay gives the view the same pair that the
     * live call gave.
     */
    @Override
    public void showUploadingItems(List items, DiffUtil.DiffResult diffResult) {
        UploadingItemsCommand uploadingItemsCommand = new UploadingItemsCommand(items, diffResult);
        presenterStore.beforeApply(uploadingItemsCommand);
        Set<UploadDialogView> set = attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator<UploadDialogView> it = this.attachedViews.iterator();
            while (it.hasNext()) {
                it.next().showUploadingItems(items, diffResult);
            }
            presenterStore.afterApply(uploadingItemsCommand);
        }
    }

    /**
     * Uses SkipStrategy, like the overwrite-file command.
     */
    @Override
    public void showCancelAllUploadsDialog(boolean enabled) {
        CancelAllUploadsCommand cancelAllUploadsCommand = new CancelAllUploadsCommand(enabled);
        presenterStore.beforeApply(cancelAllUploadsCommand);
        Set<UploadDialogView> set = attachedViews;
        if (set != null && !set.isEmpty()) {
            Iterator<UploadDialogView> it = this.attachedViews.iterator();
            while (it.hasNext()) {
                it.next().showCancelAllUploadsDialog(enabled);
            }
            presenterStore.afterApply(cancelAllUploadsCommand);
        }
    }

    /**
     * An inner class, so each instance holds a reference to the enclosing dispatcher; the name
     * string matches the method that apply repeats.
     */
    public class ApplyOverwriteCommand extends DialogEventBase {
        public final List items;

        ApplyOverwriteCommand(List items) {
            super("applyOverwriteForItems", ChangeIconDialog.class);
            this.items = items;
        }

        /**
         * The generic entry point from DialogEventBase; a target that is not an UploadDialogView
         * fails the cast.
         */
        @Override
        public void apply(DialogEventTarget dialogEventTarget) {
            invokeView((UploadDialogView) dialogEventTarget);
        }

        /**
         * Public so code that already has a typed view can skip the cast.
         */
        public void invokeView(UploadDialogView uploadDialogView) {
            uploadDialogView.applyOverwriteForItems(this.items);
        }
    }

    /**
     * Replays showUploadFilesDialog with its stored files and title.
     */
    public class UploadFilesDialogCommand extends DialogEventBase {
        public final List files;
        public final String title;

        UploadFilesDialogCommand(List files, String title) {
            super("showUploadFilesDialog", ChangeIconDialog.class);
            this.files = files;
            this.title = title;
        }

        @Override
        public void apply(DialogEventTarget dialogEventTarget) {
            invokeView((UploadDialogView) dialogEventTarget);
        }

        public void invokeView(UploadDialogView uploadDialogView) {
            uploadDialogView.showUploadFilesDialog(this.files, this.title);
        }
    }

    /**
     * The only command holding a single item together with a flag; built with SkipStrategy.
     */
    public class OverwriteFileCommand extends DialogEventBase {
        public final BottomSheetItemVo item;
        public final boolean overwrite;

        OverwriteFileCommand(BottomSheetItemVo bottomSheetItemVo, boolean overwrite) {
            super("showOverwriteFileDialog", SkipStrategy.class);
            this.item = bottomSheetItemVo;
            this.overwrite = overwrite;
        }

        @Override
        public void apply(DialogEventTarget dialogEventTarget) {
            invokeView((UploadDialogView) dialogEventTarget);
        }

        public void invokeView(UploadDialogView uploadDialogView) {
            uploadDialogView.showOverwriteFileDialog(this.item, this.overwrite);
        }
    }

    /**
     * Replays showPreloadDialog with the visibility flag it was built with.
     */
    public class PreloadDialogCommand extends DialogEventBase {
        public final boolean visible;

        PreloadDialogCommand(boolean visible) {
            super("showPreloadDialog", ChangeIconDialog.class);
            this.visible = visible;
        }

        @Override
        public void apply(DialogEventTarget dialogEventTarget) {
            invokeView((UploadDialogView) dialogEventTarget);
        }

        public void invokeView(UploadDialogView uploadDialogView) {
            uploadDialogView.showPreloadDialog(this.visible);
        }
    }

    /**
     * Replays showError with the stored Throwable.
     */
    public class ErrorCommand extends DialogEventBase {
        public final Throwable error;

        ErrorCommand(Throwable error) {
            super("showError", ChangeIconDialog.class);
            this.error = error;
        }

        @Override
        public void apply(DialogEventTarget dialogEventTarget) {
            invokeView((UploadDialogView) dialogEventTarget);
        }

        public void invokeView(UploadDialogView uploadDialogView) {
            uploadDialogView.showError(this.error);
        }
    }

    /**
     * Replays showAppRater; it carries no state besides the name and strategy class.
     */
    public class AppRaterCommand extends DialogEventBase {
        AppRaterCommand() {
            super("showAppRater", ChangeIconDialog.class);
        }

        @Override
        public void apply(DialogEventTarget dialogEventTarget) {
            invokeView((UploadDialogView) dialogEventTarget);
        }

        public void invokeView(UploadDialogView uploadDialogView) {
            uploadDialogView.showAppRater();
        }
    }

    /**
     * Replays showUploadingItems with the stored list and diff result.
     */
    public class UploadingItemsCommand extends DialogEventBase {
        public final DiffUtil.DiffResult diffResult;
        public final List files;

        UploadingItemsCommand(List items, DiffUtil.DiffResult diffResult) {
            super("showUploadingItems", ChangeIconDialog.class);
            // The items argument is kept in the field named files.
            this.files = items;
            this.diffResult = diffResult;
        }

        @Override
        public void apply(DialogEventTarget dialogEventTarget) {
            invokeView((UploadDialogView) dialogEventTarget);
        }

        public void invokeView(UploadDialogView uploadDialogView) {
            uploadDialogView.showUploadingItems(this.files, this.diffResult);
        }
    }

    /**
     * Replays showCancelAllUploadsDialog with its flag; built with SkipStrategy.
     */
    public class CancelAllUploadsCommand extends DialogEventBase {
        public final boolean enabled;

        CancelAllUploadsCommand(boolean enabled) {
            super("showCancelAllUploadsDialog", SkipStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(DialogEventTarget dialogEventTarget) {
            invokeView((UploadDialogView) dialogEventTarget);
        }

        public void invokeView(UploadDialogView uploadDialogView) {
            uploadDialogView.showCancelAllUploadsDialog(this.enabled);
        }
    }
}
