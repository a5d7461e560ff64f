/*
 * The input of one STP check. Its type is the bean name of the check that takes it; the factories
 * build the request of each check type from a payment's fields.
 */
package com.melvavio.cs.busi.api.model;

import com.melvavio.cs.busi.api.model.common.CSDict;

/**
 * Apart from setCoreId there are no setters, so the factories below, which write the private
 * fields directly, decide everything else. No constructor is declared, so the default public one
 * exists too, and a request made with it has a null type and null fields.
 */
public class CheckRequest {

    /**
     * Ten types, six outward and four inward, each with exactly one factory below; the value
     * strings are what the type field stores.
     */
    public static class CHECK_TYPE {
        public static final CSDict OUTWARD_CHECK_SUSPICIOUS_DUPLICATION = new CSDict("outwardCheckSuspiciousDuplication", "往账重账校验");
        public static final CSDict OUTWARD_CHECK_KEYWORD = new CSDict("outwardCheckKeyword", "往账关键字校验");
        public static final CSDict OUTWARD_CHECK_AMOUNT_LARGE = new CSDict("outwardCheckAmountLarge", "往账大金额校验");
        public static final CSDict OUTWARD_CHECK_CORPORATE2INDIVIDUAL = new CSDict("outwardCheckCorporate2Individual", "往账公转私");
        public static final CSDict OUTWARD_CHECK_BLACKLIST = new CSDict("outwardCheckBlacklist", "往账黑名单校验");
        public static final CSDict OUTWARD_CHECK_POSITION = new CSDict("outwardCheckPosition", "头寸检查");
        public static final CSDict INWARD_CHECK_KEYWORD = new CSDict("inwardCheckKeyword", "来账关键字校验");
        public static final CSDict INWARD_CHECK_NRA = new CSDict("inwardCheckNRA", "来账NRA检查");
        public static final CSDict INWARD_CHECK_REFUND = new CSDict("inwardCheckRefund", "来账退汇业务检查");
        public static final CSDict INWARD_CHECK_BLACKLIST = new CSDict("inwardCheckBlacklist", "来账黑名单校验");
    }

    /**
     * Holds only the value of the CSDict passed to of, never its text.
     */
    private String type;
    /**
     * No factory sets it, so it stays null until setCoreId is called after the request is built.
     */
    private String coreId;
    private String account;
    private String accountType;
    private Long amount;
    private String beneAccount;
    private String beneBank;
    private String beneName;
    private String valueDate;
    private String bizTypeCode;
    /**
     * Stored as the array the caller passed, not a copy, so later changes to that array are
     * visible through getKeywords.
     */
    private String[] keywords;

    /**
     * Creates the request and fixes its type, which no later call can change. Every factory passes
     * one of the CHECK_TYPE constants; a null argument would throw NullPointerException on
     * type.value.
     */
    private static CheckRequest of(CSDict type) {
        CheckRequest request = new CheckRequest();
        request.type = type.value;
        return request;
    }

    /**
     * Sets six fields: payerActno goes to account, payeeActno to beneAccount, payeeBrno to
     * beneBank, vdate to valueDate and payeeName to beneName. All the String parameters are
     * positional, so swapping two of them still compiles.
     */
    public static CheckRequest request4OutSuspiciousDuplication(String payerActno, String payeeActno,
            String payeeBrno, Long amount, String vdate, String payeeName) {
        CheckRequest request = of(CHECK_TYPE.OUTWARD_CHECK_SUSPICIOUS_DUPLICATION);
        request.account = payerActno;
        request.beneAccount = payeeActno;
        request.beneBank = payeeBrno;
        request.amount = amount;
        request.valueDate = vdate;
        request.beneName = payeeName;
        return request;
    }

    public static CheckRequest request4OutKeyword(String[] keywords) {
        CheckRequest request = of(CHECK_TYPE.OUTWARD_CHECK_KEYWORD);
        request.keywords = keywords;
        return request;
    }

    public static CheckRequest request4OutAmountLarge(Long amount) {
        CheckRequest request = of(CHECK_TYPE.OUTWARD_CHECK_AMOUNT_LARGE);
        request.amount = amount;
        return request;
    }

    /**
     * Here amount comes last, not fourth as in the duplication factory. actnoType is stored as
     * accountType, and account itself stays null.
     */
    public static CheckRequest request4OutCorporate2Individual(String actnoType, String payeeActno,
            String payeeName, String vdate, Long amount) {
        CheckRequest request = of(CHECK_TYPE.OUTWARD_CHECK_CORPORATE2INDIVIDUAL);
        request.accountType = actnoType;
        request.beneAccount = payeeActno;
        request.beneName = payeeName;
        request.valueDate = vdate;
        request.amount = amount;
        return request;
    }

    /**
     * Sets only account; the inward blacklist and NRA requests carry the same single field and
     * differ from this one only in type.
     */
    public static CheckRequest request4OutBlackList(String account) {
        CheckRequest request = of(CHECK_TYPE.OUTWARD_CHECK_BLACKLIST);
        request.account = account;
        return request;
    }

    /**
     * Carries only the amount, like the large-amount request; the two are told apart solely by
     * type.
     */
    public static CheckRequest request4OutPosition(Long amount) {
        CheckRequest request = of(CHECK_TYPE.OUTWARD_CHECK_POSITION);
        request.amount = amount;
        return request;
    }

    /**
     * Same shape as the outward keyword request, with only keywords set.
     */
    public static CheckRequest request4InKeyword(String[] keywords) {
        CheckRequest request = of(CHECK_TYPE.INWARD_CHECK_KEYWORD);
        request.keywords = keywords;
        return request;
    }

    public static CheckRequest request4InNRA(String account) {
        CheckRequest request = of(CHECK_TYPE.INWARD_CHECK_NRA);
        request.account = account;
        return request;
    }

    /**
     * The one factory that sets bizTypeCode; every other request returns null from getBizTypeCode.
     */
    public static CheckRequest request4InRefund(String bizTypeCode) {
        CheckRequest request = of(CHECK_TYPE.INWARD_CHECK_REFUND);
        request.bizTypeCode = bizTypeCode;
        return request;
    }

    public static CheckRequest request4InBlacklist(String account) {
        CheckRequest request = of(CHECK_TYPE.INWARD_CHECK_BLACKLIST);
        request.account = account;
        return request;
    }

    public String getType() {
        return type;
    }

    public String getCoreId() {
        return coreId;
    }

    public void setCoreId(String coreId) {
        this.coreId = coreId;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public Long getAmount() {
        return amount;
    }

    public String getBeneAccount() {
        return beneAccount;
    }

    public String getBeneBank() {
        return beneBank;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getValueDate() {
        return valueDate;
    }

    public String getBizTypeCode() {
        return bizTypeCode;
    }

    /**
     * Returns the stored array itself, or null for every type except the two keyword types.
     */
    public String[] getKeywords() {
        return keywords;
    }
}
