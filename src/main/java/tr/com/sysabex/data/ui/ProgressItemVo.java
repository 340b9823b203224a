/*
 * Marks a MediaItemVo subtype for Parceler serialization; it declares no members.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

@Parcel
@StabilityInferred(parameters = 1)
public final class ProgressItemVo extends MediaItemVo {
}
