/*
 * Handles an inbound 2001 result message: execute parses the request text with the Simple XML
 * Persister into a T24Txn2001, stores a copy as a CsT24Txn2001 row, then turns the message's
 * return code into a status. That status goes to both the customer transaction record and the CP2
 * transaction record, each selected by the message's cpgRefno. getMsgType reports the fixed type
 * "2001" that this MsgSendService implementation answers to.
 */
package com.melvavio.cs.busi.service.outward;

import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.core.msg.T24Txn2001;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.mapper.CsT24Txn2001Mapper;
import com.melvavio.cs.busi.dal.model.CsT24Txn2001;
import com.melvavio.cs.busi.service.outward.msgSend.MsgSendService;
import com.melvavio.cs.busi.utils.FormatUtil;

import java.util.Map;

import javax.annotation.Resource;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class T24_2001 implements MsgSendService {
    private static final Logger log = LoggerFactory.getLogger(T24_2001.class);
    protected static final String msgType = "2001";

    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;
    @Resource
    private FormatUtil<T24Txn2001> formatUtil;
    @Resource
    private CsT24Txn2001Mapper csT24Txn2001Mapper;

    @Override
    public Map<String, Object> execute(String request) {
        log.info("######### T24Txn2001  #########");
        log.info("request:{}", request);
        Serializer serializer = new Persister();
        T24Txn2001 t24Txn2001 = null;
        try {
            // Strict mode is off, so elements in the request with no matching field in T24Txn2001
            // are ignored rather than failing the read.
            t24Txn2001 = serializer.read(T24Txn2001.class, request, false);
            CsT24Txn2001 csT24Txn2001 = formatUtil.copyProperties(t24Txn2001, CsT24Txn2001.class);
            csT24Txn2001Mapper.insert(csT24Txn2001);
        } catch (Exception e) {
            // A failure to parse, copy or insert stops the request before any status update.
            throw new RuntimeException("T24Txn2001 read or save err", e);
        }
        log.info("Convert JSON-formatted messages to message objects:{}", t24Txn2001);
        //更新数据库状态
        //core_id == cpgRefno
        assert t24Txn2001 != null;
        // Each recognised return code maps to one CP2 status and both tables get the same value:
        // SUCCESS gives T24_RETCODE_SUCCESS, FAILED gives T24_RETCODE_FAILED, DELETE gives
        // T24_DELETED, and any other code leaves both tables unchanged.
        if (Cnaps2Dict.CS_RETCODE_STATUS.SUCCESS.value.equals(t24Txn2001.getRetcode())){
            //更新CsCustTxn
            updateCsCustTxnByRecode(t24Txn2001, Cnaps2Dict.CP2_STATUS.T24_RETCODE_SUCCESS.value);
            //更新CP2
            updateCp2TxnByRecode(t24Txn2001, Cnaps2Dict.CP2_STATUS.T24_RETCODE_SUCCESS.value);

        }else if (Cnaps2Dict.CS_RETCODE_STATUS.FAILED.value.equals(t24Txn2001.getRetcode())){
            //更新CsCustTxn
            updateCsCustTxnByRecode(t24Txn2001, Cnaps2Dict.CP2_STATUS.T24_RETCODE_FAILED.value);
            //更新CP2
            updateCp2TxnByRecode(t24Txn2001, Cnaps2Dict.CP2_STATUS.T24_RETCODE_FAILED.value);

        }else if (Cnaps2Dict.CS_RETCODE_STATUS.DELETE.value.equals(t24Txn2001.getRetcode())){
            //更新CsCustTxn
            updateCsCustTxnByRecode(t24Txn2001, Cnaps2Dict.CP2_STATUS.T24_DELETED.value);
            //更新CP2
            updateCp2TxnByRecode(t24Txn2001, Cnaps2Dict.CP2_STATUS.T24_DELETED.value);

        }
        // The result map is always null, so callers get no data back from this service.
        return null;
    }

    private void updateCsCustTxnByRecode(T24Txn2001 t24Txn2001,String status){
        // The cpgRefno carried in the message is the only key used to pick the row to update, here
        // and in updateCp2TxnByRecode.
        csCustTxnMapperExt.updateCsCustTxnByRecode(t24Txn2001.getCpgRefno(),status);
    }

    private void updateCp2TxnByRecode(T24Txn2001 t24Txn2001,String status){
        csCustTxnMapperExt.updateCp2TxnByRecode(t24Txn2001.getCpgRefno(),status);
    }

    @Override
    public String getMsgType() {
        return msgType;
    }
}
