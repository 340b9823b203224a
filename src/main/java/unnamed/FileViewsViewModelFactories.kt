package unnamed

import tr.com.sysabex.data.ui.LabelItemVo

/** Builds LabelsPickerViewModel from the label list at index 0. */
object LabelsPickerViewModelFactory : (Scope2, ParametersHolder) -> LabelsPickerViewModel {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope2, params: ParametersHolder) =
        LabelsPickerViewModel(params.values[0] as List<LabelItemVo>)
}

/**
 * Builds RenameFileVersionViewModel from the account, file, version id, name and content type
 * given in that order, plus FileRepository.
 */
object RenameFileVersionViewModelFactory : (Scope2, ParametersHolder) -> RenameFileVersionViewModel {
    override fun invoke(scope: Scope2, params: ParametersHolder) = RenameFileVersionViewModel(
        params.values[0] as String, params.values[1] as String, params.values[2] as Long,
        params.values[3] as String, params.values[4] as String?,
        scope.get(FileRepository::class, null, null) as FileRepository
    )
}
