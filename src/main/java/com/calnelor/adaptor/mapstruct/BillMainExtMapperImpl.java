/*
 * Implements BillMainExtMapper with explicit field copies. mapToBillMainExt copies bill fields
 * onto a new client BillMainExt, then calls the interface's map hook, which parses extendJson and
 * hands it to update. The list method applies this to each element, and update writes the ext
 * fields and selectively overrides the logistics and addressee fields set earlier.
 */
package com.calnelor.adaptor.mapstruct;

import com.calnelor.phoenix.bill.client.model.BillMainExt;
import com.calnelor.receipt.vo.BillMain;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class BillMainExtMapperImpl implements BillMainExtMapper {

    @Override
    public BillMainExt mapToBillMainExt(BillMain billMain) {
        // A null bill maps to null rather than an empty object, and the list method passes that
        // through as a null entry.
        if (billMain == null) {
            return null;
        }

        BillMainExt billMainExt = new BillMainExt();

        // The three freeze amounts land in the abandon-freeze fields, not in same-named ones.
        billMainExt.setAbandonFreezeAmountWithTax(billMain.getFreezeAmountWithTax());
        billMainExt.setAbandonFreezeAmountWithoutTax(billMain.getFreezeAmountWithoutTax());
        billMainExt.setAbandonFreezeAmountTaxAmount(billMain.getFreezeAmountTaxAmount());
        billMainExt.setOriginPaperDrawDate(billMain.getOriginPaperDrawDate());
        billMainExt.setOriginInvoiceType(billMain.getOriginInvoiceType());
        billMainExt.setRemark(billMain.getRemark());
        // Converted only when present, so a missing id stays null instead of becoming the text
        // "null".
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
        // Amounts are turned into text with toString, each only when present, for the same reason.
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
        // Logistics and addressee fields set here are overwritten in map by any non-null value
        // that extendJson holds for them.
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
        billMainExt.setAlreadyMakeAmountWithTax(billMain.getAlreadyMakeAmountWithTax());
        billMainExt.setAlreadyMakeAmountWithoutTax(billMain.getAlreadyMakeAmountWithoutTax());
        billMainExt.setAlreadyMakeAmountTaxAmount(billMain.getAlreadyMakeAmountTaxAmount());
        billMainExt.setSellerGroupId(billMain.getSellerGroupId());
        billMainExt.setSellerId(billMain.getSellerId());
        billMainExt.setPurchaserGroupId(billMain.getPurchaserGroupId());
        billMainExt.setUsingStatus(billMain.getUsingStatus());

        // Runs last so extendJson is applied over the copied fields; moving it earlier would let
        // the copies above overwrite the merged values.
        map(billMain,billMainExt);

        return billMainExt;
    }

    @Override
    public List<BillMainExt> mapToBillMainExtList(List<BillMain> billMains) {
        // A null list gives null, not an empty list, and the aspect returns that value as is;
        // element order and count are kept.
        if (billMains == null) {
            return null;
        }

        List<BillMainExt> list = new ArrayList<BillMainExt>(billMains.size());
        for (BillMain billMain : billMains) {
            list.add(mapToBillMainExt(billMain));
        }

        return list;
    }

    @Override
    public void update(com.calnelor.receipt.vo.BillMainExt mainExt, BillMainExt billMainExt) {
        // A null ext leaves the target as copied. Otherwise the ext fields are copied, and the
        // logistic and addressee fields only when non-null, so the main bill's values stay.
        if (mainExt == null) {
            return;
        }

        // mapToBillMainExt sets none of ext1 to ext25, so these come only from extendJson and are
        // null when it lacks them.
        billMainExt.setExt1(mainExt.getExt1());
        billMainExt.setExt2(mainExt.getExt2());
        billMainExt.setExt3(mainExt.getExt3());
        billMainExt.setExt4(mainExt.getExt4());
        billMainExt.setExt5(mainExt.getExt5());
        billMainExt.setExt6(mainExt.getExt6());
        billMainExt.setExt7(mainExt.getExt7());
        billMainExt.setExt8(mainExt.getExt8());
        billMainExt.setExt9(mainExt.getExt9());
        billMainExt.setExt10(mainExt.getExt10());
        billMainExt.setExt11(mainExt.getExt11());
        billMainExt.setExt12(mainExt.getExt12());
        billMainExt.setExt13(mainExt.getExt13());
        billMainExt.setExt14(mainExt.getExt14());
        billMainExt.setExt15(mainExt.getExt15());
        billMainExt.setExt16(mainExt.getExt16());
        billMainExt.setExt17(mainExt.getExt17());
        billMainExt.setExt18(mainExt.getExt18());
        billMainExt.setExt19(mainExt.getExt19());
        billMainExt.setExt20(mainExt.getExt20());
        billMainExt.setExt21(mainExt.getExt21());
        billMainExt.setExt22(mainExt.getExt22());
        billMainExt.setExt23(mainExt.getExt23());
        billMainExt.setExt24(mainExt.getExt24());
        billMainExt.setExt25(mainExt.getExt25());
        // For example, an extendJson with a city but no province replaces the bill's city and
        // keeps the bill's province.
        if (mainExt.getLogisticRemark() != null) {
            billMainExt.setLogisticRemark(mainExt.getLogisticRemark());
        }
        if (mainExt.getAddresseeCity() != null) {
            billMainExt.setAddresseeCity(mainExt.getAddresseeCity());
        }
        if (mainExt.getAddresseeCounty() != null) {
            billMainExt.setAddresseeCounty(mainExt.getAddresseeCounty());
        }
        if (mainExt.getAddresseeTel() != null) {
            billMainExt.setAddresseeTel(mainExt.getAddresseeTel());
        }
        if (mainExt.getAddresseeProvince() != null) {
            billMainExt.setAddresseeProvince(mainExt.getAddresseeProvince());
        }
        if (mainExt.getAddressee() != null) {
            billMainExt.setAddressee(mainExt.getAddressee());
        }
    }
}
