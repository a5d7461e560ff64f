/*
 * Records inward beps.121 payment details from CPG and submits each one for STP screening. execute
 * parses the JSON message in the request's "data" entry and walks its TRANS_INFOS. Each detail
 * whose business type and category codes pass the ServiceUtil checks gets a CsCustTxn row, then a
 * check request. Details that fail are only logged. Each CsCustTxn row reuses the id of the
 * Cp2Beps121 row already stored for that detail number, so the check result can be matched to both
 * records. updateBeps121 writes a status and an NSTP description onto the three records sharing
 * that id.
 */
package com.melvavio.cs.busi.service.inward;

import com.alibaba.fastjson.JSON;
import com.melvavio.cnaps2.mapper.Cp2Beps121Mapper;
import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.message.Beps_121_001_01;
import com.melvavio.cnaps2.model.Cp2Beps121;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.common.CloudResponse;
import com.melvavio.cs.busi.core.IBaseCoreService;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapper;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.model.CsCustTxn;
import com.melvavio.cs.busi.dal.model.CsCustTxnExample;
import com.melvavio.cs.busi.utils.STPCheckHelperService;
import com.melvavio.cs.busi.utils.ServiceUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class Cnaps_beps_121_t24_2000 implements IBaseCoreService {
    private static final Logger log = LoggerFactory.getLogger(Cnaps_beps_121_t24_2000.class);

    @Resource
    private CsCustTxnMapper csCustTxnMapper;

    @Resource
    private ServiceUtil serviceUtil;
    @Resource
    private Cp2Beps121Mapper cp2Beps121Mapper;
    @Resource
    private Cp2TxnMapper cp2TxnMapper;
    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;
    @Resource
    private STPCheckHelperService stpCheckHelperService;

    @Override
    public Map<String, Object> execute(Map<String, Object> request) {

        log.info("######### T24Txn2000  #########");
        log.info("request data{}", request);
        log.info("request msyType:{}", request.get("msgType"));
        Beps_121_001_01 beps121 = JSON.parseObject(request.get("data").toString(), Beps_121_001_01.class);
        log.info("Convert JSON-formatted messages to message objects:{}", beps121);

        log.info("insert ");
        for (Beps_121_001_01.TRANS_INFO trans_info : beps121.TRANS_INFOS) {
            // Both the business type code and the category code must be accepted; if either check
            // fails, the detail is neither stored nor checked.
            if (serviceUtil.checkBizTypeCode(trans_info.BIZ_TYPE_CODE) && serviceUtil.checkTxnType(trans_info.BIZ_CTGY_CODE)) {
                log.info("insertCsCustTxn ");
                // The row is inserted before the check, so the check model carries the id of the
                // row just written.
                String id = insertCsCustTxn(beps121, trans_info);
                log.info("use Check");
                check(trans_info, id);
            } else {
                log.info("this BIZ_TYPE_CODE " + trans_info.BIZ_TYPE_CODE + "or BIZ_CTGY_CODE "
                        + trans_info.BIZ_CTGY_CODE + "do not send to T24");
            }

        }

        return CloudResponse.success();
    }

    /**
     * Builds four screening requests from one detail: keywords from REMARK, NRA and blacklist
     * checks on the payee account, and a refund check on the business type code. They are wrapped
     * in a PRC-to-T24 inward CheckModel with the parsed amount and the fixed message type
     * "beps.121.001.01".
     */
    private void check(Beps_121_001_01.TRANS_INFO trans_info, String id) {
        // 关键字检查
        CheckRequest request4InKeyword = CheckRequest
                .request4InKeyword(new String[]{trans_info.REMARK});
        // NRA检查
        CheckRequest request4InNRA = CheckRequest.request4InNRA(trans_info.PAYEE_ACTNO);
        // 退汇退票检查
        CheckRequest request4InRefund = CheckRequest.request4InRefund(trans_info.BIZ_TYPE_CODE);
        // 黑名单检查
        CheckRequest request4InBlacklist = CheckRequest.request4InBlacklist(trans_info.PAYEE_ACTNO);
        // 封装SEND模型
        CheckModel<Beps_121_001_01.TRANS_INFO> entry = new CheckModel.Builder()
                .setSource(CheckModel.CHECK_SYS.PRC.value).setTarget(CheckModel.CHECK_SYS.T24.value)
                .setDirection(CheckModel.CHECK_DIRECTION.INWARD.value).setCDFlag(CheckModel.CD_FLAG.DEBIT.value).setCoreId(id)
                .setMsg(trans_info).setAmount(serviceUtil.amountInParse(trans_info.AMOUNT))
                .setMsgType("beps.121.001.01").setCheckRequestMap(stpCheckHelperService
                        .setRequestParam(request4InKeyword, request4InNRA, request4InRefund, request4InBlacklist))
                .builder();
        // 发送检查
        log.info("Check Begin");
        // The model is handed to the STP helper, which does the screening.
        stpCheckHelperService.sendCheck(entry);

    }

    /**
     * Looks up the stored detail by DTL_NO and sets its status. Its id is then used to load and
     * update the matching Cp2Txn and CsCustTxn, giving both the same NSTP type. A detail number
     * with no stored row makes the first lookup return null, and the next call then throws.
     */
    public void updateBeps121(Beps_121_001_01.TRANS_INFO trans_info, String desc, String cp2Status) {
        Cp2Beps121 cp2Beps121 = csCustTxnMapperExt
                .selectBeps121ByDtlNo(trans_info.DTL_NO);
        cp2Beps121.setStatus(cp2Status);
        cp2Beps121Mapper.updateByPrimaryKey(cp2Beps121);
        Cp2Txn cp2Txn = csCustTxnMapperExt.selectTxnById(cp2Beps121.getId());
        cp2Txn.setNstpType(desc);
        cp2TxnMapper.updateByPrimaryKey(cp2Txn);
        CsCustTxn csCustTxn = csCustTxnMapperExt.selectCustTxn(cp2Beps121.getId());
        csCustTxn.setNstpType(desc);

        CsCustTxnExample csCustTxnExample = new CsCustTxnExample();
        // updateByExampleSelective writes only the non-null fields of csCustTxn, limited by this
        // criteria to the row with its id.
        csCustTxnExample.createCriteria().andIdEqualTo(csCustTxn.getId());
        csCustTxnMapper.updateByExampleSelective(csCustTxn, csCustTxnExample);
    }


    public String insertCsCustTxn(Beps_121_001_01 beps121, Beps_121_001_01.TRANS_INFO trans_info) {
        // The batch id is looked up from the original sender and message id in the header, so
        // every detail of one message gets the same btId.
        String btid = csCustTxnMapperExt.queryIDbyMsgBtId(
                beps121.CP2_HEAD.ORG_SENDER_SID, beps121.CP2_HEAD.MSG_ID);

        CsCustTxn record = new CsCustTxn();

        // The Cp2Beps121 row for this DTL_NO must already exist; its id becomes the CsCustTxn
        // primary key.
        String id = csCustTxnMapperExt.selectBeps121ByDtlNo(trans_info.DTL_NO).getId();
        record.setId(id);
        record.setBtId(btid);
        record.setSysCode("BEPS");
        record.setBrno("BEJ");
        record.setSource(Cnaps2Dict.CS_SOURCE_TYPE.CPG.value);
        // Transaction date and work date are both today's local date in eight-digit yyyyMMdd form.
        record.setTxndate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        record.setWorkdate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        record.setDrct(Cnaps2Dict.DRCT_TYPE.RCV.value);

        // This second setSource replaces the CPG value set above, so the row is stored with source
        // T24.
        record.setSource(Cnaps2Dict.CS_SOURCE_TYPE.T24.value);
        record.setPkgno(beps121.CP2_HEAD.MSG_TYPE);
        record.setStatus(Cnaps2Dict.CS_CUST_TXN_STATUS.PENDING.value);
        record.setSndStBrno(beps121.CP2_HEAD.ORG_SENDER);
        record.setRcvStBrno(beps121.CP2_HEAD.ORG_RECVER);
        record.setPayerName(trans_info.PAYER_NAME);
        record.setPayerAddr(trans_info.PAYER_ADDR);
        record.setPayerActno(trans_info.PAYER_ACTNO);
        record.setPayerAccBrno(trans_info.PAYER_ACC_BRNO);
        record.setPayerBrno(trans_info.PAYER_BRNO);
        record.setPayeeBrno(trans_info.PAYEE_BRNO);
        record.setPayeeName(trans_info.PAYEE_NAME);
        record.setPayeeAddr(trans_info.PAYEE_ADDR);
        record.setPayeeActno(trans_info.PAYEE_ACTNO);
        record.setPayeeAccBrno(trans_info.PAYEE_ACC_BRNO);
        record.setCurcd(trans_info.AMOUNT_CURCD);
        record.setAmount(serviceUtil.amountInParse(trans_info.AMOUNT));
        record.setBizTypeCode(trans_info.BIZ_TYPE_CODE);
        record.setBizCtgyCode(trans_info.BIZ_CTGY_CODE);
        // Rows start as STP with NSTP type PASS; updateBeps121 can later overwrite the NSTP type
        // with a description.
        record.setStpFlag("1");
        record.setNstpType(Cnaps2Dict.CS_CUST_TXN_NSTP_TYPE.PASS.value);
        // The edit timestamp is today's local time as fourteen digits in yyyyMMddHHmmss form.
        record.setEdTime(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));

        csCustTxnMapper.insert(record);

        return id;
    }
}
