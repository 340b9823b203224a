/*
 * Immutable customer record for an invoice: tax number, tax office, first name, language id and an
 * address object. All five values are set once in the constructor and may be null. equals,
 * hashCode and toString use them in constructor order, and languageId has no getter, so only those
 * three methods read it.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class InvoiceInfoCustomerEntity {
    public static final int $stable = 0;
    private final String taxNo;
    private final String taxOffice;
    private final String firstName;
    private final Integer languageId;
    private final InvoiceInfoAddressEntity address;

    public final InvoiceInfoAddressEntity getAddress() {
        return this.address;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getTaxNo() {
        return this.taxNo;
    }

    public final String getTaxOffice() {
        return this.taxOffice;
    }

    /**
     * Stores the arguments as given with no checks, so nulls are kept and later count as 0 in
     * hashCode.
     */
    public InvoiceInfoCustomerEntity(String taxNo, String taxOffice, String firstName, Integer languageId, InvoiceInfoAddressEntity address) {
        this.taxNo = taxNo;
        this.taxOffice = taxOffice;
        this.firstName = firstName;
        this.languageId = languageId;
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvoiceInfoCustomerEntity)) {
            return false;
        }
        InvoiceInfoCustomerEntity invoiceInfoCustomerEntity = (InvoiceInfoCustomerEntity) other;
        if (!Intrinsics.areEqual((Object) this.taxNo, (Object) invoiceInfoCustomerEntity.taxNo)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.taxOffice, (Object) invoiceInfoCustomerEntity.taxOffice)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.firstName, (Object) invoiceInfoCustomerEntity.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.languageId, (Object) invoiceInfoCustomerEntity.languageId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.address, (Object) invoiceInfoCustomerEntity.address)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String taxNo = this.taxNo;
        int i = 0;
        // Each field is null-checked before hashing and multiplied by 31 before the next is added,
        // so the field order here must match equals.
        int result = (taxNo == null ? 0 : taxNo.hashCode()) * 31;
        String taxOffice = this.taxOffice;
        int result2 = (result + (taxOffice == null ? 0 : taxOffice.hashCode())) * 31;
        String firstName = this.firstName;
        int result3 = (result2 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        Integer languageId = this.languageId;
        // A null languageId adds 0, while a set one adds its own value, since Integer.hashCode
        // returns the int itself; e.g. 1 adds 1.
        int result4 = (result3 + (languageId == null ? 0 : languageId.hashCode())) * 31;
        InvoiceInfoAddressEntity invoiceInfoAddressEntity = this.address;
        // Delegates to the address's own hashCode, which folds country, city and line1; a null
        // address adds 0.
        if (invoiceInfoAddressEntity != null) {
            i = invoiceInfoAddressEntity.hashCode();
        }
        return result4 + i;
    }

    @Override
    public String toString() {
        String taxNo = this.taxNo;
        String taxOffice = this.taxOffice;
        String firstName = this.firstName;
        Integer languageId = this.languageId;
        InvoiceInfoAddressEntity invoiceInfoAddressEntity = this.address;
        return "InvoiceInfoCustomerEntity(taxNo=" + taxNo + ", taxOffice=" + taxOffice + ", firstName=" + firstName + ", languageId=" + languageId + ", address=" + invoiceInfoAddressEntity + ")";
    }
}
