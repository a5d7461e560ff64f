/*
 * The outward corporate-to-individual check. A payment from a corporate account (account type
 * "C") to an individual is marked C2I_ENABLE, so step 3 records its balance detail. The double
 * check of step 3 then refuses it when the active details of the same payee account and this
 * amount exceed the limit of the settings.
 */
package com.melvavio.cs.busi.service.stp.ops.outward;

import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.api.model.CheckResult;
import com.melvavio.cs.busi.dal.mapper.ext.CsBalanceDetailExtMapper;
import com.melvavio.cs.busi.dal.model.CsBalanceDetailExample;
import com.melvavio.cs.busi.service.stp.ops.STPCheckGen;
import com.melvavio.cs.busi.service.stp.ops.tools.CpgStpCtlCore;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Being both an outward and a general check, it runs in step 1 on outward payments; its real limit
 * test waits for doubleCheck.
 */
@Service("outwardCheckCorporate2Individual")
public class OutwardCheckCorporate2Individual implements OutwardCheck, STPCheckGen {

    public static final String CORPORATE = "C";

    @Resource
    private CsBalanceDetailExtMapper csBalanceDetailExtMapper;

    /**
     * Compared with the sum of stored detail amounts plus the payment amount, so it shares their
     * unit; the property has no default and must be set.
     */
    @Value("${stp.c2i.limit}")
    private Long limit;

    @Override
    public String getCheckType() {
        return CheckRequest.CHECK_TYPE.OUTWARD_CHECK_CORPORATE2INDIVIDUAL.value;
    }

    @Override
    public String getCheckCfg() {
        return CpgStpCtlCore.STP_DRCT.OUTWARD.value + "-" + CpgStpCtlCore.STP_TYPE.OUTWARD_COR_IND.value;
    }

    @Override
    public CheckResult doCheck(CheckRequest request, CheckResult result) {
        // Every payment passes here; a corporate payer only gets the C2I_ENABLE mark, and any
        // other account type, null included, is left unmarked.
        result.setCode(CheckResult.RESULT_CODE.SUCCESS).setDesc(Cnaps2Dict.NSTP_TYPE.SUCCESS.value);
        if (CORPORATE.equals(request.getAccountType())) {
            result.setCIStatus(CheckResult.CI_STATUS.C2I_ENABLE).setRemark("对公转个人");
        }
        return result;
    }

    public boolean doubleCheck(CheckModel entry) {
        CheckResult result = (CheckResult) entry.getCheckResultMap().get(getCheckType());
        // Reads this check's own step-1 result by check type; with no result or no C2I_ENABLE mark
        // the payment passes untouched.
        if (null == result || !CheckResult.CI_STATUS.C2I_ENABLE.equals(result.getCIStatus())) {
            return true;
        }
        CheckRequest request = (CheckRequest) entry.getCheckRequestMap().get(getCheckType());
        CsBalanceDetailExample example = new CsBalanceDetailExample();
        // Only active details (status "00") of the same payee account count.
        example.createCriteria().andPayeeActnoEqualTo(request.getBeneAccount()).andStatusEqualTo("00");
        Long sum = csBalanceDetailExtMapper.sumByExample(example);
        // No matching rows gives a null sum, taken as 0. Example: limit 50000, stored 30000,
        // amount 25000 gives 55000 and fails; amount 20000 reaches exactly 50000 and passes.
        if ((sum == null ? 0L : sum) + entry.getAmount() > limit) {
            entry.setStatus(CheckModel.CHECK_STATUS.FAIL)
                    .setCheckCode(Cnaps2Dict.NSTP_TYPE.ERR_09.value)
                    .setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value)
                    .setCheckRemark("对公转个人超限");
            return false;
        }
        return true;
    }
}
