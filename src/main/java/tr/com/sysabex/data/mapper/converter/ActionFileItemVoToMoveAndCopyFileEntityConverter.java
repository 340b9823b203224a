/*
 * Builds a MoveAndCopyFileEntity from an ActionFileItemVo, carrying the account uuid, the item
 * uuid and the name in that constructor order.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.MoveAndCopyFileEntity;
import tr.com.sysabex.data.ui.ActionFileItemVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ActionFileItemVoToMoveAndCopyFileEntityConverter extends SimpleConverter<ActionFileItemVo, MoveAndCopyFileEntity> {
    public ActionFileItemVoToMoveAndCopyFileEntityConverter() {
        super(ActionFileItemVo.class, MoveAndCopyFileEntity.class);
    }

    @Override
    public MoveAndCopyFileEntity convert(ActionFileItemVo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String accountUuid = value.getAccountUuid();
        // Only these three fields are carried over; everything else on the item is dropped.
        return new MoveAndCopyFileEntity(accountUuid, value.getUuid(), value.getName());
    }
}
