/*
 * Builds a rename model from an existing file item, copying its uuid, account uuid and content
 * type and seeding an editable name with the item's name.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.util.android.databinding.BindableString;

import unnamed.FileUtils;
import unnamed.Intrinsics;

/**
 * A UI-model class for Rename file.
 */
@StabilityInferred(parameters = 0)
public final class RenameFileVo extends FileItemVo {
    private BindableString fileName;
    private String baseName;
    private final BaseFileItemVo fileItemVo;

    public RenameFileVo(BaseFileItemVo fileItemVo) {
        Intrinsics.checkNotNullParameter(fileItemVo, "fileItemVo");
        this.fileItemVo = fileItemVo;
        this.fileName = new BindableString();
        this.setUuid(this.fileItemVo.getUuid());

        String fileName = this.fileItemVo.getName();
        this.fileName.set(fileName);
        // Folder names are kept whole; for files the extension is stripped once here, so edits to
        // fileName never update baseName.
        this.baseName = !this.fileItemVo.isFolder() ? FileUtils.INSTANCE.stripExtension(fileName) : fileName;
        this.setAccountUuid(this.fileItemVo.getAccountUuid());
        this.setContentType(this.fileItemVo.getContentType());
    }

    public final String getBaseName() {
        return this.baseName;
    }

    public final BindableString getFileName() {
        return this.fileName;
    }
}
