/*
 * Runs the first two STP check steps on a CheckModel and writes every outcome into the model's
 * CheckResult objects. genCheck runs each requested general check, with missing or disabled checks
 * recorded instead of run. blacklistCheck chooses the outward or inward blacklist check by
 * direction; when that check is missing or disabled it goes straight to step 3 through
 * StpCheckCallBack. Enablement comes from the control map that CpgStpCtlCore reloads on every
 * call, keyed by each check's config name. procResult folds one result into the model's overall
 * status.
 */
package com.melvavio.cs.busi.service.stp.ops;

import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cpg.core.exception.BaseException;
import com.melvavio.cpg.model.CpgStpCtl;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.api.model.CheckResult;
import com.melvavio.cs.busi.service.stp.StpCheckCallBack;
import com.melvavio.cs.busi.service.stp.ops.tools.CpgStpCtlCore;
import com.melvavio.cs.busi.service.stp.ops.tools.STPCheckUtils;
import com.melvavio.cs.busi.service.stp.ops.tools.STPMsgProcHelp;

import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class STPCheckProc {
	private static final Logger log = LoggerFactory.getLogger(STPCheckProc.class);	

	/**
	 * Spring fills each map with all beans of that check type, keyed by bean name, so the check
	 * type strings used for lookup must match bean names.
	 */
	@Autowired
	Map<String,STPCheckGen> checkGenMap;
	
	@Autowired
	Map<String,STPCheckExt> checkExtMap;
	
	@Autowired
	CpgStpCtlCore cpgStpCtlCore;
	
	@Autowired 
	STPMsgProcHelp stpMsgProcHelp;

	@Autowired
	StpCheckCallBack stpCheckCallBack;
	/**
	 * STP通用检查
	 * @param entry
	 */
	public CheckModel genCheck(CheckModel entry){
		log.info("===>>>STP check step 1, general check begin <<<===");

		Map<String,CpgStpCtl> cpgStpCtlMap = cpgStpCtlCore.initialCpgStpCtl();

		Map<String,CheckRequest> requestMap = entry.getCheckRequestMap();
		Set<String> checkTypes = requestMap.keySet();
		for (String checkType : checkTypes) {
			CheckResult result = STPCheckUtils.getCheckResultByType(checkType, entry);
			CheckRequest request =  requestMap.get(checkType);
			// Each request carries the model's core id into its check.
			request.setCoreId(entry.getCoreId());
			try{
				STPCheck check = getGenCheck(result);			
				// getGenCheck and isEnableCheck have already filled in the result for a missing or
				// disabled check, so the loop simply moves to the next type.
				if (null == check || !isEnableCheck(check,result,cpgStpCtlMap)) {
					continue;
				}
				STPCheckUtils.doCheck(check,request, result);
			}catch(Exception e){
				// An exception fails only this item, marked with the exception code, and the
				// remaining check types still run.
				log.error(e.getMessage(), e); 
				result.setType(checkType).setStatus(CheckResult.RESULT_STATUS.FAIL)
					.setDesc(Cnaps2Dict.NSTP_TYPE.EXCEPTION.value).setRemark("其他异常");
			}
		}
		return entry;
	}

	/**
	 * 黑名单检查，未启用时直接进入第3步
	 * @param entry
	 */
	public CheckModel blacklistCheck(CheckModel entry) {
		log.info("===>>>STP check step 2, blacklist check begin <<<===");
		Map<String,CpgStpCtl> cpgStpCtlMap = cpgStpCtlCore.initialCpgStpCtl();

		String checkType ;
		if (CheckModel.CHECK_DIRECTION.OUTWARD.value.equals(entry.getDirection())) {
			checkType =  "outwardCheckBlacklist";
		}else if (CheckModel.CHECK_DIRECTION.INWARD.value.equals(entry.getDirection())) {
			checkType =  "inwardCheckBlacklist";
		}else{
			// A direction other than outward or inward aborts with BaseException before any check
			// runs.
			throw new BaseException("param illegal .");
		}

		STPCheck check = checkExtMap.get(checkType);
		CheckResult result = STPCheckUtils.getCheckResultByType(checkType, entry);

		// When the blacklist check does not apply, step 3 is invoked here synchronously; when it
		// does run, this method returns after the check without invoking step 3.
		if (null == check || !isEnableCheck(check,result,cpgStpCtlMap)){

			log.info("===>>> skip blacklist check, do STP check step 3 <<<===");

			stpCheckCallBack.execute(entry);
			return entry;
		}

		CheckRequest request =  (CheckRequest) entry.getCheckRequestMap().get(checkType);
		try{
			STPCheckUtils.doCheck(check,request, result);
		}catch(Exception e){
			log.error(e.getMessage(), e); 
			result.setType(checkType).setStatus(CheckResult.RESULT_STATUS.FAIL)
				.setDesc(Cnaps2Dict.NSTP_TYPE.EXCEPTION.value).setRemark("其他异常");
		}
		return entry;
	}

	/**
	 * 获取STP通用检查，若不存在则放入返回结果中
	 * @param result
	 * @return
	 */
	public STPCheck getGenCheck(CheckResult result){
		String type = result.getType();
		// An unknown type is recorded as passed, so requesting a check that has no bean does not
		// block the message.
		STPCheck check =  checkGenMap.get(type);
		if (null == check) {
			String desc = "===>>> check item [" + type + "] is not exist <<<===";
			log.info(desc);
			result.setStatus(CheckResult.RESULT_STATUS.SUCCESS).setDesc(Cnaps2Dict.NSTP_TYPE.SUCCESS.value)
				.setRemark(desc);
		}
		return check;
	}
	

 	/**
 	 * 检查项是否生效，若不生效+成功，放入返回结果中并且返回false
 	 * @param check
 	 * @param result
 	 * @return
 	 */
	public <T extends STPCheck> boolean isEnableCheck(T check,CheckResult result,Map<String, CpgStpCtl> enableStpCase) {
		boolean flag = true;
		// A null result counts as enabled without consulting the control map.
		if (null == result) {
			return flag;
		}
		// A check is enabled only if a control row exists under its config key; without one the
		// result becomes UNCHECK with the success code and false is returned.
		CpgStpCtl cpgStpCtl = enableStpCase.get(check.getCheckCfg());
		if( null==cpgStpCtl) {
			String type = check.getCheckType();
			String desc = "===>>> check item[" + type + "] is unable <<<===";
			log.info(desc);
			result.setStatus(CheckResult.RESULT_STATUS.UNCHECK).setDesc(Cnaps2Dict.NSTP_TYPE.SUCCESS.value)
			.setRemark(desc);
			flag = false;
		}
		return flag;
	}


	// 处理状态
	boolean procResult(CheckModel entry, CheckResult result) {
		// The final state is set by the later assignments: a non-success desc leaves the model
		// FAIL with this result's remark and CHECKFAILURE and returns false. A success desc sets
		// the pass code, remark and CHECKSUCCESS only while no earlier result has failed the
		// model, so an earlier failure keeps its code, remark and status.
		log.info("===>>> process check result：type[{}]，desc[{}]，remark[{}] <<<===", result.getType(), result.getDesc(), result.getRemark());
		Boolean flag = true;

		//权重高再赋值
		if( !Cnaps2Dict.NSTP_TYPE.SUCCESS.value.equals(result.getDesc()) &&
				result.getWeight().intValue() > entry.getWeight().intValue() ) {
			entry.setStatus(CheckModel.CHECK_STATUS.FAIL)
					.setCheckRemark(result.getRemark()).setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
		}

		//默认置为检查通过
		if (entry.getStatus() != CheckModel.CHECK_STATUS.FAIL) {
			entry.setCheckCode(result.getDesc()).setCheckRemark("STP检查通过").setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKSUCCESS.value);
		}

		//当前检查项为不成功时,赋值
		if(!Cnaps2Dict.NSTP_TYPE.SUCCESS.value.equals(result.getDesc())){
			// checkCode always takes this result's desc, so the model ends with the code of the
			// last result processed.
			entry.setStatus(CheckModel.CHECK_STATUS.FAIL)
					.setCheckRemark(result.getRemark()).setTxnStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
			flag = false;
		}

        return flag;
	}

	
}
