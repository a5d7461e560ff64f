/*
 * Inward blacklist check helper: it reports the inward blacklist check type and name and turns the
 * outcome of send for the request's account into a CheckResult.
 */
package com.melvavio.cs.busi.service.stp.ops.tools;

import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.api.model.CheckResult;
import com.melvavio.cs.busi.service.stp.ops.STPCheckExt;
import com.melvavio.cs.busi.service.stp.ops.inward.InwardCheck;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("inwardCheckBlacklist")
public class FCCSendHelp implements InwardCheck, STPCheckExt {

    private static final Logger log = LoggerFactory.getLogger(FCCSendHelp.class);


    /**
     * 业务类型
     */
    public static final String CHECK_TYPE = CheckRequest.CHECK_TYPE.INWARD_CHECK_BLACKLIST.value;
    public static final String CHECK_NAME = CheckRequest.CHECK_TYPE.INWARD_CHECK_BLACKLIST.text;

    // get check type
    public String getCheckType() {
        return CHECK_TYPE;
    }

    public String getCheckCfg() {
        return CpgStpCtlCore.STP_DRCT.INWARD.value + "-" + CpgStpCtlCore.STP_TYPE.INWARD_BLACKLIST.value;
    }

    public String getCheckName() {
        return CHECK_NAME;
    }

    public CheckResult doCheck(CheckRequest request, CheckResult result) {
        String account = request.getAccount();
        // The result starts as a failure with ERR_09, so only a true from send switches it to
        // success with the SUCCESS description.
        result.setCode(CheckResult.RESULT_CODE.FAIL).setDesc(Cnaps2Dict.NSTP_TYPE.ERR_09.value);
        if (send(account)) {//返回true
            result.setCode(CheckResult.RESULT_CODE.SUCCESS).setDesc(Cnaps2Dict.NSTP_TYPE.SUCCESS.value).setRemark("已发送来账黑名单检查");
        } else {
            result.setRemark("失败");
        }
        return result;
    }

    /**
     * As written, this returns true for any message, so doCheck takes the success branch.
     */
    Boolean send(String message) {
        return true;
    }


}
