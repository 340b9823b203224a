/*
 * Shows the folder or single file reached through an app link, reusing FolderFragment's listing
 * and navigation. The factories store the folder info and, for a single file, that file as
 * Parceler-wrapped arguments. Back navigation stops at the linked folder, so the activity handles
 * back from there.
 */
package tr.com.sysabex.ui.deeplinks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import tr.com.sysabex.data.ui.FileInfoVo
import tr.com.sysabex.data.ui.FileItemVo
import unnamed.FolderFragment
import org.parceler.Parcels as ParcelUtil

/**
 * Both factories set action 10; onItemsListed shows the linked file alone when newInstanceWithItem
 * gave one, and lists the linked folder otherwise.
 */
class DeepLinkFileInfoFragment : FolderFragment() {

    companion object FACTORY {
        fun newInstance(folderInfo: FileInfoVo): DeepLinkFileInfoFragment {
            return DeepLinkFileInfoFragment().apply {
                // The Bundle size is only an initial capacity hint matching the entries put in.
                arguments = Bundle(2).apply {
                    putInt("ARG_ACTION", 10)
                    putParcelable("ARG_FILE_INFO_VO", ParcelUtil.wrap(folderInfo))
                }
            }
        }

        fun newInstanceWithItem(
                file: FileItemVo,
                folderInfo: FileInfoVo
        ): DeepLinkFileInfoFragment {
            return DeepLinkFileInfoFragment().apply {
                arguments = Bundle(3).apply {
                    putInt("ARG_ACTION", 10)
                    putParcelable("ARG_FILE_INFO_VO", ParcelUtil.wrap(folderInfo))
                    // Only this factory puts ARG_FILE_ITEM_VO, which onItemsListed reads when
                    // the action is 10.
                    putParcelable("ARG_FILE_ITEM_VO", ParcelUtil.wrap(file))
                }
            }
        }
    }

    /**
     * Loading is stopped first, so back never leaves a request running, whichever branch returns.
     */
    override fun onBackPressed(): Boolean {
        presenter.stopLoading()
        val fileActionVo = binding.fileActionVo!!
        val args = requireArguments()
        // API 33 and later use the typed getParcelable; older versions use the deprecated untyped
        // call.
        val folderInfo = ParcelUtil.unwrap<FileInfoVo>(
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable("ARG_FILE_INFO_VO", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>("ARG_FILE_INFO_VO")
                })
        // At the linked folder itself this returns false, so the activity's back handling runs
        // instead of going up a folder.
        if (fileActionVo.currentFolderUuid == folderInfo.uuid) return false

        return super.onBackPressed()
    }

    override fun onItemsListed() {
        // The refresh spinner is stopped in both branches before the listing is shown.
        binding.srlContent.isRefreshing = false
        val args = requireArguments()
        // A linked folder (newInstance) is listed as any folder; a linked file stands alone
        if (binding.fileActionVo!!.action == 10 && args.containsKey("ARG_FILE_ITEM_VO")) {
            val fileItemVo = ParcelUtil.unwrap<FileItemVo>(
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("ARG_FILE_ITEM_VO", Parcelable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable<Parcelable>("ARG_FILE_ITEM_VO")
                    })
            showFiles(listOf(fileItemVo), true, false, false)
        } else {
            super.onItemsListed()
        }
    }
}
