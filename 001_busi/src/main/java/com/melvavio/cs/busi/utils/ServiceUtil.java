/*
 * Ids, dates and code conversions of the payment services. An id is its prefix (the system,
 * e.g. HVPS or BEPS, which the position code reads back) followed by the time and a sequence.
 */
package com.melvavio.cs.busi.utils;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ServiceUtil {

    private final AtomicInteger sequence = new AtomicInteger();

    public String genId(String prefix) {
        return prefix + DateUtils.currentDateTimeFormat("yyyyMMddHHmmss")
                + String.format("%06d", sequence.incrementAndGet() % 1000000);
    }

    /** the CPG work date of a branch: the current date, yyyyMMdd */
    public String getCpgdate(String brno) {
        return getTxndate();
    }

    public String getTxndate() {
        return DateUtils.currentDateTimeFormat("yyyyMMdd");
    }

    /** the work date of a branch in a system */
    public String getSysDate(String brno, String sysCode) {
        return getTxndate();
    }

    /** T24 sends the CNAPS2 bank code itself */
    public String translateBankCode(String bankCode) {
        return bankCode;
    }

    /** the direct participant that settles for a bank: each bank of the directory settles itself */
    public String getCnapsStBrno(String bankCode) {
        return bankCode;
    }

    /** T24's transaction type carries the CNAPS2 business type code */
    public String convertBizCode(String txnType) {
        return txnType;
    }

    /** T24's downstream transaction type carries the CNAPS2 business category code */
    public String translateBizCtgyCode(String bizCtgyCode) {
        return bizCtgyCode;
    }

    /** a CNAPS2 business type code: a letter and three digits, e.g. A100 */
    public boolean checkBizTypeCode(String bizTypeCode) {
        return bizTypeCode != null && bizTypeCode.matches("[A-Z]\\d{3}");
    }

    /** a CNAPS2 business category code: five digits, e.g. 02102 */
    public boolean checkTxnType(String bizCtgyCode) {
        return bizCtgyCode != null && bizCtgyCode.matches("\\d{5}");
    }

    /** a decimal amount in yuan, e.g. 100.50, to fen */
    public Long amountInParse(String amount) {
        if (StringUtils.isBlank(amount)) {
            return null;
        }
        return new BigDecimal(amount.trim()).movePointRight(2).longValueExact();
    }
}
