package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.FileMemberEntity;
import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the same member fields as the private-share row converter, in the order the constructor
 * takes them: name (the user name), email, type (the user type), role, identifier (the id).
 */
@StabilityInferred(parameters = 1)
public final class FileMemberEntityToPrivateShareMemberInfoVoConverter extends SimpleConverter<FileMemberEntity, PrivateShareMemberInfoVo> {
   public static final int $stable = 0;

   public FileMemberEntityToPrivateShareMemberInfoVoConverter() {
      super(FileMemberEntity.class, PrivateShareMemberInfoVo.class);
   }

   @Override
   public PrivateShareMemberInfoVo convert(FileMemberEntity value) {
      Intrinsics.checkNotNullParameter(value, "value");
      return new PrivateShareMemberInfoVo(value.getContactInfo().getName(), value.getContactInfo().getEmail(), value.getContactInfo().getType(), value.getRole(), value.getContactInfo().getIdentifier());
   }
}
