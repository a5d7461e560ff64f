/*
 * The result of one STP check. A failed result outweighs the model's own weight (0), so its desc
 * becomes the model's check code.
 */
package com.melvavio.cs.busi.api.model;

/**
 * Every setter returns this for chaining. type, status, code, desc, remark and CIStatus all start
 * null.
 */
public class CheckResult {

    /**
     * A new result's status is null, not UNCHECK, until setStatus is called. These numbers differ
     * from CheckModel.CHECK_STATUS, where 1 means fail.
     */
    public static class RESULT_STATUS {
        public static final int UNCHECK = 0;
        public static final int SUCCESS = 1;
        public static final int FAIL = 2;
    }

    /**
     * "00" and "01", the same strings IHandlePosition documents for enough and not-enough
     * position.
     */
    public static class RESULT_CODE {
        public static final String SUCCESS = "00";
        public static final String FAIL = "01";
    }

    public static class CI_STATUS {
        /** the payment is corporate to individual: its balance detail is recorded */
        public static final String C2I_ENABLE = "1";
    }

    private String type;
    private Integer status;
    private String code;
    private String desc;
    private String remark;
    /**
     * Fixed at 1: there is no setter, so every result carries weight 1.
     */
    private Integer weight = 1;
    private String CIStatus;

    public String getType() {
        return type;
    }

    public CheckResult setType(String type) {
        this.type = type;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public CheckResult setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public String getCode() {
        return code;
    }

    public CheckResult setCode(String code) {
        this.code = code;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public CheckResult setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public CheckResult setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getCIStatus() {
        return CIStatus;
    }

    public CheckResult setCIStatus(String CIStatus) {
        this.CIStatus = CIStatus;
        return this;
    }

    @Override
    public String toString() {
        // Leaves out code and weight.
        return "CheckResult[type=" + type + ", status=" + status + ", desc=" + desc + ", remark=" + remark
                + ", CIStatus=" + CIStatus + "]";
    }
}
