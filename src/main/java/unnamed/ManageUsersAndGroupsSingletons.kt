/*
 * Defines two image composables as singleton lambdas through composableLambdaInstance, using fixed
 * keys and no tracking. The same instance is therefore reused rather than rebuilt at each call
 * site. The plus icon picks its drawable from isSelected and adds 10dp end padding. Both set a
 * content description from string resources for accessibility.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sysabex.lifebox.business.R

/**
 * Plus icon of the top bar; shows the selected drawable when selected.
 */
val plusTopBarIcon = composableLambdaInstance(
    key = 236932643,
    tracked = false
) @Composable { isSelected: Boolean ->
    Image(
        painter = painterResource(if (isSelected) R.drawable.ic_plus_top_bar_selected else R.drawable.ic_plus_top_bar),
        contentDescription = stringResource(id = R.string.plus),
        modifier = Modifier.padding(end = 10.dp)
    )
}

/**
 * Trash icon for deleting a role subject.
 */
val deleteRoleSubjectIcon = composableLambdaInstance(
    key = 304805410,
    tracked = false
) @Composable {
    // Without a modifier the image takes the drawable's intrinsic size and, unlike the plus icon,
    // gets no padding.
    Image(
        painter = painterResource(id = R.drawable.ic_trash_role_subject),
        contentDescription = stringResource(id = R.string.delete)
    )
}
