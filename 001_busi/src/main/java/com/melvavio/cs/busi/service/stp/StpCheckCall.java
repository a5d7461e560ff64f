/*
 * Runs one STP check for a CheckModel and records it in cs_stp_detail. execute gives the entry an
 * id, and begin inserts a detail row preset to success. It then takes either the forced-send path
 * or parameter validation followed by STPCheckProc's general and blacklist checks. The forced-send
 * path does positioning and balance bookkeeping for outward messages, then forceSend. Normal exits
 * go through end, which writes the final result to the detail row. Any exception inside the try,
 * including one from end, goes to handleException. A failed detail-row write sets the Cp2Txn row
 * for coreId to status "17".
 */
package com.melvavio.cs.busi.service.stp;

import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.dal.mapper.CsStpDetailMapper;
import com.melvavio.cs.busi.dal.model.CsStpDetail;
import com.melvavio.cs.busi.dal.model.CsStpDetailExample;
import com.melvavio.cs.busi.service.position.PositionCheck;
import com.melvavio.cs.busi.service.position.csBalanceService.CsBalanceService;
import com.melvavio.cs.busi.service.stp.ops.STPCheckProc;
import com.melvavio.cs.busi.service.stp.ops.tools.MailSendHelp;
import com.melvavio.cs.busi.service.stp.ops.tools.STPCheckUtils;
import com.melvavio.cs.busi.service.stp.ops.tools.STPMsgProcHelp;
import com.melvavio.cs.busi.utils.DateUtils;
import com.melvavio.cs.busi.utils.ServiceUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StpCheckCall {

    private static final Logger log = LoggerFactory.getLogger(StpCheckCall.class);

    @Autowired
    STPMsgProcHelp stpMsgProcHelp;
    @Resource
    STPCheckProc stpCheckProc;

    @Resource
    private Cp2TxnMapper cp2TxnMapper;

    @Resource
    private CsStpDetailMapper csStpDetailMapper;

    @Resource
    CsBalanceService csBalanceService;

    @Resource
    MailSendHelp mailSendHelp;

    @Resource
    private ServiceUtil serviceUtil;

    @Resource
    PositionCheck positionCheck;


    public CheckModel execute(CheckModel entry) {
        log.info("****************************************** StpCheckCall Begin ******************************************");
        log.debug("checkModel： {}", entry);
        // 生成id
        entry.setId(serviceUtil.genId("SYS"));
        // begin 初始化检查结果并写入 cs_stp_detail
        entry = begin(entry);
        // With no detail row written there is nothing for end or handleException to update, so the
        // entry returns at once. begin has already flagged the transaction.
        if (entry.getStatus() != CheckModel.CHECK_STATUS.SUCCESS) {
            log.error("->   insert table cs_stp_detail error");
            return entry;
        }
        try {
            // 不需要检查，直接走定位和转发
            if (STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                log.info(" direct send,don't need stp check");
                // Forced send skips all checks: the entry is preset to passed with the ForceSEND
                // transaction status, and any earlier balance detail for coreId is deleted.
                entry.setStatus(CheckModel.CHECK_STATUS.SUCCESS)
                    .setCheckCode(Cnaps2Dict.NSTP_TYPE.SUCCESS.value)
                    .setTxnStatus(Cnaps2Dict.CP2_STATUS.ForceSEND.value)
                    .setTxnDesc("STP检查通过")
                    .setCheckRemark("STP检查通过");
                // 删除 cs_balance_detail
                csBalanceService.deleteBalanceDetail(entry.getCoreId());

                // 外拨报文&&直达发送，需要做定位
                if (CheckModel.CHECK_DIRECTION.OUTWARD.value.equals(entry.getDirection())) {
                    // Outward forced sends are positioned on the coreId channel prefix, the
                    // debit/credit flag and the amount. "00" saves the balance detail and the
                    // balance movement before forceSend. "01" hands the entry to positionFail
                    // without sending. Any other code throws into handleException.
                    String positionRet = positionCheck.execute(entry.getCoreId().substring(0, 4),
                        entry.getCDFlag(), entry.getAmount());
                    if ("00".equals(positionRet)) {
                        // 持久化 cs_balance_detail
                        csBalanceService.saveBalanceDetailByPosition(entry);
                        // 持久化余额变动流水
                        csBalanceService.saveCsBalance(entry);
                        entry = stpMsgProcHelp.forceSend(entry);
                    } else if ("01".equals(positionRet)) {
                        positionCheck.positionFail(entry);
                    } else {
                        throw new RuntimeException("unknown position result code");
                    }
                } else if (CheckModel.CHECK_DIRECTION.INWARD.value.equals(entry.getDirection())) {
                    // 直达发送模板处理和返回
                    entry = stpMsgProcHelp.forceSend(entry);
                } else {
                    // A direction that is neither outward nor inward throws, which the catch turns
                    // into a failed check.
                    throw new RuntimeException("unknown CHECK_DIRECTION code");
                }
                return end(entry);
            }
            // 参数校验
            if (paramIllegal(entry)) {
                // After the mail, execute replaces the ILLEGAL check code set by paramIllegal with
                // EXCEPTION. This happens only after paramIllegal has already passed the entry to
                // stpMsgProcHelp.proc.
                mailSendHelp.execute(entry);
                entry.setStatus(CheckModel.CHECK_STATUS.FAIL)
                    .setRemark("参数不合法")
                    .setCheckCode(Cnaps2Dict.NSTP_TYPE.EXCEPTION.value)
                    .setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                return end(entry);
            }

            // 通用检查
            stpCheckProc.genCheck(entry);
            // 黑名单检查
            stpCheckProc.blacklistCheck(entry);

            // end persists whatever status and codes the two checks left in the entry.
            return end(entry);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // The failure is recorded with fixed values from handleException rather than from the
            // entry's own fields.
            return handleException(entry);
        }
    }

    /**
     * A null amount is stored as 0. The transaction fields and update time start as empty strings
     * until end or handleException fills them.
     */
    public CheckModel begin(CheckModel entry) {

        int iRet = 0;
        entry.setStatus(CheckModel.CHECK_STATUS.SUCCESS);
        entry.setCheckCode(Cnaps2Dict.NSTP_TYPE.SUCCESS.value);
        entry.setCheckDesc(Cnaps2Dict.NSTP_TYPE.SUCCESS.text);
        entry.setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKSUCCESS.value);
        entry.setCheckRemark("STP检查通过");
        CsStpDetail record = new CsStpDetail();
        record.setId(entry.getId());
        record.setAmount(entry.getAmount() == null ? 0L : entry.getAmount());
        record.setSource(entry.getSource());
        record.setTarget(entry.getTarget());
        record.setCoreId(entry.getCoreId());
        record.setDirect(entry.getDirection());
        record.setMsgType(entry.getMsgType());
        record.setOprType(entry.getEnableCheck());
        record.setStatus(String.valueOf(entry.getStatus()));
        record.setStatusDesc(entry.getCheckDesc());
        record.setTxnStatus("");
        record.setTxnDesc("");
        record.setUpdateDt("");
        record.setCreateDt(DateUtils.currentDateTimeFormat("yyyyMMddHHmmss"));
        // The return inside finally overrides both the normal return and the catch's return. If
        // the insert throws (iRet -1) or affects any row count other than 1, the Cp2Txn row for
        // coreId is set to "17" and the entry comes back as FAIL.
        try {
            iRet = csStpDetailMapper.insert(record);
        } catch (Exception e) {
            e.printStackTrace();
            iRet = -1;
            return entry;
        } finally {
            if (iRet != 1) {
                log.error("update cs_stp_detail error");
                Cp2Txn txn = new Cp2Txn();
                txn.setCoreId(entry.getCoreId());
                txn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                txn.setErrDesc("STP入库失败");
                cp2TxnMapper.updateByPrimaryKeySelective(txn);
                entry.setStatus(CheckModel.CHECK_STATUS.FAIL);
                return entry;
            }
        }
        return entry;
    }

    /**
     * Writes fixed failure values. The Cp2Txn row for coreId gets CHECKFAILURE and the EXCEPTION
     * STP type. The detail row for the entry's id gets status "1" and transaction status "17". On
     * the entry itself only the status changes, to FAIL.
     */
    public CheckModel handleException(CheckModel entry) {
        log.info("STP exception, save to CPG_EXCEPTION_INF");

        Cp2Txn cp2Txn = new Cp2Txn();
        cp2Txn.setCoreId(entry.getCoreId());
        cp2Txn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
        cp2Txn.setNstpType(Cnaps2Dict.NSTP_TYPE.EXCEPTION.value);
        cp2Txn.setNstpRemarks("未知STP校验异常");
        cp2TxnMapper.updateByPrimaryKeySelective(cp2Txn);

        CsStpDetail record = new CsStpDetail();
        record.setId(entry.getId());
        record.setStatus("1");
        record.setStatusDesc("STP检查发生异常");
        record.setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
        record.setTxnDesc("STP检查发生异常");
        record.setUpdateDt(DateUtils.currentDateTimeFormat("yyyyMMddHHmmss"));
        CsStpDetailExample example = new CsStpDetailExample();
        CsStpDetailExample.Criteria criteria = example.createCriteria();
        criteria.andIdEqualTo(entry.getId());
        csStpDetailMapper.updateByExampleSelective(record, example);
        entry.setStatus(CheckModel.CHECK_STATUS.FAIL);
        return entry;
    }

    /**
     * Copies status, check description, transaction status and its description onto the detail
     * row matched by id. Any updated-row count other than 1 sets
     * the Cp2Txn row for coreId to "17" with the check description. The entry is returned either
     * way.
     */
    CheckModel end(CheckModel entry) {

        log.info("===>>> check result info:{}", entry.toSimpleString());
        log.info("*********************** end process ***********************");
        int iRet = 0;
        CsStpDetail record = new CsStpDetail();
        record.setId(entry.getId());
        record.setStatus(String.valueOf(entry.getStatus()));
        record.setStatusDesc(entry.getCheckDesc());
        record.setTxnStatus(entry.getTxnStatus());
        record.setTxnDesc(entry.getTxnDesc());
        record.setUpdateDt(DateUtils.currentDateTimeFormat("yyyyMMddHHmmss"));
        CsStpDetailExample example = new CsStpDetailExample();
        CsStpDetailExample.Criteria criteria = example.createCriteria();
        criteria.andIdEqualTo(entry.getId());
        log.info("record={}", record);
        iRet = csStpDetailMapper.updateByExampleSelective(record, example);
        if (iRet != 1) {
            log.info(">>>>>>>>>>>>>>>>>>>>>>>>.update error,sleep");
            Cp2Txn txn = new Cp2Txn();
            txn.setCoreId(entry.getCoreId());
            txn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
            txn.setErrDesc(entry.getCheckDesc());
            cp2TxnMapper.updateByPrimaryKeySelective(txn);
            return entry;
        }
        return entry;
    }


    //参数校验
    private boolean paramIllegal(CheckModel entry) {
        // Checks in order and keeps the first failure as the remark: a null entry, then a missing
        // or empty check map, then a null source, target, direction, coreId, msgType or CDFlag. On
        // failure it sets the ILLEGAL codes and CHECKFAILURE and passes the entry to
        // stpMsgProcHelp.proc before returning true.
        boolean flag = false;
        String remark = null;
        if (null == entry) {
            flag = true;
            remark = "参数为空";
        } else if (null == entry.getCheckRequestMap() || entry.getCheckRequestMap().size() == 0) {
            flag = true;
            remark = "校验项为空";
        } else if (null == entry.getSource() || null == entry.getTarget() || null == entry.getDirection() || null == entry.getCoreId() || null == entry.getMsgType() || null == entry.getCDFlag()) {
            flag = true;
            remark = "必输项参数项(source/target/direction/coreId/msgType/CDFlag)为空";
        }

        if (flag) {
            log.error("param illegal:{}", remark);
            entry.setStatus(CheckModel.CHECK_STATUS.FAIL)
                .setCheckCode(Cnaps2Dict.NSTP_TYPE.ILLEGAL.value)
                .setCheckDesc(Cnaps2Dict.NSTP_TYPE.ILLEGAL.text)
                .setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value)
                .setCheckRemark(remark);
            stpMsgProcHelp.proc(entry);
        }
        return flag;
    }

}
