package tr.com.sysabex.ui.deeplinks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import tr.com.sysabex.data.ui.FileInfoVo
import tr.com.sysabex.data.ui.FileItemVo
import unnamed.FolderFragment
import org.parceler.Parcels as ParcelUtil

/**
 * Both factories set action 10, so onSelectionStart's single-item path depends on which factory
 * was used.
 */
class DeepLinkFileInfoFragment : FolderFragment() {

    companion object FACTORY {
        fun newInstance(folderInfo: FileInfoVo): DeepLinkFileInfoFragment {
            return DeepLinkFileInfoFragment().apply {
                // The constructor argument is only an initial capacity hint.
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
                    // Only this factory puts ARG_FILE_ITEM_VO, which onSelectionStart reads when
                    // the action is 10.
                    putParcelable("ARG_FILE_ITEM_VO", ParcelUtil.wrap(file))
                }
            }
        }
    }

    /**
     * At the deep-linked root folder this returns false, so the activity handles back; deeper
     * folders step up through super.
     */
    override fun onBackPressed(): Boolean {
        presenter.reset()
        val fileActionVo = binding.fileActionVo!!
        val args = requireArguments()
        val folderInfo = ParcelUtil.unwrap<FileInfoVo>(
                if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelable("ARG_FILE_INFO_VO", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>("ARG_FILE_INFO_VO")
                })
        if (fileActionVo.currentFolderUuid == folderInfo.uuid) return false

        return super.onBackPressed()
    }

    override fun onSelectionStart() {
        binding.srlContent.isRefreshing = false
        if (binding.fileActionVo!!.action == 10) {
            val args = requireArguments()
            val fileItemVo = ParcelUtil.unwrap<FileItemVo>(
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelable("ARG_FILE_ITEM_VO", Parcelable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable<Parcelable>("ARG_FILE_ITEM_VO")
                    })
            // The listing is replaced by just the deep-linked item.
            showFiles(listOf(fileItemVo), true, false, false)
        }
    }
}
