/*
 * Contract for fetching an Outcome, given a predicate that decides which responses are acceptable,
 * plus a description and a key. The nested helper supplies the accept-all predicate when a caller
 * leaves it out.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Fetcher {
    Outcome fetch(Function1 acceptResponse);

    String describe();

    String getKey();

    public abstract class Defaults {
        public static void initialize(Fetcher fetcher) {
        }

        public static Outcome fetch$default(Fetcher fetcher, Function1 acceptResponse, int defaultsMask, Object superMarker) {
            // A non-null marker means a super call, which this path cannot serve.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetch");
            }
            // bit 0 set: the caller left acceptResponse at its default, which accepts every response
            return fetcher.fetch((defaultsMask & 1) != 0 ? AcceptAllPredicate.instance : acceptResponse);
        }
    }
}
