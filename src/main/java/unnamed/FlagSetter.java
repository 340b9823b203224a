/*
 * Function that stamps one fixed shouldResume value, chosen at construction, onto each upload
 * record it receives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.database.upload.UploadDbo;
import kotlin.Unit;

final class FlagSetter extends Lambda implements Function1 {
    final boolean shouldResume;

    FlagSetter(boolean shouldResume) {
        super(1);
        this.shouldResume = shouldResume;
    }

    public final void applyFlag(UploadDbo uploadDbo) {
        uploadDbo.setShouldResume(this.shouldResume);
    }

    @Override
    public Object invoke(Object object) {
        this.applyFlag((UploadDbo) object);
        return Unit.INSTANCE;
    }
}
