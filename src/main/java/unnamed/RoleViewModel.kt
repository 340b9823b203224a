package unnamed

import androidx.lifecycle.ViewModel

/**
 * The create-role dialog's view model; PageViewModelFactory builds it from RoleSubjectRepository,
 * FileRepository and AnalyticsTracker. Its screen (createNewRoleScreenContent) is not in the sources.
 */
class RoleViewModel(
    private val roleSubjectRepository: RoleSubjectRepository,
    private val fileRepository: FileRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel()
