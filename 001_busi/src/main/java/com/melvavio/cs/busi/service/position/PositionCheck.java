/*
 * Checks whether the payment position can cover an outward payment and acts on the outcome.
 * execute reads the single CsBalance row with id 1 and returns "00" when covered, "01" when short,
 * or "02" when the row is missing or the system is neither HVPS nor BEPS. procResult takes that
 * code: on "00" it reserves the amount through positionPass and sends the message on to CNAPS, and
 * on "01" it parks the transaction in the queue through positionFail. roolback undoes a
 * reservation recorded against a core id.
 */
package com.melvavio.cs.busi.service.position;

import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.IHandlePosition;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.dal.mapper.CsBalanceDetailMapper;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.mapper.ext.CsBalanceExtMapper;
import com.melvavio.cs.busi.dal.model.CsBalance;
import com.melvavio.cs.busi.service.position.csBalanceService.CsBalanceService;
import com.melvavio.cs.busi.service.position.csQueueService.CsQueueService;
import com.melvavio.cs.busi.service.stp.ops.outward.OutwardCheckCorporate2Individual;
import com.melvavio.cs.busi.service.stp.ops.stpService.STPRouteService;
import com.melvavio.cs.busi.service.stp.ops.tools.MailSendHelp;
import com.melvavio.cs.busi.service.stp.ops.tools.STPMsgProcHelp;
import com.melvavio.cs.busi.service.stp.ops.tools.STPMsgSendCnapsHelp;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PositionCheck implements IHandlePosition {

	private static final Logger log = LoggerFactory.getLogger(PositionCheck.class);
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
	MailSendHelp mailSendHelp;
	@Resource
	STPRouteService stpRouteService;
	@Resource
	STPMsgSendCnapsHelp stpMsgSendCnapsHelp;
	@Resource
	CsCustTxnMapperExt csCustTxnMapperExt;
	@Resource
	CsBalanceDetailMapper csBalanceDetailMapper;
	/**
	 * This bean through its proxy, so that procResult runs positionPass and positionFail in their
	 * own transactions.
	 */
	@Lazy
	@Autowired
	PositionCheck self;

	/**
	 * 头寸检查，返回 00 通过、01 不足、02 异常
	 */
	public String execute(String sysCode, String CDFlag, Long amount) {
		log.info("===>>> position check begin");
		log.debug("--->>>sysCode:{}, CDFlag:{}, amount:{}", sysCode, CDFlag, amount);
		// Stays "02" when sysCode, compared case-insensitively, matches neither HVPS nor BEPS,
		// since neither branch below runs; sysCode must not be null.
		String result = "02";

		// 从CsBalance中取头寸信息
		CsBalance param = new CsBalance();
		param.setId((short) 1);
		CsBalance csBalance = csBalanceExtMapper.selectById(param);
		log.debug("--->>>csBalance:{}", csBalance);

		if (csBalance == null) {
			result = "02";
			log.error("csBalance is null");
			return result;
		}
		// 计算第一个头寸数据
		if ("HVPS".equals(sysCode.toUpperCase())) {
			Long settleBalance = csBalance.getSettleBalance();
			Long bepsLoadAmount = csBalance.getBepsLoadAmount();
			Long position = csBalance.getPosition();
			Long reserve = csBalance.getReserve();
			Long csHvpsBalanceD = csBalance.getCsHvpsBalanceD();
			Long csHvpsBalanceC = csBalance.getCsHvpsBalanceC();

			Long num1 = null;
			// num1 is the HVPS balance after this payment: settlement balance plus booked HVPS
			// debits minus booked HVPS credits, then minus the amount for a credit or plus it for
			// a debit. Example for a credit of 100: 1000 + 200 - 300 - 100 = 800.
			if ("C".equals(CDFlag)) {
				// 贷
				num1 = (settleBalance + csHvpsBalanceD) - csHvpsBalanceC - amount;
			} else if ("D".equals(CDFlag)) {
				// 借
				num1 = (settleBalance + csHvpsBalanceD) - csHvpsBalanceC + amount;
			}

			// num2 is the floor the HVPS side must not drop below. With reserve 300, position 200
			// and BEPS load 100, num2 is 600, so num1 = 800 returns "00" and num1 = 500 returns
			// "01".
			Long num2 = reserve + position + bepsLoadAmount;
			log.info("num1 = {} + {} - {} - {} = {}", settleBalance, csHvpsBalanceD, csHvpsBalanceC, amount, num1);
			log.info("num2 = {} + {} + {} = {}", reserve, position, bepsLoadAmount, num2);
			// Only a value strictly below the floor fails; a result equal to the floor passes.
			if (num1.compareTo(num2) == -1) {
				log.info("--->>>h1<h2, balance enough");
				result = "01";
			} else {
				log.info("--->>>h1>h2, balance enough");
				result = "00";
			}
		}
		// 计算第二个头寸数据
		if ("BEPS".equals(sysCode.toUpperCase())) {
			Long bepsBalance = csBalance.getBepsBalance();
			Long csBepsBalanceD = csBalance.getCsBepsBalanceD();
			Long csBepsBalanceC = csBalance.getCsBepsBalanceC();
			Long bepsPreloadAmount = csBalance.getBepsPreloadAmount();

			// The BEPS side uses its own balance and booked totals with the preload amount alone
			// as floor, adding the amount for a debit as the HVPS side does. Example for a credit:
			// 400 + 50 - 100 - 200 = 150 against a preload of 200 gives "01".
			Long num1 = bepsBalance + csBepsBalanceD - csBepsBalanceC + ("D".equals(CDFlag) ? amount : -amount);
			Long num2 = bepsPreloadAmount;
			log.info("num1 = {} + {} - {} - {} = {}", bepsBalance, csBepsBalanceD, csBepsBalanceC, amount, num1);
			log.info("num2 = {}", num2);
			if (num1.compareTo(num2) == -1) {
				log.info("--->>>h1<h2, balance not enough");
				result = "01";
			} else {
				log.info("--->>>h1>h2, balance enough");
				result = "00";
			}
		}

		log.info("===>>> position check end");
		return result;
	}

	/**
	 * 头寸结果处理
	 */
	public String procResult(String result, String coreId, String msgType, String CDFlag, Long amount) {
		log.info("===>>> process position check result begin");
		log.info("--->>> result:{}, coreId:{}, msgType:{}, CDFlag:{}, amount:{}", result, coreId, msgType, CDFlag,
				amount);
		// Defaults to "00", so a result code other than "00" or "01" is only logged and still
		// reports success.
		String procResult = "00";
		try {
			CheckModel entry = new CheckModel.Builder().setCoreId(coreId).setMsgType(msgType).setCDFlag(CDFlag)
					.setAmount(amount).builder();
			if ("00".equals(result)) {
				self.positionPass(entry);

				// The message is sent only after positionPass returns without throwing; an
				// exception from either call makes this method return "02".
				stpMsgSendCnapsHelp.send(msgType, coreId);

			} else if ("01".equals(result)) {
				self.positionFail(entry);
			} else {
				log.info("error position result");
			}
		} catch (Exception e) {
			log.info("===>>> error, return 02, process position check result end");
			log.error(e.getMessage(), e);
			procResult = "02";
			return procResult;
		}
		log.info("===>>> process position check result end");
		return procResult;
	}

	/**
	 * Removes any queued entry for the core id, records the amount in a balance detail row, then
	 * adds it to the booked debit or credit total in CsBalance. Status and check code are set
	 * before the outward handler for the message type receives the entry.
	 */
	@Transactional
	public void positionPass(CheckModel entry) {
		// 清理队列
		csQueueService.removeCsQueue(entry.getCoreId());
		csBalanceService.saveBalanceDetailByPosition(entry);
		csBalanceService.saveCsBalance(entry);

		entry.setStatus(CheckModel.CHECK_STATUS.SUCCESS);

		//更新状态
		entry.setCheckCode(Cnaps2Dict.NSTP_TYPE.SUCCESS.value);
		entry.setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKSUCCESS.value);
		stpRouteService.getService(entry.getMsgType()).outward(entry);

	}

	/**
	 * A failed check leaves CsBalance untouched; only the queue and the transaction status change.
	 */
	@Transactional
	public void positionFail(CheckModel entry) {
		// 入队列
		csQueueService.saveCsQueue(entry);

		// 更新状态
		csCustTxnMapperExt.updateTxnStatusById(entry.getCoreId(), Cnaps2Dict.CP2_STATUS.CS_QUEUE.value);
	}

	public void roolback(String coreId) {
		log.info("===>>> position rollback begin");
		log.info("--->>> coreId:{}", coreId);
		// Only the core id is needed because rollbackBalance reads the flag and amount from the
		// stored balance detail; its "00" or "02" result is not used here.
		CheckModel entry = new CheckModel.Builder().setCoreId(coreId).builder();
		// 回退
		csBalanceService.rollbackBalance(entry);
		log.info("===>>> position rollback end");
	}

}
