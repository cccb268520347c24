/*
 * Turns receipt-side BillMain objects into UploadBillMain objects for the bill client, either one
 * at a time or as a list, and lays BillMainExt data over an UploadBillMain the caller already
 * holds. mapToUploadBillMain copies same-named properties one to one and then passes both objects
 * to map, which can set anything further. mapToUploadBillMains runs that per element. update
 * mutates an existing target and is the only method in this class that writes ext1 to ext25, so
 * callers who need those call it on the mapped result.
 */
package com.calnelor.adaptor.mapstruct;

import com.calnelor.phoenix.bill.client.model.UploadBillMain;
import com.calnelor.receipt.vo.BillMain;
import com.calnelor.receipt.vo.BillMainExt;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class AdaptorUploadBillMainMapperImpl implements AdaptorUploadBillMainMapper {

    @Override
    public UploadBillMain mapToUploadBillMain(BillMain billMain) {
        if ( billMain == null ) {
            return null;
        }

        UploadBillMain uploadBillMain = new UploadBillMain();

        uploadBillMain.setOriginPaperDrawDate( billMain.getOriginPaperDrawDate() );
        uploadBillMain.setOriginInvoiceType( billMain.getOriginInvoiceType() );
        uploadBillMain.setSalesbillNo( billMain.getSalesbillNo() );
        uploadBillMain.setSellerNo( billMain.getSellerNo() );
        uploadBillMain.setSellerName( billMain.getSellerName() );
        uploadBillMain.setSellerTaxNo( billMain.getSellerTaxNo() );
        uploadBillMain.setSellerTel( billMain.getSellerTel() );
        uploadBillMain.setSellerAddress( billMain.getSellerAddress() );
        uploadBillMain.setSellerBankName( billMain.getSellerBankName() );
        uploadBillMain.setSellerBankAccount( billMain.getSellerBankAccount() );
        uploadBillMain.setPurchaserNo( billMain.getPurchaserNo() );
        uploadBillMain.setPurchaserName( billMain.getPurchaserName() );
        uploadBillMain.setPurchaserTaxNo( billMain.getPurchaserTaxNo() );
        uploadBillMain.setPurchaserTel( billMain.getPurchaserTel() );
        uploadBillMain.setPurchaserAddress( billMain.getPurchaserAddress() );
        uploadBillMain.setPurchaserBankName( billMain.getPurchaserBankName() );
        uploadBillMain.setPurchaserBankAccount( billMain.getPurchaserBankAccount() );
        uploadBillMain.setReceiptType( billMain.getReceiptType() );
        uploadBillMain.setInvoiceType( billMain.getInvoiceType() );
        uploadBillMain.setSalesbillType( billMain.getSalesbillType() );
        // priceMethod is the one property that changes type, widened through longValue, so 3
        // becomes 3L. The null check matters because longValue on null would throw. A null source
        // leaves the target's priceMethod at whatever a new UploadBillMain starts with.
        if ( billMain.getPriceMethod() != null ) {
            uploadBillMain.setPriceMethod( billMain.getPriceMethod().longValue() );
        }
        uploadBillMain.setAmountWithTax( billMain.getAmountWithTax() );
        uploadBillMain.setAmountWithoutTax( billMain.getAmountWithoutTax() );
        uploadBillMain.setTaxAmount( billMain.getTaxAmount() );
        uploadBillMain.setInnerDiscountWithTax( billMain.getInnerDiscountWithTax() );
        uploadBillMain.setInnerDiscountWithoutTax( billMain.getInnerDiscountWithoutTax() );
        uploadBillMain.setInnerPrepayAmountWithTax( billMain.getInnerPrepayAmountWithTax() );
        uploadBillMain.setInnerPrepayAmountWithoutTax( billMain.getInnerPrepayAmountWithoutTax() );
        uploadBillMain.setOriginInvoiceNo( billMain.getOriginInvoiceNo() );
        uploadBillMain.setOriginInvoiceCode( billMain.getOriginInvoiceCode() );
        uploadBillMain.setRedNotification( billMain.getRedNotification() );
        uploadBillMain.setCheckerName( billMain.getCheckerName() );
        uploadBillMain.setCashierName( billMain.getCashierName() );
        uploadBillMain.setInvoicerName( billMain.getInvoicerName() );
        uploadBillMain.setReceiveUserEmail( billMain.getReceiveUserEmail() );
        uploadBillMain.setReceiveUserTel( billMain.getReceiveUserTel() );
        uploadBillMain.setAddressee( billMain.getAddressee() );
        uploadBillMain.setAddresseeTel( billMain.getAddresseeTel() );
        uploadBillMain.setAddresseeProvince( billMain.getAddresseeProvince() );
        uploadBillMain.setAddresseeCity( billMain.getAddresseeCity() );
        uploadBillMain.setAddresseeCounty( billMain.getAddresseeCounty() );
        uploadBillMain.setDirection( billMain.getDirection() );
        uploadBillMain.setLogisticRemark( billMain.getLogisticRemark() );
        uploadBillMain.setRemark( billMain.getRemark() );
        uploadBillMain.setUsingStatus( billMain.getUsingStatus() );

        // This runs after every direct copy, so any property that map writes overrides the value
        // copied above.
        map( billMain, uploadBillMain );

        return uploadBillMain;
    }

    @Override
    public List<UploadBillMain> mapToUploadBillMains(List<BillMain> billMains) {
        if ( billMains == null ) {
            return null;
        }

        // The list is pre-sized to the input length because the loop adds exactly one result per
        // input element.
        List<UploadBillMain> list = new ArrayList<UploadBillMain>( billMains.size() );
        for ( BillMain billMain : billMains ) {
            list.add( mapToUploadBillMain( billMain ) );
        }

        return list;
    }

    @Override
    public void update(BillMainExt mainExt, UploadBillMain uploadBillMain) {
        if ( mainExt == null ) {
            return;
        }

        // If this runs after mapToUploadBillMain, these addressee, direction and logistic-remark
        // values replace the ones taken from BillMain, but only where they are non-null.
        if ( mainExt.getAddressee() != null ) {
            uploadBillMain.setAddressee( mainExt.getAddressee() );
        }
        if ( mainExt.getAddresseeTel() != null ) {
            uploadBillMain.setAddresseeTel( mainExt.getAddresseeTel() );
        }
        if ( mainExt.getAddresseeProvince() != null ) {
            uploadBillMain.setAddresseeProvince( mainExt.getAddresseeProvince() );
        }
        if ( mainExt.getAddresseeCity() != null ) {
            uploadBillMain.setAddresseeCity( mainExt.getAddresseeCity() );
        }
        if ( mainExt.getAddresseeCounty() != null ) {
            uploadBillMain.setAddresseeCounty( mainExt.getAddresseeCounty() );
        }
        if ( mainExt.getDirection() != null ) {
            uploadBillMain.setDirection( mainExt.getDirection() );
        }
        if ( mainExt.getLogisticRemark() != null ) {
            uploadBillMain.setLogisticRemark( mainExt.getLogisticRemark() );
        }
        // Unlike the fields above, ext1 to ext25 are copied without null checks. A null in mainExt
        // therefore clears any value the target already had, including one set earlier by map.
        uploadBillMain.setExt1( mainExt.getExt1() );
        uploadBillMain.setExt2( mainExt.getExt2() );
        uploadBillMain.setExt3( mainExt.getExt3() );
        uploadBillMain.setExt4( mainExt.getExt4() );
        uploadBillMain.setExt5( mainExt.getExt5() );
        uploadBillMain.setExt6( mainExt.getExt6() );
        uploadBillMain.setExt7( mainExt.getExt7() );
        uploadBillMain.setExt8( mainExt.getExt8() );
        uploadBillMain.setExt9( mainExt.getExt9() );
        uploadBillMain.setExt10( mainExt.getExt10() );
        uploadBillMain.setExt11( mainExt.getExt11() );
        uploadBillMain.setExt12( mainExt.getExt12() );
        uploadBillMain.setExt13( mainExt.getExt13() );
        uploadBillMain.setExt14( mainExt.getExt14() );
        uploadBillMain.setExt15( mainExt.getExt15() );
        uploadBillMain.setExt16( mainExt.getExt16() );
        uploadBillMain.setExt17( mainExt.getExt17() );
        uploadBillMain.setExt18( mainExt.getExt18() );
        uploadBillMain.setExt19( mainExt.getExt19() );
        uploadBillMain.setExt20( mainExt.getExt20() );
        uploadBillMain.setExt21( mainExt.getExt21() );
        uploadBillMain.setExt22( mainExt.getExt22() );
        uploadBillMain.setExt23( mainExt.getExt23() );
        uploadBillMain.setExt24( mainExt.getExt24() );
        uploadBillMain.setExt25( mainExt.getExt25() );
    }
}
