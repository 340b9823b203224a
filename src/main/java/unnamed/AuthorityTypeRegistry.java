package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The plan features that the subscription list shows; any other authority type is left out. */
public final class AuthorityTypeRegistry {
    public static final AuthorityTypeRegistry INSTANCE = new AuthorityTypeRegistry();

    private final Set<String> allowedAuthorities = new HashSet<>(Arrays.asList("CORP_STD_FEATURE_1", "CORP_STD_FEATURE_2",
            "CORP_STD_FEATURE_3", "CORP_PRM_FEATURE_1", "CORP_PRM_FEATURE_2", "CORP_PRM_FEATURE_3"));

    private AuthorityTypeRegistry() {
    }

    public final Set<String> getAllowedAuthorities() {
        return allowedAuthorities;
    }
}
