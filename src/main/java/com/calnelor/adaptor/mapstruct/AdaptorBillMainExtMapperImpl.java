/*
 * Implements AdaptorBillMainExtMapper as a Spring component. mapToBillMainExt copies BillMain
 * fields onto a new BillMainExt and turns the id and three amounts into strings. It then calls the
 * interface's map hook, which parses extendJson and passes the result to update. update fills the
 * 25 ext fields and, where values are present, replaces the logistic and addressee fields.
 * mapToBillMainExtList applies the single-bill mapping to each element in order.
 */
package com.calnelor.adaptor.mapstruct;

import com.calnelor.phoenix.bill.client.model.BillMainExt;
import com.calnelor.receipt.vo.BillMain;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class AdaptorBillMainExtMapperImpl implements AdaptorBillMainExtMapper {

    /**
     * Returns null for a null bill. Otherwise each field is read straight from BillMain with no
     * defaulting, so a null source value is passed on as null, except in the guarded conversions
     * below.
     */
    @Override
    public BillMainExt mapToBillMainExt(BillMain billMain) {
        if (billMain == null) {
            return null;
        } else {
            BillMainExt billMainExt = new BillMainExt();
            // The three freeze amounts land in the target's abandonFreeze fields, not in fields of
            // the same name.
            billMainExt.setAbandonFreezeAmountWithTax(billMain.getFreezeAmountWithTax());
            billMainExt.setAbandonFreezeAmountWithoutTax(billMain.getFreezeAmountWithoutTax());
            billMainExt.setAbandonFreezeAmountTaxAmount(billMain.getFreezeAmountTaxAmount());
            billMainExt.setOriginPaperDrawDate(billMain.getOriginPaperDrawDate());
            billMainExt.setOriginInvoiceType(billMain.getOriginInvoiceType());
            billMainExt.setRemark(billMain.getRemark());
            // The id is written as text only when present. For example, salesbillId 1024 becomes
            // "1024", while a null id leaves the setter uncalled.
            if (billMain.getSalesbillId() != null) {
                billMainExt.setSalesbillId(String.valueOf(billMain.getSalesbillId()));
            }
            billMainExt.setSalesbillNo(billMain.getSalesbillNo());
            billMainExt.setSellerNo(billMain.getSellerNo());
            billMainExt.setSellerName(billMain.getSellerName());
            billMainExt.setSellerTaxNo(billMain.getSellerTaxNo());
            billMainExt.setSellerTel(billMain.getSellerTel());
            billMainExt.setSellerAddress(billMain.getSellerAddress());
            billMainExt.setSellerBankName(billMain.getSellerBankName());
            billMainExt.setSellerBankAccount(billMain.getSellerBankAccount());
            billMainExt.setSellerTenantId(billMain.getSellerTenantId());
            billMainExt.setPurchaserNo(billMain.getPurchaserNo());
            billMainExt.setPurchaserName(billMain.getPurchaserName());
            billMainExt.setPurchaserTaxNo(billMain.getPurchaserTaxNo());
            billMainExt.setPurchaserTel(billMain.getPurchaserTel());
            billMainExt.setPurchaserAddress(billMain.getPurchaserAddress());
            billMainExt.setPurchaserBankName(billMain.getPurchaserBankName());
            billMainExt.setPurchaserBankAccount(billMain.getPurchaserBankAccount());
            billMainExt.setPurchaserTenantId(billMain.getPurchaserTenantId());
            billMainExt.setPurchaserId(billMain.getPurchaserId());
            billMainExt.setSystemOrig(billMain.getSystemOrig());
            billMainExt.setBusinessBillType(billMain.getBusinessBillType());
            billMainExt.setSalesbillType(billMain.getSalesbillType());
            billMainExt.setInvoiceType(billMain.getInvoiceType());
            billMainExt.setPriceMethod(billMain.getPriceMethod());
            // Each amount is turned into a string with toString only when it is non-null, so a
            // missing amount leaves that target field unset instead of calling toString on null.
            if (billMain.getAmountWithTax() != null) {
                billMainExt.setAmountWithTax(billMain.getAmountWithTax().toString());
            }
            if (billMain.getAmountWithoutTax() != null) {
                billMainExt.setAmountWithoutTax(billMain.getAmountWithoutTax().toString());
            }
            if (billMain.getTaxAmount() != null) {
                billMainExt.setTaxAmount(billMain.getTaxAmount().toString());
            }
            billMainExt.setOriginInvoiceNo(billMain.getOriginInvoiceNo());
            billMainExt.setOriginInvoiceCode(billMain.getOriginInvoiceCode());
            billMainExt.setRedNotification(billMain.getRedNotification());
            billMainExt.setCheckerName(billMain.getCheckerName());
            billMainExt.setCashierName(billMain.getCashierName());
            billMainExt.setInvoicerName(billMain.getInvoicerName());
            billMainExt.setReceiveUserEmail(billMain.getReceiveUserEmail());
            billMainExt.setReceiveUserTel(billMain.getReceiveUserTel());
            billMainExt.setStatus(billMain.getStatus());
            billMainExt.setLogisticRemark(billMain.getLogisticRemark());
            billMainExt.setAddresseeCity(billMain.getAddresseeCity());
            billMainExt.setAddresseeCounty(billMain.getAddresseeCounty());
            billMainExt.setAddresseeTel(billMain.getAddresseeTel());
            billMainExt.setAddresseeProvince(billMain.getAddresseeProvince());
            billMainExt.setAddressee(billMain.getAddressee());
            billMainExt.setCooperateFlag(billMain.getCooperateFlag());
            billMainExt.setUploadConfirmFlag(billMain.getUploadConfirmFlag());
            billMainExt.setReceiveConfirmFlag(billMain.getReceiveConfirmFlag());
            billMainExt.setMakeoutStatus(billMain.getMakeoutStatus());
            // The already-made amounts and the id and status fields that follow are passed through
            // with no type conversion.
            billMainExt.setAlreadyMakeAmountWithTax(billMain.getAlreadyMakeAmountWithTax());
            billMainExt.setAlreadyMakeAmountWithoutTax(billMain.getAlreadyMakeAmountWithoutTax());
            billMainExt.setAlreadyMakeAmountTaxAmount(billMain.getAlreadyMakeAmountTaxAmount());
            billMainExt.setSellerGroupId(billMain.getSellerGroupId());
            billMainExt.setSellerId(billMain.getSellerId());
            billMainExt.setPurchaserGroupId(billMain.getPurchaserGroupId());
            billMainExt.setUsingStatus(billMain.getUsingStatus());
            // Must stay last. update() replaces logisticRemark and the addressee fields set above
            // with the non-null values from extendJson. Example: BillMain addressee "A" with an
            // ext lacking addressee keeps "A".
            this.map(billMain, billMainExt);
            return billMainExt;
        }
    }

    /**
     * Keeps size and order: a null list returns null, an empty list returns an empty list, and a
     * null element becomes a null entry instead of being dropped.
     */
    @Override
    public List<BillMainExt> mapToBillMainExtList(List<BillMain> billMains) {
        if (billMains == null) {
            return null;
        } else {
            // Sized to the input because exactly one entry is added for each element.
            List<BillMainExt> list = new ArrayList<BillMainExt>(billMains.size());
            for (BillMain billMain : billMains) {
                list.add(mapToBillMainExt(billMain));
            }

            return list;
        }
    }

    /**
     * Called from map with the parsed extendJson. A null parse result returns at once, so every
     * field keeps the value copied from BillMain.
     */
    @Override
    public void update(com.calnelor.receipt.vo.BillMainExt mainExt, BillMainExt target) {
        if (mainExt == null) {
            return;
        } else {
            // Ext fields are copied as is; logisticRemark and the addressee fields only when
            // non-null, so an ext key absent from extendJson keeps the value from BillMain.
            target.setExt1(mainExt.getExt1());
            target.setExt2(mainExt.getExt2());
            target.setExt3(mainExt.getExt3());
            target.setExt4(mainExt.getExt4());
            target.setExt5(mainExt.getExt5());
            target.setExt6(mainExt.getExt6());
            target.setExt7(mainExt.getExt7());
            target.setExt8(mainExt.getExt8());
            target.setExt9(mainExt.getExt9());
            target.setExt10(mainExt.getExt10());
            target.setExt11(mainExt.getExt11());
            target.setExt12(mainExt.getExt12());
            target.setExt13(mainExt.getExt13());
            target.setExt14(mainExt.getExt14());
            target.setExt15(mainExt.getExt15());
            target.setExt16(mainExt.getExt16());
            target.setExt17(mainExt.getExt17());
            target.setExt18(mainExt.getExt18());
            target.setExt19(mainExt.getExt19());
            target.setExt20(mainExt.getExt20());
            target.setExt21(mainExt.getExt21());
            target.setExt22(mainExt.getExt22());
            target.setExt23(mainExt.getExt23());
            target.setExt24(mainExt.getExt24());
            target.setExt25(mainExt.getExt25());
            if (mainExt.getLogisticRemark() != null) {
                target.setLogisticRemark(mainExt.getLogisticRemark());
            }
            if (mainExt.getAddresseeCity() != null) {
                target.setAddresseeCity(mainExt.getAddresseeCity());
            }
            if (mainExt.getAddresseeCounty() != null) {
                target.setAddresseeCounty(mainExt.getAddresseeCounty());
            }
            if (mainExt.getAddresseeTel() != null) {
                target.setAddresseeTel(mainExt.getAddresseeTel());
            }
            if (mainExt.getAddresseeProvince() != null) {
                target.setAddresseeProvince(mainExt.getAddresseeProvince());
            }
            if (mainExt.getAddressee() != null) {
                target.setAddressee(mainExt.getAddressee());
            }

        }
    }
}
