/*
 * Supplies a payload as an RxJava Observable of unspecified element type.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public interface PayloadProvider {

	Observable getPayload();
}
