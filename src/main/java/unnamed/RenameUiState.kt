package unnamed

import androidx.annotation.DrawableRes

/** The version rename dialog: the name being typed, where its cursor starts, the file's icon. */
data class RenameUiState(val name: String, val cursor: Int, @DrawableRes val iconRes: Int)
