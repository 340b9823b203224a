/*
 * Carries a customer's billing details: six required strings fixed at construction, plus city and
 * customerId, which are assigned later and must be set before they are read. Equality, hashing,
 * toString and copy use only the six constructor fields. copy and copy$default both build a new
 * instance through the constructor. isDifferentFrom compares the stored values with values
 * currently entered, matching the city by id.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class BillingInfoVo {
    public static final int $stable = 8;
    /**
     * city and customerId are not part of the constructor, equals or hashCode, and a copy starts
     * with both of them unset.
     */
    public CityItemVo city;
    public String customerId;
    private final String transactionId;
    private final String taxId;
    private final String taxOffice;
    private final String companyName;
    private final String country;
    private final String address;

    /**
     * Each argument is null-checked before any field is assigned.
     */
    public BillingInfoVo(String transactionId, String taxId, String taxOffice, String companyName, String country, String address) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(taxId, "taxId");
        Intrinsics.checkNotNullParameter(taxOffice, "taxOffice");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(address, "address");
        this.transactionId = transactionId;
        this.taxId = taxId;
        this.taxOffice = taxOffice;
        this.companyName = companyName;
        this.country = country;
        this.address = address;
    }

    // Bits of mask select which fields are taken from vo instead of the arguments
    public static BillingInfoVo copy$default(BillingInfoVo vo, String transactionId, String taxId, String taxOffice,
            String companyName, String country, String address, int mask, Object marker) {
        // For mask 0x21 the result keeps transactionId and address from vo and takes the other
        // four values from the arguments; a mask of 0 takes all six from the arguments.
        return vo.copy((mask & 1) != 0 ? vo.transactionId : transactionId, (mask & 2) != 0 ? vo.taxId : taxId,
                (mask & 4) != 0 ? vo.taxOffice : taxOffice, (mask & 8) != 0 ? vo.companyName : companyName,
                (mask & 0x10) != 0 ? vo.country : country, (mask & 0x20) != 0 ? vo.address : address);
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final String getTaxId() {
        return this.taxId;
    }

    public final String getTaxOffice() {
        return this.taxOffice;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getAddress() {
        return this.address;
    }

    /**
     * Returns customerId once setCustomerId has run; before that it calls
     * throwUninitializedPropertyAccessException with the property name.
     */
    public final String getCustomerId() {
        String customerId = this.customerId;
        if (customerId != null) {
            return customerId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customerId");
        return null;
    }

    public final void setCustomerId(String customerId) {
        Intrinsics.checkNotNullParameter(customerId, "<set-?>");
        this.customerId = customerId;
    }

    /**
     * Follows the same rule as getCustomerId: city must be set before this getter is used.
     */
    public final CityItemVo getCity() {
        CityItemVo city = this.city;
        if (city != null) {
            return city;
        }
        Intrinsics.throwUninitializedPropertyAccessException("city");
        return null;
    }

    public final void setCity(CityItemVo city) {
        Intrinsics.checkNotNullParameter(city, "<set-?>");
        this.city = city;
    }

    /**
     * Returns true when any of city id, tax id, tax office, company name or address differs;
     * country and transactionId are not compared. It calls getCity first, so the city must already
     * be set. For example, identical strings with city id 6 against 34 return true.
     */
    public final boolean isDifferentFrom(CityItemVo currentCity, String currentTaxId, String currentTaxOffice, String currentCompanyName, String currentAddress) {
        Intrinsics.checkNotNullParameter(currentCity, "currentCity");
        Intrinsics.checkNotNullParameter(currentTaxId, "currentTaxId");
        Intrinsics.checkNotNullParameter(currentTaxOffice, "currentTaxOffice");
        Intrinsics.checkNotNullParameter(currentCompanyName, "currentCompanyName");
        Intrinsics.checkNotNullParameter(currentAddress, "currentAddress");
        return getCity().getId() != currentCity.getId() || !Intrinsics.areEqual(currentTaxId, this.taxId) || !Intrinsics.areEqual(currentTaxOffice, this.taxOffice) || !Intrinsics.areEqual(currentCompanyName, this.companyName) || !Intrinsics.areEqual(currentAddress, this.address);
    }

    public final BillingInfoVo copy(String transactionId, String taxId, String taxOffice, String companyName, String country, String address) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(taxId, "taxId");
        Intrinsics.checkNotNullParameter(taxOffice, "taxOffice");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(address, "address");
        return new BillingInfoVo(transactionId, taxId, taxOffice, companyName, country, address);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BillingInfoVo)) {
            return false;
        }
        BillingInfoVo billingInfoVo = (BillingInfoVo) o;
        // Compares the six constructor fields in declaration order and stops at the first
        // mismatch.
        if (!Intrinsics.areEqual(this.transactionId, billingInfoVo.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taxId, billingInfoVo.taxId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taxOffice, billingInfoVo.taxOffice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyName, billingInfoVo.companyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, billingInfoVo.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, billingInfoVo.address)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the six fields in constructor order with the multiplier 31. All six are
        // null-checked in the constructor, so no null guards appear here.
        return (((((((((this.transactionId.hashCode() * 31) + this.taxId.hashCode()) * 31) + this.taxOffice.hashCode()) * 31) + this.companyName.hashCode()) * 31) + this.country.hashCode()) * 31) + this.address.hashCode();
    }

    public String toString() {
        return "BillingInfoVo(transactionId=" + this.transactionId + ", taxId=" + this.taxId + ", taxOffice=" + this.taxOffice + ", companyName=" + this.companyName + ", country=" + this.country + ", address=" + this.address + ')';
    }
}
