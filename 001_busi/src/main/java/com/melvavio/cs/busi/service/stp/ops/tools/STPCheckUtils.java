/*
 * Static helpers for the STP check flow. They fetch or create per-type results inside a CheckModel
 * and run a check with a result preset to the request type and SUCCESS. procResult folds a failed
 * result into the model's status, weight, check code and accumulated remarks. The rest are small
 * guards for null or blank values, missing source records and zero-row updates, each raising
 * BaseException where it fails.
 */
package com.melvavio.cs.busi.service.stp.ops.tools;

import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cpg.core.exception.BaseException;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.api.model.CheckResult;
import com.melvavio.cs.busi.service.stp.ops.STPCheck;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class STPCheckUtils {
    private static final Logger log = LoggerFactory.getLogger(STPCheckUtils.class);
    /**
     * get Result by type from Check model
     *
     * @param type
     * @param entry
     * @return
     */
    public static CheckResult getCheckResultByType(String type, CheckModel entry) {
        // 如果查询类型为空，返回空对象
        if (null == type) {
            return null;
        }
        // 获取全部查询结果
        Map<String, CheckResult> response = entry.getCheckResultMap();
        // 如果查询结果为空则新建结果，否则从Map取出
        CheckResult data = response.get(type) == null ? new CheckResult().setType(type) : response.get(type);
        // 更新Map
        response.put(type, data);
        // 返回对象
        return data;
    }

    public static <T extends STPCheck> CheckResult doCheck(T check, CheckRequest request, CheckResult result) {
        // If the check, the request or the result is null, the result is returned unchanged and
        // the check is not run.
        if (isNull(check, request, result)) {
            log.error("STP CHECK PARAMS ISNULL");
            return result;
        }
        // Before delegating, the result is stamped with the request's type and a SUCCESS status,
        // which the check may then overwrite.
        return check.doCheck(request, result.setType(request.getType()).setStatus(CheckResult.RESULT_STATUS.SUCCESS));
    }

    /**
     * check flag
     * @param flag
     * @return
     */
    public static boolean isForceSend(String flag) {
        // The constant is compared first, so a null flag yields false.
        if (Cnaps2Dict.NstpOptype.FORCESEND.value.equals(flag)) {
            return true;
        }
        return false;
    }


    /**
     * 根据校验结果处理 流水状态
     *
     * @param entry
     * @param result
     */
    public static void procResult(CheckModel entry, CheckResult result) {
        log.info("--->>> process check result:type[{}],desc[{}],weight[{}],remark[{}] <<<===",
                result.getType(), result.getDesc(), result.getWeight(), result.getRemark());
        if (isSuccessResult(result)) {
            //成功
            log.info("--->>> success check");
        } else {
            log.info("--->>> not success check");
            entry.setStatus(CheckModel.CHECK_STATUS.FAIL)
                    .setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
            //更新状态、校验码、备注
            if (result.getWeight() > entry.getWeight()) {
                entry.setWeight(result.getWeight());
                entry.setCheckCode(result.getDesc());
            }
            entry.setCheckRemark(jointResultDesc(entry.getCheckRemark(), result.getRemark()));
        }
    }

    /**
     * 拼接分析结果
     *
     * @param existing
     * @param remark
     * @return
     */
    private static String jointResultDesc(String existing, String remark) {
        // Example: existing "" becomes "[" and then "[x]"; a later call with "[x]" and "y" gives
        // "[x],[y]". Existing text that contains no "[" is discarded.
        if (-1 < existing.indexOf("[")) {
            existing += ",[";
        } else {
            existing = "[";
        }
        existing += remark + "]";
        return existing;
    }


    /**
     * 判断是否为成功结果
     *
     * @param result
     * @return
     */
    public static boolean isSuccessResult(CheckResult result) {
        // A result counts as successful only when its status is UNCHECK or SUCCESS and its desc
        // equals the SUCCESS code. A SUCCESS status with desc ERR_09 is therefore not a success.
        ArrayList<Integer> statusList = new ArrayList<Integer>() {{
            add(CheckResult.RESULT_STATUS.UNCHECK);
            add(CheckResult.RESULT_STATUS.SUCCESS);
        }};
        //List 包含
        //未检查、成功状态
        if (statusList.contains(result.getStatus()) &&
                //通用成功状态
                Cnaps2Dict.NSTP_TYPE.SUCCESS.value.equals(result.getDesc())) {
            return true;
        }
        return false;
    }

    /**
     * 判断CheckModel是否为成功结果
     *
     * @param entry
     * @return
     */
    public static boolean isSuccessCheckModel(CheckModel entry) {
        // Only the check code decides this, so a null code counts as not successful.
        if (!Cnaps2Dict.NSTP_TYPE.SUCCESS.value.equals(entry.getCheckCode())) {
            return false;
        }
        return true;
    }


    /**
     * returns true if any value is null or a blank string
     *
     * @param values
     * @return
     */
    public static Boolean isNull(Object... values) {
        for (Object value : values) {
            if (null == value) {
                return true;
            }
            // A string that is empty or only whitespace, such as "  ", counts as null.
            if (value instanceof String && StringUtils.isBlank((String) value)) {
                return true;
            }
        }
        return false;
    }

    public static Boolean isNotNull(Object... values) {
        if (isNull(values)) {
            return false;
        }
        return true;
    }

    /**
     * ensures the source record exists
     *
     * @param org
     * @param <T>
     * @return
     */
    public static <T> T orgFind(T org) {
        if (null == org) {
            throw new BaseException("源交易记录为空校验失败");
        }
        return org;
    }

    /**
     * @param updateNum
     */
    public static void update(int updateNum) {
        // Any non-zero count passes; zero updated rows raise BaseException.
        if (0 == updateNum) {
            throw new BaseException("更新交易记录失败");
        }
    }

    public static CheckResult successResult(CheckResult result, String remark) {
        // Sets code, desc and remark to the success values and leaves the status unchanged.
        return result.setCode(CheckResult.RESULT_CODE.SUCCESS).setDesc(Cnaps2Dict.NSTP_TYPE.SUCCESS.value).setRemark(remark);
    }
}
