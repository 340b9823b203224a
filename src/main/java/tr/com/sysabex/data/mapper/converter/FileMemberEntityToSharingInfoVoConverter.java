/*
 * Maps a share member entity to a SharingContactVo. The nested contact info is converted to
 * SharingContactInfoVo through TypeMapper, and the member's permission object is reduced to its
 * bitmask, with the role passed through.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.FileMemberEntity;
import tr.com.sysabex.data.ui.SharingContactInfoVo;
import tr.com.sysabex.data.ui.SharingContactVo;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileMemberEntityToSharingInfoVoConverter extends SimpleConverter<FileMemberEntity, SharingContactVo> {
   public static final int $stable = 0;

   public FileMemberEntityToSharingInfoVoConverter() {
      super(FileMemberEntity.class, SharingContactVo.class);
   }

   @Override
   public SharingContactVo convert(FileMemberEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      SharingContactInfoVo contactInfo = (SharingContactInfoVo)TypeMapper.convertTo(value.getContactInfo(), SharingContactInfoVo.class);
      // Permissions have no null check here, unlike the file converters, so a member without a
      // permission object throws NullPointerException.
      return new SharingContactVo(contactInfo, value.getPermissions().getBitmask(), value.getRole());
   }
}
