/*
 * Shows a folder's files filtered by one label, with a popup for picking that label. A header
 * click dismisses any open popup and asks the presenter to show labels; when label items are later
 * bound successfully, the popup is opened on the bound view. Choosing a label updates the sort
 * header item, the binding's filter uuid and the presenter, then reloads the files.
 * labelsFilesPresenter is lateinit and must be assigned before any click or popup callback runs.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import tr.com.sysabex.data.ui.FileIdentity
import tr.com.sysabex.data.ui.LabelTypeVo
import tr.com.sysabex.data.ui.SortItemVo

class LabelsFilesFragment : FolderFragment(), ItemClickHandler,
    ViewItemsListener {

    lateinit var labelsFilesPresenter: LabelSelectorPresenter

    private var labelPopup: LabelPopupMenu? = null

    override fun getItemClickHandler(): ItemClickHandler? = this

    private fun showLabelPopup(anchor: View, labels: List<LabelTypeVo>) {
        // Each call replaces the stored popup, and closing the popup by any means tells the
        // presenter that labels are dismissed.
        labelPopup = LabelPopupMenu(anchor, labels,
            LabelTypeListener { onLabelSelected(it) },
            PopupWindow.OnDismissListener { labelsFilesPresenter.dismissLabels() }
        )
        labelPopup?.show()
    }

    override fun getFileIdentity(): FileIdentity? = null

    private fun onLabelSelected(label: LabelTypeVo) {
            labelsFilesPresenter.dismissLabels()
            // Only the first sort header is updated; if the list has none, the filter is still
            // applied through the binding and the presenter.
            val item = items.firstOrNull { it is SortItemVo } as? SortItemVo

            // A label without a uuid stands for "no filter" and is swapped for the shared
            // ALL_LABELS value, so every later step sees that single object.
            val labelObject = if (label.uuid == null) LabelTypeVo.ALL_LABELS else label

            item?.labelTypeVo = labelObject
            binding.fileActionVo!!.selectedLabelFilterUuid = labelObject.uuid
            labelsFilesPresenter.onLabelSelected(labelObject)
            reloadFiles()
    }

    override fun onItemClick(
        anchorView: View,
        labelTypeVo: LabelTypeVo
    ) {
        labelPopup?.dismissPopup()
        labelsFilesPresenter.showLabelPopup(anchorView)
    }


    @Suppress("UNCHECKED_CAST")
    override fun onItemsBound(view: View?, items: List<*>?, success: Boolean) {
        // Posting delays the popup until after the current layout pass, so the anchor has a
        // position; an empty or failed bind shows nothing.
        if (success && !items.isNullOrEmpty() && view != null) view.post { showLabelPopup(view, items as List<LabelTypeVo>) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup window is anchored to this fragment's views, so it is closed and released
        // before those views are gone.
        labelPopup?.dismissPopup()
        labelPopup = null
    }

    companion object {
        fun newInstance(
            accountUuid: String? = null,
            folderId: String? = null,
            folderName: String? = null,
            action: Int,
            permissions: Int = 0
        ): LabelsFilesFragment {
            val fragment = LabelsFilesFragment()
            // The capacity of 5 matches the five arguments written below; null ids and names are
            // stored as null strings.
            val args = Bundle(5)
            args.putString("ARG_FOLDER_ID", folderId)
            args.putString("ARG_FOLDER_NAME", folderName)
            args.putInt("ARG_ACTION", action)
            args.putString("ARG_ACCOUNT_UUID", accountUuid)
            args.putInt("ARG_PERMISSIONS", permissions)
            fragment.setArguments(args)
            return fragment
        }
    }

}
