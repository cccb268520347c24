// Stand-in for the core bill (receipt) service client's bill: only the properties this project reads.
package com.calnelor.receipt.vo;

import java.math.BigDecimal;
import java.util.Map;

import lombok.Data;

@Data
public class BillMain {
    private Long salesbillId;
    private String salesbillNo;
    private String salesbillType;
    private String businessBillType;
    private String systemOrig;
    private String receiptType;
    private String invoiceType;
    private String direction;
    private Integer priceMethod;
    private Integer status;
    private Integer usingStatus;
    private Integer makeoutStatus;
    private Integer cooperateFlag;
    private Integer uploadConfirmFlag;
    private Integer receiveConfirmFlag;

    private String sellerNo;
    private String sellerName;
    private String sellerTaxNo;
    private String sellerTel;
    private String sellerAddress;
    private String sellerBankName;
    private String sellerBankAccount;
    private Long sellerTenantId;
    private Long sellerGroupId;
    private Long sellerId;

    private String purchaserNo;
    private String purchaserName;
    private String purchaserTaxNo;
    private String purchaserTel;
    private String purchaserAddress;
    private String purchaserBankName;
    private String purchaserBankAccount;
    private Long purchaserTenantId;
    private Long purchaserGroupId;
    private Long purchaserId;

    private BigDecimal amountWithTax;
    private BigDecimal amountWithoutTax;
    private BigDecimal taxAmount;
    private BigDecimal freezeAmountWithTax;
    private BigDecimal freezeAmountWithoutTax;
    private BigDecimal freezeAmountTaxAmount;
    private BigDecimal alreadyMakeAmountWithTax;
    private BigDecimal alreadyMakeAmountWithoutTax;
    private BigDecimal alreadyMakeAmountTaxAmount;
    private BigDecimal innerDiscountWithTax;
    private BigDecimal innerDiscountWithoutTax;
    private BigDecimal innerPrepayAmountWithTax;
    private BigDecimal innerPrepayAmountWithoutTax;

    private String originInvoiceType;
    private String originInvoiceNo;
    private String originInvoiceCode;
    private String originPaperDrawDate;
    private String redNotification;
    private String checkerName;
    private String cashierName;
    private String invoicerName;
    private String receiveUserEmail;
    private String receiveUserTel;
    private String remark;

    private String logisticRemark;
    private String addressee;
    private String addresseeTel;
    private String addresseeProvince;
    private String addresseeCity;
    private String addresseeCounty;

    private Map<String, Object> extendJson;
}
