/*
 * Pairs an invoice customer record with a transaction id. equals, hashCode and toString use the
 * customer first and then the transaction id, and the values reach the fields only from outside.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class InvoiceInfoEntity {
    public static final int $stable = 0;
    private InvoiceInfoCustomerEntity customerInfo;
    private String transactionId;

    public final InvoiceInfoCustomerEntity getCustomerInfo() {
        return this.customerInfo;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvoiceInfoEntity)) {
            return false;
        }
        InvoiceInfoEntity invoiceInfoEntity = (InvoiceInfoEntity) other;
        if (!Intrinsics.areEqual((Object) this.customerInfo, (Object) invoiceInfoEntity.customerInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.transactionId, (Object) invoiceInfoEntity.transactionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        InvoiceInfoCustomerEntity invoiceInfoCustomerEntity = this.customerInfo;
        // Computed as customer hash * 31 + transactionId hash, with a null customer adding 0, so a
        // null customer yields just the transactionId's hash.
        return ((invoiceInfoCustomerEntity == null ? 0 : invoiceInfoCustomerEntity.hashCode()) * 31) + this.transactionId.hashCode();
    }

    @Override
    public String toString() {
        InvoiceInfoCustomerEntity invoiceInfoCustomerEntity = this.customerInfo;
        String transactionId = this.transactionId;
        return "InvoiceInfoEntity(customerInfo=" + invoiceInfoCustomerEntity + ", transactionId=" + transactionId + ")";
    }
}
