/*
 * One payment on its way through the STP checks: where it comes from and goes to, its direction,
 * core id, message type and amount, the debit/credit flag ("C" money leaving the bank, "D"
 * arriving), the check requests keyed by check type, and the results and status the checks leave.
 */
package com.melvavio.cs.busi.api.model;

import com.melvavio.cs.busi.api.model.common.CSDict;

import java.util.HashMap;
import java.util.Map;

/**
 * A mutable holder whose setters all return this, so a model can be filled in one chained
 * expression. T types the raw message kept in msg, while the Builder below always yields a model
 * whose message is typed Object. direction, CDFlag and enableSend are plain Strings, so comparing
 * one with a nested dictionary entry means comparing with that entry's value code; for example,
 * CD_FLAG.CREDIT.value is "C".
 */
public class CheckModel<T> {

    /**
     * Direction codes are "1" for outward and "2" for inward; a direction that is null or any
     * other string matches neither.
     */
    public static class CHECK_DIRECTION {
        public static final CSDict OUTWARD = new CSDict("1", "往账");
        public static final CSDict INWARD = new CSDict("2", "来账");
    }

    /**
     * System codes "T24" and "PRC". Here each value is the same string as its constant's name,
     * unlike in the direction and send dictionaries.
     */
    public static class CHECK_SYS {
        public static final CSDict T24 = new CSDict("T24", "核心系统");
        public static final CSDict PRC = new CSDict("PRC", "支付系统");
    }

    /**
     * Only the one code "01" is defined; an enableSend set to anything else, or left null, is
     * simply not equal to it.
     */
    public static class ENABLE_SEND {
        public static final CSDict CLOSE = new CSDict("01", "不发送");
    }

    /**
     * One-letter codes "D" and "C", the same letters that CDFlag holds.
     */
    public static class CD_FLAG {
        public static final CSDict DEBIT = new CSDict("D", "借");
        public static final CSDict CREDIT = new CSDict("C", "贷");
    }

    /**
     * Plain int codes for the status field rather than CSDict entries, so they are compared with
     * == and not through a value string.
     */
    public static class CHECK_STATUS {
        public static final int SUCCESS = 0;
        public static final int FAIL = 1;
    }

    /**
     * The Builder has no setter for it, so a built model keeps a null id until setId is called.
     */
    private String id;
    private String source;
    private String target;
    private String direction;
    private String coreId;
    private String msgType;
    /**
     * Neither toString nor toSimpleString prints it, so logging a model never shows the raw
     * message.
     */
    private T msg;
    /**
     * A boxed Long that stays null until set; unboxing it for arithmetic while it is null throws
     * NullPointerException.
     */
    private Long amount;
    private String CDFlag;
    /**
     * The Builder has no setter for it, so built models leave it null.
     */
    private String enableCheck;
    private String enableSend;
    /**
     * An int that defaults to 0, which equals CHECK_STATUS.SUCCESS, so a model that no check has
     * touched already reads as successful; the Builder cannot change it.
     */
    private int status;
    private String checkCode;
    private String checkDesc;
    private String checkRemark;
    private String remark;
    private String txnStatus;
    private String txnDesc;
    /**
     * Starts at 0 on every new model, and the Builder offers no way to change it.
     */
    private Integer weight = 0;
    /**
     * Null until set. setCheckRequestMap keeps the caller's map object itself, so the caller's
     * later puts and removes show up here.
     */
    private Map<String, CheckRequest> checkRequestMap;
    /**
     * Starts as an empty HashMap, so getCheckResultMap returns null only after
     * setCheckResultMap(null). A second put under the same key replaces the first result.
     */
    private Map<String, CheckResult> checkResultMap = new HashMap<>();

    public String getId() {
        return id;
    }

    public CheckModel<T> setId(String id) {
        this.id = id;
        return this;
    }

    public String getSource() {
        return source;
    }

    public CheckModel<T> setSource(String source) {
        this.source = source;
        return this;
    }

    public String getTarget() {
        return target;
    }

    public CheckModel<T> setTarget(String target) {
        this.target = target;
        return this;
    }

    public String getDirection() {
        return direction;
    }

    public CheckModel<T> setDirection(String direction) {
        this.direction = direction;
        return this;
    }

    public String getCoreId() {
        return coreId;
    }

    public CheckModel<T> setCoreId(String coreId) {
        this.coreId = coreId;
        return this;
    }

    public String getMsgType() {
        return msgType;
    }

    public CheckModel<T> setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    public T getMsg() {
        return msg;
    }

    public CheckModel<T> setMsg(T msg) {
        this.msg = msg;
        return this;
    }

    public Long getAmount() {
        return amount;
    }

    public CheckModel<T> setAmount(Long amount) {
        this.amount = amount;
        return this;
    }

    public String getCDFlag() {
        return CDFlag;
    }

    public CheckModel<T> setCDFlag(String CDFlag) {
        this.CDFlag = CDFlag;
        return this;
    }

    public String getEnableCheck() {
        return enableCheck;
    }

    public CheckModel<T> setEnableCheck(String enableCheck) {
        this.enableCheck = enableCheck;
        return this;
    }

    public String getEnableSend() {
        return enableSend;
    }

    public CheckModel<T> setEnableSend(String enableSend) {
        this.enableSend = enableSend;
        return this;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; nothing here limits it to the CHECK_STATUS codes 0 and 1.
     */
    public CheckModel<T> setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public CheckModel<T> setCheckCode(String checkCode) {
        this.checkCode = checkCode;
        return this;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public CheckModel<T> setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
        return this;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public CheckModel<T> setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public CheckModel<T> setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public CheckModel<T> setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
        return this;
    }

    public String getTxnDesc() {
        return txnDesc;
    }

    public CheckModel<T> setTxnDesc(String txnDesc) {
        this.txnDesc = txnDesc;
        return this;
    }

    public Integer getWeight() {
        return weight;
    }

    /**
     * Accepts null, after which getWeight returns null and unboxing it into an int throws
     * NullPointerException.
     */
    public CheckModel<T> setWeight(Integer weight) {
        this.weight = weight;
        return this;
    }

    public Map<String, CheckRequest> getCheckRequestMap() {
        return checkRequestMap;
    }

    public CheckModel<T> setCheckRequestMap(Map<String, CheckRequest> checkRequestMap) {
        this.checkRequestMap = checkRequestMap;
        return this;
    }

    public Map<String, CheckResult> getCheckResultMap() {
        return checkResultMap;
    }

    /**
     * Replaces the whole map, so results put into the old map are no longer seen through this
     * model.
     */
    public CheckModel<T> setCheckResultMap(Map<String, CheckResult> checkResultMap) {
        this.checkResultMap = checkResultMap;
        return this;
    }

    /**
     * A short form for logs: it leaves out amount, CDFlag, the message and the results, and it
     * prints null fields as the word null.
     */
    public String toSimpleString() {
        return "CheckModel[id=" + id + ", coreId=" + coreId + ", direction=" + direction + ", msgType=" + msgType
                + ", status=" + status + ", checkCode=" + checkCode + ", txnStatus=" + txnStatus + ", checkRemark="
                + checkRemark + "]";
    }

    @Override
    public String toString() {
        // Builds on toSimpleString and appends amount, CDFlag and the result map, whose entries
        // print as key=CheckResult[...] through CheckResult.toString.
        return toSimpleString() + ", amount=" + amount + ", CDFlag=" + CDFlag + ", results=" + checkResultMap;
    }

    /**
     * Fills only source, target, direction, coreId, msgType, msg, amount, CDFlag, enableSend and
     * the request map. id, enableCheck, status, the check and transaction codes and texts, weight
     * and the results all keep the defaults set above.
     */
    public static class Builder {
        /**
         * The single model that every setter of this Builder writes into.
         */
        private final CheckModel<Object> model = new CheckModel<>();

        public Builder setSource(String source) {
            model.setSource(source);
            return this;
        }

        public Builder setTarget(String target) {
            model.setTarget(target);
            return this;
        }

        public Builder setDirection(String direction) {
            model.setDirection(direction);
            return this;
        }

        public Builder setCoreId(String coreId) {
            model.setCoreId(coreId);
            return this;
        }

        public Builder setMsgType(String msgType) {
            model.setMsgType(msgType);
            return this;
        }

        public Builder setMsg(Object msg) {
            model.setMsg(msg);
            return this;
        }

        public Builder setAmount(Long amount) {
            model.setAmount(amount);
            return this;
        }

        public Builder setCDFlag(String CDFlag) {
            model.setCDFlag(CDFlag);
            return this;
        }

        public Builder setEnableSend(String enableSend) {
            model.setEnableSend(enableSend);
            return this;
        }

        public Builder setCheckRequestMap(Map<String, CheckRequest> checkRequestMap) {
            model.setCheckRequestMap(checkRequestMap);
            return this;
        }

        /**
         * Returns that same instance on every call rather than a copy, so setters used on the
         * Builder afterwards change a model already handed out. The return type is the raw
         * CheckModel, hence the suppressed rawtypes warning, and assigning it to a CheckModel with
         * a type argument is an unchecked conversion.
         */
        @SuppressWarnings("rawtypes")
        public CheckModel builder() {
            return model;
        }
    }
}
