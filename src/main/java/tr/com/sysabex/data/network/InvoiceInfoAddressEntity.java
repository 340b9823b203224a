/*
 * Immutable invoice address of country, city and one address line, each set once in the
 * constructor and each allowed to be null. equals, hashCode and toString use the three fields in
 * that order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class InvoiceInfoAddressEntity {
    public static final int $stable = 0;
    private final String country;
    private final String city;
    private final String line1;

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getLine1() {
        return this.line1;
    }

    /**
     * Stores the arguments with no checks, so any of them may stay null; hashCode and toString
     * both handle that.
     */
    public InvoiceInfoAddressEntity(String country, String city, String line1) {
        this.country = country;
        this.city = city;
        this.line1 = line1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvoiceInfoAddressEntity)) {
            return false;
        }
        InvoiceInfoAddressEntity invoiceInfoAddressEntity = (InvoiceInfoAddressEntity) other;
        if (!Intrinsics.areEqual((Object) this.country, (Object) invoiceInfoAddressEntity.country)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.city, (Object) invoiceInfoAddressEntity.city)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.line1, (Object) invoiceInfoAddressEntity.line1)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String country = this.country;
        int i = 0;
        // Each null field adds 0 to the hash. Example: all three null gives (0 * 31 + 0) * 31 + 0
        // = 0, and only line1 set gives just line1's hash.
        int result = (country == null ? 0 : country.hashCode()) * 31;
        String city = this.city;
        int result2 = (result + (city == null ? 0 : city.hashCode())) * 31;
        String line1 = this.line1;
        if (line1 != null) {
            i = line1.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        String country = this.country;
        String city = this.city;
        String line1 = this.line1;
        return "InvoiceInfoAddressEntity(country=" + country + ", city=" + city + ", line1=" + line1 + ")";
    }
}
