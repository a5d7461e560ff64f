/*
 * Sends one stored CPG transaction to T24 as a 1001 status message and records how the send went.
 * execute takes a transaction id from the request's "data" entry and loads the Cp2Txn row for it.
 * genT24Data builds the T24Txn1001 from that row, saves a copy as a CsT24Txn1001 record and
 * serializes it to XML. execute sends that XML through IT24CommSend and sets the transaction
 * status to SEND_FAIL or SEND_T24, depending on whether the transport answered "failed".
 */
package com.melvavio.cs.busi.service.inward;

import com.melvavio.cnaps2.mapper.Cp2Saps604Mapper;
import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.mapper.ext.CsCustMapper;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.common.CloudResponse;
import com.melvavio.cs.busi.core.IBaseCoreService;
import com.melvavio.cs.busi.core.msg.T24Txn1001;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapper;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.mapper.CsT24Txn1001Mapper;
import com.melvavio.cs.busi.dal.model.CsT24Txn1001;
import com.melvavio.cs.busi.utils.FormatUtil;
import com.melvavio.cs.busi.utils.STPCheckHelperService;
import com.melvavio.cs.comm.api.IT24CommSend;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.annotation.Resource;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Cnaps_Saps_604_t24_1001 implements IBaseCoreService {
    private static final Logger log = LoggerFactory.getLogger(Cnaps_Saps_604_t24_1001.class);

    @Resource
    private CsCustTxnMapper csCustTxnMapper;
    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;
    @Resource
    private Cp2Saps604Mapper cp2Saps604Mapper;
    @Resource
    private STPCheckHelperService stpCheckHelperService;
    @Resource
    private Cp2TxnMapper cp2TxnMapper;
    @Resource
    private CsCustMapper csCustMapper;
    @Resource
    private IT24CommSend it24CommSend;
    @Autowired
    public FormatUtil formatUtil;
    @Resource
    private CsT24Txn1001Mapper csT24Txn1001Mapper;

    @Override
    public Map<String, Object> execute(Map<String, Object> request) {
        log.info("######### T24Txn1001  #########");
        log.info("request data:{}", request);
        log.info("request msgType:{}", request.get("msgType"));

        // The "data" entry is cast straight to String, so the caller must put the transaction id
        // there as a String or the cast throws ClassCastException.
        String id = (String) request.get("data");

        Cp2Txn cp2Txn = csCustMapper.selectCp2Txn(id);

        String pkg1001 = genT24Data(cp2Txn);

        String send = it24CommSend.send(pkg1001);
        // Only the exact reply "failed" counts as a failure; any other reply is treated as sent to
        // T24.
        if (send.equals("failed")){
            // Both branches make the same updatecpwTxnStatusById call first; the branches differ
            // only in the status value written afterwards.
            csCustTxnMapperExt.updatecpwTxnStatusById(id);

            csCustTxnMapperExt.setTxnStatusById(id, Cnaps2Dict.CP2_STATUS.SEND_FAIL.value);
        } else {
            csCustTxnMapperExt.updatecpwTxnStatusById(id);

            csCustTxnMapperExt.setTxnStatusById(id, Cnaps2Dict.CP2_STATUS.SEND_T24.value);
        }

        // Success is returned whatever the send outcome was; the outcome is kept only in the
        // stored status.
        return CloudResponse.success();
    }


    /**
     * 组装含处理状态和拒绝信息的T24 1001报文，保存后返回XML
     */
    public String genT24Data(Cp2Txn cp2Txn){

        String xmlStr = null;
        T24Txn1001 t24Txn1001 = new T24Txn1001();
        // Sets the fixed transaction code 1001, which identifies this message type to T24.
        t24Txn1001.setTxnCode("1001");

        //<1. BeJ> Transaction type  Received from CPG
        //<B2. BeJ>Transaction type must be sent to PRC
        t24Txn1001.setTxnType(cp2Txn.getBizCtgyCode());

        //<1. BeJ> Source of the transaction in CS Fixed "CPG"
        t24Txn1001.setSource("CPG");
        //<1. BeJ> The branch code of the creator of the business record
        //In this economy we need to fill in BEJ
        //<B2. BeJ> Branch number of transaction recipient
        t24Txn1001.setBrNo("BEJ");
        //<1. BeJ> Core of transactions in the CPG
        t24Txn1001.setSeqNo(cp2Txn.getInternalId1());
        //<1. BeJ> Record ID in CP2_TXN  cp2Txn.getCoreId()
        t24Txn1001.setCpgRefno(cp2Txn.getCoreId());
        //<1. BeJ> Transaction processing status from the CPG
        //<B2. BeJ>Transaction processing status
        if(csCustTxnMapper.selectProcStatus(cp2Txn.getCoreId()) != null){
            // A processing status held in the customer-transaction table for this core id takes
            // priority; the Cp2Txn's own status is the fallback when that lookup returns null.
            t24Txn1001.setProcStatus(csCustTxnMapper.selectProcStatus(cp2Txn.getCoreId()));
        }else{
            t24Txn1001.setProcStatus(cp2Txn.getProcStatus());
        }


        //<1. BeJ> If the transaction is rejected, provide the rejection code and explanation.
        //<B2. BeJ>If the transaction is rejected, provide the rejection code and explanation.
        t24Txn1001.setRejectInfo(csCustTxnMapper.selectProcInfo(cp2Txn.getCoreId()));
        // Simple XML's Persister writes the object by its own annotations into the in-memory
        // stream created next.
        Serializer serializer = new Persister();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The stored CsT24Txn1001 is a property copy of the message, and it is inserted before
        // serialization runs, so the row is saved even if the XML write below throws.
        CsT24Txn1001 csT24Txn1001  = (CsT24Txn1001) formatUtil.copyProperties(t24Txn1001,CsT24Txn1001.class);


        csT24Txn1001Mapper.insert(csT24Txn1001);

        // When the write throws, the error goes to the caller and nothing is sent.
        try {
            serializer.write(t24Txn1001, baos);
            xmlStr = baos.toString();
        }catch (Exception e){
            throw new RuntimeException("T24Txn1001 xml write err", e);
        }
        // The returned string is an XML declaration line followed by the serialized body, and
        // execute sends exactly this string.
        xmlStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + xmlStr;
        log.info("转换后xmlStr=\n{}", xmlStr);

        return xmlStr;
    }

}
