package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileMemberEntity;
import tr.com.sysabex.data.ui.MemberItemPrivateShareVo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a share member to its display row. Contact info is dereferenced for each field, so a member
 * with null contact info throws NullPointerException.
 */
@StabilityInferred(parameters = 1)
public final class FileMemberEntityToMemberItemPrivateShareVoConverter extends SimpleConverter<FileMemberEntity, MemberItemPrivateShareVo> {
   public static final int $stable = 0;

   public FileMemberEntityToMemberItemPrivateShareVoConverter() {
      super(FileMemberEntity.class, MemberItemPrivateShareVo.class);
   }

   @Override
   public MemberItemPrivateShareVo convert(FileMemberEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      return new MemberItemPrivateShareVo(value.getContactInfo().getIdentifier(), value.getContactInfo().getEmail(), value.getRole(), value.getContactInfo().getName(), value.getContactInfo().getType());
   }
}
