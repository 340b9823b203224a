/*
 * Immutable pair of a network type and a mobile subtype, created only through the nested Builder,
 * whose setters store a value and return the builder and whose build passes both values to the
 * private constructor. Nothing checks the fields, so either may be null. Equality and hashing
 * combine both fields, and toString lists them.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
    private final NetworkType networkType;
    private final MobileSubtype mobileSubtype;

    @Override
    public MobileSubtype getMobileSubtype() {
        return mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any com.google.android.datatransport.cct.internal.NetworkConnectionInfo through its getters, not just this class. A null field equals
        // only null.
        if (o instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo) {
            com.google.android.datatransport.cct.internal.NetworkConnectionInfo networkInfo = (com.google.android.datatransport.cct.internal.NetworkConnectionInfo) o;
            if (networkType == null ? networkInfo.getNetworkType() == null
                    : networkType.equals(networkInfo.getNetworkType())) {
                if (mobileSubtype == null ? networkInfo.getMobileSubtype() == null
                        : mobileSubtype.equals(networkInfo.getMobileSubtype())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Multiplies by 1000003 and then XORs in a field hash, once per field, with 0 for null;
        // int overflow simply wraps. Null hashing as 0 keeps equal instances of this class at
        // equal hashes.
        hash *= 1000003;
        hash ^= (networkType == null) ? 0 : networkType.hashCode();
        hash *= 1000003;
        hash ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{"
                + "networkType=" + networkType
                + ", mobileSubtype=" + mobileSubtype
                + "}";
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    /**
     * Fields start null, so build without any setter yields an instance with both fields null;
     * each build call creates a new instance from the current values, so one builder can produce
     * several.
     */
    static final class Builder extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo.Builder {
        private NetworkType networkType;
        private MobileSubtype mobileSubtype;

        @Override
        public com.google.android.datatransport.cct.internal.NetworkConnectionInfo.Builder setNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.NetworkConnectionInfo.Builder setMobileSubtype(MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.NetworkConnectionInfo build() {
            return new NetworkConnectionInfo(
                    this.networkType,
                    this.mobileSubtype);
        }
    }

}
