/*
 * Records one inward hvps.115 payment from CPG and submits it for STP screening. execute parses
 * the JSON message in the request's "data" entry. It then inserts a CsCustTxn row keyed by the id
 * of the Cp2Hvps115 record stored under the same PKG_ID, and builds and sends a check model for
 * that id. Unlike the beps.121 path, there is no per-item list and no business-code filter: every
 * parsed message is stored and checked.
 */
package com.melvavio.cs.busi.service.inward;

import com.alibaba.fastjson.JSON;
import com.melvavio.cnaps2.mapper.Cp2Hvps115001Mapper;
import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.message.Hvps_115_001_01;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.common.CloudResponse;
import com.melvavio.cs.busi.core.IBaseCoreService;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapper;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.model.CsCustTxn;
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
public class Cnaps_hvps_115_t24_2000 implements IBaseCoreService {
    private static final Logger log = LoggerFactory.getLogger(Cnaps_hvps_115_t24_2000.class);
    @Resource
    private CsCustTxnMapper csCustTxnMapper;
    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;
    @Resource
    private ServiceUtil serviceUtil;
    @Resource
    private Cp2Hvps115001Mapper cp2Hvps115001Mapper;
    @Resource
    private Cp2TxnMapper cp2TxnMapper;
    @Resource
    private STPCheckHelperService stpCheckHelperService;


    @Override
    public Map<String, Object> execute(Map<String, Object> request) {
        log.info("######### T24Txn2000  #########");
        log.info("request data{}", request.get("msgType"));


        Hvps_115_001_01 hvps115 = JSON.parseObject(request.get("data").toString(), Hvps_115_001_01.class);
        log.info("Convert JSON-formatted messages to message objects", hvps115);

        log.info("insertCsCustTxn");
        // The insert runs first, so the id passed to the check is the id of the row just written.
        String id = insertCsCustTxn(hvps115);

        log.info("use Check");
        check(hvps115, id);


        return CloudResponse.success();
    }

    /**
     * Keyword screening covers both remark fields, while NRA and blacklist screening use the payee
     * account. The check model takes its message type from the message header. It sets enable-send
     * to CLOSE, which the beps.121 path leaves unset.
     */
    private void check(Hvps_115_001_01 hvps115, String id) {
        CheckRequest request4InKeyword = CheckRequest.request4InKeyword(
                new String[]{hvps115.REMARKS, hvps115.REMARKS2});
        CheckRequest request4InNRA = CheckRequest.request4InNRA(hvps115.PAYEE_ACTNO);
        CheckRequest request4InRefund = CheckRequest.request4InRefund(hvps115.BIZ_TYPE_CODE);
        CheckRequest request4InBlacklist = CheckRequest.request4InBlacklist(hvps115.PAYEE_ACTNO);
        // 封装SEND模型
        CheckModel<Hvps_115_001_01> entry = new CheckModel.Builder()
                .setSource(CheckModel.CHECK_SYS.PRC.value)
                .setTarget(CheckModel.CHECK_SYS.T24.value)
                .setDirection(CheckModel.CHECK_DIRECTION.INWARD.value).setCDFlag(CheckModel.CD_FLAG.DEBIT.value)
                .setCoreId(id).setMsg(hvps115)
                .setAmount(serviceUtil.amountInParse(hvps115.AMOUNT))
                .setMsgType(hvps115.CP2_HEAD.MSG_TYPE).setEnableSend(CheckModel.ENABLE_SEND.CLOSE.value)
                .setCheckRequestMap(stpCheckHelperService
                        .setRequestParam(request4InKeyword, request4InNRA, request4InRefund, request4InBlacklist))
                .builder();
        // 发送检查
        stpCheckHelperService.sendCheck(entry);
    }

    public String insertCsCustTxn(Hvps_115_001_01 hvps115) {

        CsCustTxn record = new CsCustTxn();

        // A Cp2Hvps115 row with this PKG_ID must already be stored; if the lookup returns null,
        // getId throws before anything is inserted.
        String id = csCustTxnMapperExt.selectHvps115ByPkgId(hvps115.PKG_ID).getId();
        record.setId(id);


        // The system code comes from the HVPS dictionary entry, whereas the beps.121 path writes a
        // literal "BEPS".
        record.setSysCode(Cnaps2Dict.SYS_CODE.HVPS.value);
        record.setBrno("BEJ");
        record.setSource(Cnaps2Dict.CS_SOURCE_TYPE.CPG.value);
        // Both dates are today's local date in eight-digit yyyyMMdd form.
        record.setTxndate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        record.setWorkdate(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        record.setDrct(Cnaps2Dict.DRCT_TYPE.RCV.value);

        // The second setSource writes the same CPG value again, so the stored source is CPG,
        // unlike the beps.121 path, whose second call changes it to T24.
        record.setSource(Cnaps2Dict.CS_SOURCE_TYPE.CPG.value);
        record.setPkgno(hvps115.CP2_HEAD.MSG_TYPE);
        record.setStatus(Cnaps2Dict.CS_CUST_TXN_STATUS.PENDING.value);
        record.setSndStBrno(hvps115.CP2_HEAD.ORG_SENDER);
        record.setRcvStBrno(hvps115.CP2_HEAD.ORG_RECVER);
        record.setPayerName(hvps115.PAYER_NAME);
        record.setPayerAddr(hvps115.PAYER_ADDR);
        record.setPayerActno(hvps115.PAYER_ACTNO);
        record.setPayerAccBrno(hvps115.PAYER_ACC_BRNO);
        // The payer and payee account-branch names are copied here; the beps.121 record does not
        // set them.
        record.setPayerAccBrname(hvps115.PAYER_ACC_BRNAME);
        record.setPayerBrno(hvps115.PAYER_BRNO);
        record.setPayeeBrno(hvps115.PAYEE_BRNO);
        record.setPayeeName(hvps115.PAYEE_NAME);
        record.setPayeeAddr(hvps115.PAYEE_ADDR);
        record.setPayeeActno(hvps115.PAYEE_ACTNO);
        record.setPayeeAccBrno(hvps115.PAYEE_ACC_BRNO);
        record.setPayeeAccBrname(hvps115.PAYEE_ACC_BRNAME);

        record.setCurcd(hvps115.AMOUNT_CURCD);
        record.setAmount(serviceUtil.amountInParse(hvps115.AMOUNT));

        record.setBizTypeCode(hvps115.BIZ_TYPE_CODE);
        record.setBizCtgyCode(hvps115.BIZ_CTGY_CODE);
        // The remarks column gets the literal text "remarks", not the message's REMARKS fields,
        // which are used only by the keyword check.
        record.setRemarks("remarks");

        // The row starts as STP with NSTP type PASS, before screening has run.
        record.setStpFlag("1");
        record.setNstpType(Cnaps2Dict.CS_CUST_TXN_NSTP_TYPE.PASS.value);
        record.setEdTime(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));

        csCustTxnMapper.insert(record);

        return id;
    }
}
