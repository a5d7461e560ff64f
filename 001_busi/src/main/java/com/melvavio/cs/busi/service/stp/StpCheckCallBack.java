/*
 * Runs step 3 of STP checking on a CheckModel. It folds every stored check result into the model,
 * then, by direction and outcome, either sends the message, queues it when position is short, or
 * hands it to proc and the mail helper. Outward messages that pass also need the
 * corporate-to-individual double check and a position check before sending, while inward messages
 * that pass are sent at once. execute is the entry point and calls procResultMap first, so the
 * model's status is set before any branch reads it, and every step mutates the same CheckModel in
 * place.
 */
package com.melvavio.cs.busi.service.stp;

import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckResult;
import com.melvavio.cs.busi.dal.mapper.ext.CsBalanceExtMapper;
import com.melvavio.cs.busi.dal.model.CsBalance;
import com.melvavio.cs.busi.service.position.PositionCheck;
import com.melvavio.cs.busi.service.position.csBalanceService.CsBalanceService;
import com.melvavio.cs.busi.service.position.csQueueService.CsQueueService;
import com.melvavio.cs.busi.service.stp.ops.outward.OutwardCheckCorporate2Individual;
import com.melvavio.cs.busi.service.stp.ops.tools.MailSendHelp;
import com.melvavio.cs.busi.service.stp.ops.tools.STPCheckUtils;
import com.melvavio.cs.busi.service.stp.ops.tools.STPMsgProcHelp;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StpCheckCallBack {
	private static final Logger log = LoggerFactory.getLogger(StpCheckCallBack.class);

    @Resource
    private CsBalanceExtMapper csBalanceExtMapper;

    @Resource
    CsQueueService csQueueService;
    
    @Autowired 
    STPMsgProcHelp stpMsgProcHelp;

    @Resource
    OutwardCheckCorporate2Individual outwardCheckCorporate2Individual;

    @Resource
    CsBalanceService csBalanceService;

    @Resource
    PositionCheck positionCheck;

    @Resource
    MailSendHelp mailSendHelp;

	/**
	 * 入口
	 * @param entry
	 */
	public void execute(CheckModel entry){
        log.info("*************************STP 第3步*************************");
        log.info("检查Model:{}",entry);
        // Because of &&, doubleCheck runs only when the folded results count as success; passing
        // both records the corporate-to-individual balance detail and moves on to the position
        // check, and failing either goes to proc and mail.
        if (CheckModel.CHECK_DIRECTION.OUTWARD.value.equals(entry.getDirection())){
            if (procResultMap(entry) && outwardCheckCorporate2Individual.doubleCheck(entry)){
                csBalanceService.saveBalanceDetailByC2I(entry);
                positionCheck(entry);
            }else {
                stpMsgProcHelp.proc(entry);
                mailSendHelp.execute(entry);
            }
        }else {
            // Inward messages skip the double and position checks: a pass sends the message
            // directly, and a failure goes to proc and the mail helper.
            if (procResultMap(entry)){
                stpMsgProcHelp.send(entry);
            }else {
                stpMsgProcHelp.proc(entry);
                mailSendHelp.execute(entry);
            }
        }
	}

    /**
     * 头寸检查
     * @param entry
     */
	public void positionCheck(CheckModel entry){

        // PositionCheck gets the first four characters of the core id, the debit/credit flag and
        // the amount, so the core id must be at least four characters long or substring throws.
        String positionResult = positionCheck.execute(entry.getCoreId().substring(0,4),entry.getCDFlag(),entry.getAmount());

        // "00" means enough position: the balance detail and the balance are saved before the
        // message is sent.
        if ("00".equals(positionResult)){
            csBalanceService.saveBalanceDetailByPosition(entry);
            csBalanceService.saveCsBalance(entry);
            stpMsgProcHelp.send(entry);
        }else if ("01".equals(positionResult)){
            toQueueResult(entry);
            csQueueService.saveCsQueue(entry);
            stpMsgProcHelp.proc(entry);
        }else {
            // Any other code is only logged, and the entry is neither sent, queued nor processed.
            log.info("--->>>position check error");
        }
    }

    /**
     * 头寸检查
     * @param entry
     */
    public void positionCheck_bak(CheckModel entry){
        // Makes the position decision locally from the balance row with id 1, with separate rules
        // for hvps and beps message types; any other type passes both branches and does nothing.
        log.info("===>>> position check begin");
        Long amount = entry.getAmount();
        log.debug("--->>>amount:{}",amount);
        CsBalance param = new CsBalance();
        param.setId((short)1);
        CsBalance csBalance=csBalanceExtMapper.selectById(param);
        log.debug("--->>>csBalance:{}",csBalance);
        if (csBalance==null){
            log.error("csBalance is null");
            throw new RuntimeException("额度信息为空");
        }
        // For hvps, num1 is the settled balance plus pending debits minus pending credits, with
        // the amount added for D and subtracted for C, and num2 is reserve plus position plus the
        // beps load amount. For example, 1000 + 200 - 100 - 50 (C) = 1050 against 300 + 500 + 100
        // = 900 is not below, so the message is sent.
        if("hvps".equals(entry.getMsgType().substring(0,4))){
            Long num1=null,num2=null,settleBalance,csHvpsBalanceD,csHvpsBalanceC,bepsLoadAmount,position,reserve;
            settleBalance=csBalance.getSettleBalance();
            bepsLoadAmount=csBalance.getBepsLoadAmount();
            position=csBalance.getPosition();
            reserve=csBalance.getReserve();
            csHvpsBalanceD=csBalance.getCsHvpsBalanceD();
            csHvpsBalanceC=csBalance.getCsHvpsBalanceC();
            if ("D".equals(entry.getCDFlag())){
                num1=settleBalance+csHvpsBalanceD-csHvpsBalanceC+amount;
            }else if ("C".equals(entry.getCDFlag())){
                num1=settleBalance+csHvpsBalanceD-csHvpsBalanceC-amount;
            }
            num2=reserve+position+bepsLoadAmount;
            log.info("num1 = {} + {} - {} - {} = {}",settleBalance,csHvpsBalanceD,csHvpsBalanceC,amount,num1);
            log.info("num2 = {} + {} + {} = {}",reserve,position,bepsLoadAmount,num2);
            // compareTo returning -1 means num1 is below num2, so the entry is queued; equal
            // values take the send branch.
            if (num1.compareTo(num2)==-1){
                log.info("h1<h2,save to cs_txn_queue");
                toQueueResult(entry);
                csQueueService.saveCsQueue(entry);
                stpMsgProcHelp.proc(entry);
            }else{
                log.info("h1>h2,send msg");
                csBalanceService.saveBalanceDetailByPosition(entry);
                csBalanceService.saveCsBalance(entry);
                stpMsgProcHelp.send(entry);
            }
        }
        // For beps, num1 subtracts the amount whatever the debit/credit flag is, and the threshold
        // is the beps preload amount alone.
        if("beps".equals(entry.getMsgType().substring(0,4))){
            Long num1=null,num2=null,bepsBalance,csBepsBalanceD,csBepsBalanceC,bepsPreloadAmount;
            bepsBalance=csBalance.getBepsBalance();
            csBepsBalanceD=csBalance.getCsBepsBalanceD();
            csBepsBalanceC=csBalance.getCsBepsBalanceC();
            bepsPreloadAmount=csBalance.getBepsPreloadAmount();
            num1=bepsBalance+csBepsBalanceD-csBepsBalanceC-amount;
            log.info("num1 = {} + {} - {} - {} = {}",bepsBalance,csBepsBalanceD,csBepsBalanceC,amount,num1);
            log.info("num2 = {}",bepsPreloadAmount);
            if (num1.compareTo(bepsPreloadAmount)==-1){
                log.info("h1<h2,save to cs_txn_queue");
                toQueueResult(entry);
                csQueueService.saveCsQueue(entry);
                stpMsgProcHelp.proc(entry);
            }else{
                log.info("h1>h2,send msg");
                csBalanceService.saveBalanceDetailByPosition(entry);
                csBalanceService.saveCsBalance(entry);
                stpMsgProcHelp.send(entry);
            }
        }
        log.info("===>>> position check end");
    }

    // 处理状态
    boolean procResultMap(CheckModel entry) {
        // Passes each stored check result to STPCheckUtils.procResult to update the model, then
        // returns whether the model counts as successful; with an empty map only that final test
        // decides.
        Map<String,CheckResult> resultMap = entry.getCheckResultMap();
        for (Map.Entry<String,CheckResult> resultEntry : resultMap.entrySet()  ) {
            CheckResult result = resultEntry.getValue();
            STPCheckUtils.procResult(entry, result);
        }
        return STPCheckUtils.isSuccessCheckModel(entry);
    }

    /**
     * Marks the model as an STP pass with the queue transaction status, so a queued message is
     * recorded as a passed check rather than a failure.
     */
    private void toQueueResult(CheckModel entry ){
        entry.setStatus(CheckModel.CHECK_STATUS.SUCCESS).setTxnStatus(Cnaps2Dict.CP2_STATUS.CS_QUEUE.value)
                .setCheckCode(Cnaps2Dict.NSTP_TYPE.SUCCESS.value).setCheckRemark("STP检查通过");
    }
}
