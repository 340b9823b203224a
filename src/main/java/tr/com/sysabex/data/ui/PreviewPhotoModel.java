/*
 * Holds a set of strings, ints, a paging flag and a ViewPosition as a value object that is marked
 * @Parcel and handled by PreviewPhotoModel$$Parcelable. That reader builds instances with the
 * no-argument constructor and then calls every setter, so each field needs a public getter and
 * setter. The writer reads the fields back through the getters. Instances can also be built from
 * explicit values, or from a PreviewVo plus paging details and a position.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

import unnamed.Intrinsics;

@Parcel
@StabilityInferred(parameters = 0)
public class PreviewPhotoModel {
    public static final int $stable = 8;
    private String currentFolderUuid;

    private int previewAction;

    private int sortType;

    private String uuid;

    private String contentType;

    private String containerAccountUuid;

    private int nextPage;

    private int pageSize;

    /**
     * Defaults to true, so an object built by the no-argument constructor, as the parcel reader
     * does, starts with hasNextPage set until a setter overwrites it.
     */
    private boolean hasNextPage = true;

    /**
     * Starts as a new ViewPosition rather than null; the constructors and the setter pass any
     * replacement through a null check.
     */
    private ViewPosition pullToDismissItemPosition = new ViewPosition(0, 0);

    public PreviewPhotoModel() {
    }

    /**
     * Assigns all ten fields directly. Only pullToDismissItemPosition is null-checked, so every
     * String field may be null.
     */
    public PreviewPhotoModel(int previewAction, String containerAccountUuid, String currentFolderUuid, int sortType, String uuid, String contentType, int nextPage, int pageSize, boolean hasNextPage, ViewPosition pullToDismissItemPosition) {
        Intrinsics.checkNotNullParameter(pullToDismissItemPosition, "pullToDismissItemPosition");
        this.previewAction = previewAction;
        this.currentFolderUuid = currentFolderUuid;
        this.containerAccountUuid = containerAccountUuid;
        this.sortType = sortType;
        this.uuid = uuid;
        this.contentType = contentType;
        this.nextPage = nextPage;
        this.pageSize = pageSize;
        this.hasNextPage = hasNextPage;
        this.pullToDismissItemPosition = pullToDismissItemPosition;
    }

    /**
     * Copies six fields from previewVo and stores its accountUuid as containerAccountUuid.
     * nextPage, pageSize, hasNextPage and the position come from the arguments, so previewVo's own
     * hasNextPage is ignored.
     */
    public PreviewPhotoModel(PreviewVo previewVo, int nextPage, int pageSize, boolean hasNextPage, ViewPosition pullToDismissItemPosition) {
        Intrinsics.checkNotNullParameter(previewVo, "previewVo");
        Intrinsics.checkNotNullParameter(pullToDismissItemPosition, "pullToDismissItemPosition");
        this.previewAction = previewVo.getPreviewAction();
        this.containerAccountUuid = previewVo.getAccountUuid();
        this.currentFolderUuid = previewVo.getCurrentFolderUuid();
        this.contentType = previewVo.getContentType();
        this.sortType = previewVo.getSortType();
        this.uuid = previewVo.getUuid();
        this.nextPage = nextPage;
        this.pageSize = pageSize;
        this.hasNextPage = hasNextPage;
        this.pullToDismissItemPosition = pullToDismissItemPosition;
    }

    /**
     * These accessors are final and do nothing beyond reading or writing a field.
     * PreviewPhotoModel$$Parcelable moves every field through them, so renaming or removing one
     * breaks parceling.
     */
    public final int getPreviewAction() {
        return this.previewAction;
    }

    public final void setPreviewAction(int previewAction) {
        this.previewAction = previewAction;
    }

    public final String getContainerAccountUuid() {
        return this.containerAccountUuid;
    }

    public final void setContainerAccountUuid(String containerAccountUuid) {
        this.containerAccountUuid = containerAccountUuid;
    }

    public final String getCurrentFolderUuid() {
        return this.currentFolderUuid;
    }

    public final void setCurrentFolderUuid(String currentFolderUuid) {
        this.currentFolderUuid = currentFolderUuid;
    }

    public final int getSortType() {
        return this.sortType;
    }

    public final void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final int getNextPage() {
        return this.nextPage;
    }

    public final void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public final void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public final ViewPosition getPullToDismissItemPosition() {
        return this.pullToDismissItemPosition;
    }

    /**
     * The parcel reader passes in whatever ViewPosition$$Parcelable.read returns, so a null coming
     * out of the Parcel reaches this check.
     */
    public final void setPullToDismissItemPosition(ViewPosition viewPosition) {
        Intrinsics.checkNotNullParameter(viewPosition, "<set-?>");
        this.pullToDismissItemPosition = viewPosition;
    }
}
