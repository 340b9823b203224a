/*
 * Builds a BillingInfoVo from an InvoiceInfoEntity by flattening the nested customer and address
 * objects into five strings. The transaction id passes through unchanged, while each of the other
 * five values is guaranteed to be non-null.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import tr.com.sysabex.data.mapper.SimpleConverter;
import tr.com.sysabex.data.network.InvoiceInfoAddressEntity;
import tr.com.sysabex.data.network.InvoiceInfoCustomerEntity;
import tr.com.sysabex.data.network.InvoiceInfoEntity;
import tr.com.sysabex.data.ui.BillingInfoVo;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class InvoiceInfoEntityToBillingInfoVoConverter extends SimpleConverter<InvoiceInfoEntity, BillingInfoVo> {

    public InvoiceInfoEntityToBillingInfoVoConverter() {
        super(InvoiceInfoEntity.class, BillingInfoVo.class);
    }

    @Override
    public BillingInfoVo convert(InvoiceInfoEntity value) {
        Intrinsics.checkNotNullParameter(value, "value");

        InvoiceInfoCustomerEntity customerInfo = value.getCustomerInfo();

        // Missing customer or address values fall back to empty strings
        String taxNo;
        if (customerInfo == null || (taxNo = customerInfo.getTaxNo()) == null) {
            taxNo = "";
        }
        String taxOffice;
        if (customerInfo == null || (taxOffice = customerInfo.getTaxOffice()) == null) {
            taxOffice = "";
        }
        String firstName;
        if (customerInfo == null || (firstName = customerInfo.getFirstName()) == null) {
            firstName = "";
        }
        // The address is looked up only when customer info exists. When customer info is present
        // but has no address, tax number, tax office and first name are kept, while country and
        // line one both become empty.
        InvoiceInfoAddressEntity address = customerInfo != null ? customerInfo.getAddress() : null;
        String country;
        if (address == null || (country = address.getCountry()) == null) {
            country = "";
        }
        String line1;
        if (address == null || (line1 = address.getLine1()) == null) {
            line1 = "";
        }

        // Example: a null customer info yields the transaction id followed by five empty strings,
        // in the order tax number, tax office, first name, country, line one.
        return new BillingInfoVo(
                value.getTransactionId(),
                taxNo,
                taxOffice,
                firstName,
                country,
                line1
        );
    }
}
