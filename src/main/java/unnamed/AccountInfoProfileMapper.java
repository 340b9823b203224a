/*
 * Function1 that converts an AccountInfoEntity into a ProfileVo through TypeMapper.convertTo.
 * ProfilePhotoPresenter.uploadProfilePhoto uses its shared instance to map the upload response.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.AccountInfoEntity;
import tr.com.sysabex.data.ui.ProfileVo;

final class AccountInfoProfileMapper extends Lambda implements Function1 {

    public static final AccountInfoProfileMapper instance = new AccountInfoProfileMapper();

    AccountInfoProfileMapper() {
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
