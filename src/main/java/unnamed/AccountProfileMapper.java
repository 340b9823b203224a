/*
 * Function1 that converts an AccountInfoEntity into a ProfileVo through TypeMapper.convertTo.
 * ProfilePhotoPresenter.loadProfile uses its shared instance to map account details.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.AccountInfoEntity;
import tr.com.sysabex.data.ui.ProfileVo;

final class AccountProfileMapper extends Lambda implements Function1 {

    public static final AccountProfileMapper instance = new AccountProfileMapper();

    AccountProfileMapper() {
        super(1);
    }

    public final ProfileVo mapToProfile(AccountInfoEntity accountInfo) {
        return (ProfileVo) TypeMapper.convertTo(accountInfo, ProfileVo.class);
    }

    /**
     * Casts its argument, so any value other than an AccountInfoEntity throws ClassCastException.
     */
    public Object invoke(Object p1) {
        return mapToProfile((AccountInfoEntity) p1);
    }
}
