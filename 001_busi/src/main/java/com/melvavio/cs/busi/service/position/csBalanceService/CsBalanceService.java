/*
 * Keeps the booked outward totals used by the position check in step with per-transaction balance
 * detail rows. Each core id has at most one active detail row (status "00"): the save methods
 * insert it when absent, refresh it when exactly one exists, and throw BaseException when more are
 * found. saveCsBalance adds a transaction's amount to the HVPS or BEPS debit or credit total in
 * the single CsBalance row with id 1, and rollbackBalance marks the detail row "02" and subtracts
 * its amount back out. The system is picked from the first four characters of the core id.
 */
package com.melvavio.cs.busi.service.position.csBalanceService;

import com.melvavio.cpg.core.exception.BaseException;
import com.melvavio.cpg.util.DateUtil;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.api.model.CheckResult;
import com.melvavio.cs.busi.dal.mapper.CsBalanceDetailMapper;
import com.melvavio.cs.busi.dal.mapper.CsBalanceMapper;
import com.melvavio.cs.busi.dal.mapper.ext.CsBalanceDetailExtMapper;
import com.melvavio.cs.busi.dal.mapper.ext.CsBalanceExtMapper;
import com.melvavio.cs.busi.dal.model.CsBalance;
import com.melvavio.cs.busi.dal.model.CsBalanceDetail;
import com.melvavio.cs.busi.dal.model.CsBalanceDetailExample;
import com.melvavio.cs.busi.service.stp.ops.tools.STPCheckUtils;
import com.melvavio.cs.busi.utils.DateUtils;
import com.melvavio.cs.busi.utils.ServiceUtil;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CsBalanceService {
    private static final Logger log = LoggerFactory.getLogger(CsBalanceService.class);


    @Resource
    CsBalanceDetailMapper csBalanceDetailMapper;

    @Resource
    CsBalanceDetailExtMapper csBalanceDetailExtMapper;

    @Resource
    CsBalanceExtMapper csBalanceExtMapper;

    @Resource
    CsBalanceMapper csBalanceMapper;

    @Resource
    private ServiceUtil serviceUtil;

    /**
     * 保存对公转个人的余额明细
     */
    public void saveBalanceDetailByC2I(CheckModel entry) {
        log.info("===> save to OutwardCheckCorporate2Individual begin <<<===");
        // The corporate-to-individual check result and request are both looked up under the key
        // "outwardCheckCorporate2Individual".
        CheckResult result = (CheckResult) entry.getCheckResultMap().get("outwardCheckCorporate2Individual");
        log.info(String.valueOf(result));
        // Saves only when that result exists and its status is C2I_ENABLE; otherwise the entry is
        // logged and nothing is written.
        if (STPCheckUtils.isNotNull(result) && CheckResult.CI_STATUS.C2I_ENABLE.equals(result.getCIStatus())) {
            //数据库是否已经存在数据
            CsBalanceDetailExample csBalanceDetailExample = new CsBalanceDetailExample();
            // Only active rows count; rows already set to "02" by a delete or rollback are
            // ignored, so a new active row can be inserted for the same core id.
            csBalanceDetailExample.createCriteria().andCoreIdEqualTo(entry.getCoreId()).andStatusEqualTo("00");
            List<CsBalanceDetail> csBalanceDetails = csBalanceDetailMapper.selectByExample(csBalanceDetailExample);
            CsBalanceDetail record = null;
            if (csBalanceDetails.size() == 0) {
                //数据库不存在数据则插入表
                CheckRequest request = (CheckRequest) entry.getCheckRequestMap().get("outwardCheckCorporate2Individual");
                // Payee, value date and amount come from the stored CheckRequest rather than from
                // the entry, so the request must be present under the same key as the result.
                record = new CsBalanceDetail();
                record.setId(serviceUtil.genId("SYS"));
                record.setCoreId(entry.getCoreId());
                record.setCdIndicator(entry.getCDFlag());
                record.setDrct(CheckModel.CHECK_DIRECTION.OUTWARD.value);
                record.setMdTime(DateUtils.currentDateTimeFormat("yyyyMMddHHmmss"));
                record.setStatus("00");

                //设置起息日
                record.setVdate(request.getValueDate());
                //设置收款人账号
                record.setPayeeActno(request.getBeneAccount());
                //设置收款人名称
                record.setPayeeName(request.getBeneName());

                //设置金额
                record.setAmount(request.getAmount());
                //设置cor2ind
                record.setCor2ind("0");
                // The selective insert writes only the fields set above.
                csBalanceDetailMapper.insertSelective(record);
            } else if (csBalanceDetails.size() == 1) {
                //数据库存在数据则，修改数据
                record = csBalanceDetails.get(0);
                // An existing active row keeps its id, core id, direction and debit/credit flag;
                // only the time, value date, payee, amount and cor2ind flag are overwritten.
                CheckRequest request = (CheckRequest) entry.getCheckRequestMap().get("outwardCheckCorporate2Individual");
                record.setMdTime(DateUtils.currentDateTimeFormat("yyyyMMddHHmmss"));

                record.setVdate(request.getValueDate());
                //设置收款人账号
                record.setPayeeActno(request.getBeneAccount());
                //设置收款人名称
                record.setPayeeName(request.getBeneName());

                //设置金额
                record.setAmount(request.getAmount());
                //设置cor2ind
                record.setCor2ind("0");


                csBalanceDetailExtMapper.updateByPrimaryKey(record);
            } else {
                log.info("--->>>balance detail data error, save to OutwardCheckCorporate2Individual end");
                // Two or more active rows for one core id break the one-row rule, so the save
                // stops with an exception.
                throw new BaseException("balance detail data error", new Object[0]);
            }

        } else {
            log.info(entry.toString());
            log.info("===>>>OutwardCheckCorporate2Individual status is not Success or not cor2Inv, don\u2018t save");
        }
        log.info("===> save to OutwardCheckCorporate2Individual end <<<===");
    }

    public void saveBalanceDetailByPosition(CheckModel entry) {
        log.info("=== save to balance detail begin <<<===");
        //数据库是否已经存在数据
        CsBalanceDetailExample csBalanceDetailExample = new CsBalanceDetailExample();
        // Same one-active-row rule as the corporate-to-individual save.
        csBalanceDetailExample.createCriteria().andCoreIdEqualTo(entry.getCoreId()).andStatusEqualTo("00");
        List<CsBalanceDetail> csBalanceDetails = csBalanceDetailMapper.selectByExample(csBalanceDetailExample);
        CsBalanceDetail record = null;
        if (csBalanceDetails.size() == 0) {
            //数据库不存在数据则插入表
            record = new CsBalanceDetail();
            record.setId(serviceUtil.genId("SYS"));
            record.setCoreId(entry.getCoreId());
            record.setCdIndicator(entry.getCDFlag());
            record.setDrct(CheckModel.CHECK_DIRECTION.OUTWARD.value);
            record.setMdTime(DateUtils.currentDateTimeFormat("yyyyMMddHHmmss"));
            record.setStatus("00");

            // This amount is what rollbackBalance later subtracts from CsBalance.
            record.setAmount(entry.getAmount());
            csBalanceDetailMapper.insertSelective(record);
        } else if (csBalanceDetails.size() == 1) {
            //数据库存在数据则，修改数据
            record = csBalanceDetails.get(0);
            // An existing row only gets its time refreshed; its stored amount and flag are kept
            // even if the entry carries different ones.
            record.setMdTime(DateUtils.currentDateTimeFormat("yyyyMMddHHmmss"));
            csBalanceDetailExtMapper.updateByPrimaryKey(record);
        } else {
            log.info("--->>>balance detail data error, save to balance detail end");
            throw new BaseException("balance detail data error", new Object[0]);
        }
        log.info("===> save to balance detail end <<<===");

    }

    /**
     * 删除报文（状态置为02）
     *
     * @param coreId
     * @return 更新的记录数
     */
    public int deleteBalanceDetail(String coreId) {
        log.info("--->>> update CS_BALANCE_DETAIL status to 02");
        CsBalanceDetail record = new CsBalanceDetail();
        // The record carries only the status, so the selective update changes just that column, on
        // every active row for the core id; the returned count is 0 when none were active.
        record.setStatus("02");
        CsBalanceDetailExample example = new CsBalanceDetailExample();
        example.createCriteria().andCoreIdEqualTo(coreId).andStatusEqualTo("00");
        return csBalanceDetailMapper.updateByExampleSelective(record, example);
    }

    //更新Balance
    public void saveCsBalance(CheckModel entry) {
        log.info("===>>> update CsBalance");
        CsBalance param = new CsBalance();
        // Reads the current totals so the new total can be computed as old value plus amount.
        param.setId((short) 1);
        CsBalance csBalance = csBalanceExtMapper.selectById(param);
        log.info("--->csBalance:{}", csBalance);
        // A fresh record with only id, update time and one total set means the selective update at
        // the end changes just those columns. Example: an HVPS debit of 200 with CsHvpsBalanceD at
        // 500 writes 700 and leaves the other totals as they were.
        CsBalance record = new CsBalance();
        record.setId(csBalance.getId());
        record.setCsUpdateDt(DateUtil.getTimeCurrent());
        // The core id must have at least four characters; its prefix, case-insensitive, picks HVPS
        // or BEPS. Any other prefix or an unknown debit/credit flag throws BaseException before
        // anything is written to CsBalance.
        if ("HVPS".equals(entry.getCoreId().substring(0, 4).toUpperCase())) {
            if (CheckModel.CD_FLAG.DEBIT.value.equals(entry.getCDFlag())) {
                Long amountD = csBalance.getCsHvpsBalanceD() + entry.getAmount();
                log.info("CsHvpsBalanceD amount:{}", amountD);
                record.setCsHvpsBalanceD(amountD);
            } else if (CheckModel.CD_FLAG.CREDIT.value.equals(entry.getCDFlag())) {
                Long amountC = csBalance.getCsHvpsBalanceC() + entry.getAmount();
                log.info("CsHvpsBalanceC amount:{}", amountC);
                record.setCsHvpsBalanceC(amountC);
            } else {
                // 抛出异常
                throw new BaseException("CDFlag unknown", new Object[0]);
            }
        } else if ("BEPS".equals(entry.getCoreId().substring(0, 4).toUpperCase())) {
            if (CheckModel.CD_FLAG.DEBIT.value.equals(entry.getCDFlag())) {
                Long amountD = csBalance.getCsBepsBalanceD() + entry.getAmount();
                log.info("CsBepsBalanceD amount:{}", amountD);
                record.setCsBepsBalanceD(amountD);
            } else if (CheckModel.CD_FLAG.CREDIT.value.equals(entry.getCDFlag())) {
                Long amountC = csBalance.getCsBepsBalanceC() + entry.getAmount();
                log.info("CsBepsBalanceC amount:{}", amountC);
                record.setCsBepsBalanceC(amountC);
            } else {
                // 抛出异常
                throw new BaseException("CDFlag unknown", new Object[0]);
            }
        } else {
            // 抛出异常
            throw new BaseException("sysCode unknown", new Object[0]);
        }
        csBalanceMapper.updateByPrimaryKeySelective(record);
    }

    @Transactional
    public String rollbackBalance(CheckModel entry) {
        String coreId = entry.getCoreId();
        log.info("--->>> coreId:{}", coreId);
        // Every early return below yields "02"; only a completed CsBalance update returns "00".
        String result = "02";
        //BalanceDetail
        CsBalanceDetailExample csBalanceDetailExample = new CsBalanceDetailExample();
        csBalanceDetailExample.createCriteria().andCoreIdEqualTo(coreId).andStatusEqualTo("00");
        List<CsBalanceDetail> csBalanceDetails = csBalanceDetailMapper.selectByExample(csBalanceDetailExample);
        // Nothing is reversed unless exactly one active detail row exists for the core id.
        if (csBalanceDetails.size() == 0) {
            log.info("--->>>not find balance detail, not rollback");
            return result;
        } else if (csBalanceDetails.size() > 1) {
            log.info("--->>>not find balance detail, not rollback");
            return result;
        }
        CsBalanceDetail csBalanceDetail = csBalanceDetails.get(0);
        String bookTime = csBalanceDetail.getMdTime();
        // The detail row is marked "02" and written before the checks that follow, so the returns
        // after this point leave it in that state.
        csBalanceDetail.setStatus("02");
        csBalanceDetail.setMdTime(DateUtil.getTimeCurrent());
        csBalanceDetailExtMapper.updateByPrimaryKey(csBalanceDetail);
        //更新balance
        String CDFlag = csBalanceDetail.getCdIndicator();
        Long amount = csBalanceDetail.getAmount();

        CsBalance param = new CsBalance();
        param.setId((short) 1);
        CsBalance csBalance = csBalanceExtMapper.selectById(param);
        log.info("--->>>csBalanceDetail:{}", csBalanceDetail);
        log.info("--->csBalance:{}", csBalance);

        // The comparison uses the detail's time from before it was set to now, so the reversal is
        // skipped when CNAPS refreshed the totals on CsBalance after the amount was booked.
        if (DateUtil.compareTime(csBalance.getCnapsUpdateDt(), bookTime) >= 0) {
            log.info("--->>>csBalance have update by cnaps2 after csBalanceDetail, not rollback");
            return result;
        }

        CsBalance record = new CsBalance();
        record.setId(csBalance.getId());
        // Mirrors saveCsBalance: the same prefix and flag pick the total, and the stored amount is
        // subtracted. Example: CsHvpsBalanceD at 700 and a stored HVPS debit of 200 gives 500. An
        // unknown prefix or flag returns "02" instead of throwing.
        if ("HVPS".equals(coreId.substring(0, 4).toUpperCase())) {
            if (CheckModel.CD_FLAG.DEBIT.value.equals(CDFlag)) {
                Long amountBalance = csBalance.getCsHvpsBalanceD() - amount;
                log.info("CsHvpsBalanceD amountBalance:{}", amountBalance);
                record.setCsHvpsBalanceD(amountBalance);
            } else if (CheckModel.CD_FLAG.CREDIT.value.equals(CDFlag)) {
                Long amountBalance = csBalance.getCsHvpsBalanceC() - amount;
                log.info("CsHvpsBalanceC amountBalance:{}", amountBalance);
                record.setCsHvpsBalanceC(amountBalance);
            } else {
                log.info("--->>>CDFlag unknown");
                return result;
            }
        } else if ("BEPS".equals(coreId.substring(0, 4).toUpperCase())) {
            if (CheckModel.CD_FLAG.DEBIT.value.equals(CDFlag)) {
                Long amountBalance = csBalance.getCsBepsBalanceD() - amount;
                log.info("CsBepsBalanceD amountBalance:{}", amountBalance);
                record.setCsBepsBalanceD(amountBalance);
            } else if (CheckModel.CD_FLAG.CREDIT.value.equals(CDFlag)) {
                Long amountBalance = csBalance.getCsBepsBalanceC() - amount;
                log.info("CsBepsBalanceC amountBalance:{}", amountBalance);
                record.setCsBepsBalanceC(amountBalance);
            } else {
                log.info("--->>>CDFlag unknown");
                return result;
            }
        } else {
            log.info("--->>>sysCode unknown");
            return result;
        }
        // Only the one total set on the record changes; CsUpdateDt is not set here.
        csBalanceMapper.updateByPrimaryKeySelective(record);
        return "00";
    }
}
