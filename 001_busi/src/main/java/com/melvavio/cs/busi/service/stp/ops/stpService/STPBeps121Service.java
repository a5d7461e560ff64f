/*
 * Processes one inward beps.121.001.01 detail once its straight-through check result is known.
 * inward writes the check code and status through Cnaps_beps_121_t24_2000.updateBeps121, then
 * builds a T24 2000 request from the detail and its stored rows, stores a copy in the
 * CsT24Txn2000 table and returns it as XML. sendFail marks both transaction records SEND_FAIL.
 */
package com.melvavio.cs.busi.service.stp.ops.stpService;

import com.melvavio.cnaps2.message.Beps_121_001_01;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.core.msg.T24Txn2000;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.mapper.CsT24Txn2000Mapper;
import com.melvavio.cs.busi.dal.model.CsT24Txn2000;
import com.melvavio.cs.busi.service.inward.Cnaps_beps_121_t24_2000;
import com.melvavio.cs.busi.utils.FormatUtil;
import com.melvavio.cs.busi.utils.ServiceUtil;

import java.io.ByteArrayOutputStream;

import javax.annotation.Resource;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Typed on a single TRANS_INFO detail, so each call handles one detail of the package, not the
 * whole message.
 */
@Service
public class STPBeps121Service implements STPMsgService<Beps_121_001_01.TRANS_INFO> {
    private static final Logger log = LoggerFactory.getLogger(STPBeps121Service.class);
    protected static final String PKG_NO = "beps.121.001.01";

    @Override
    public String getMsgType() {
        return PKG_NO;
    }

    // Lazy: the inward service reaches this handler through the STP check it starts.
    @Lazy
    @Resource
    private Cnaps_beps_121_t24_2000 cnaps_beps_121_t24_2000;
    @Resource
    private ServiceUtil serviceUtil;
    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;
    @Resource
    private CsT24Txn2000Mapper csT24Txn2000Mapper;
    @Autowired
    public FormatUtil formatUtil;

    /**
     * Status update, lookups and the CsT24Txn2000 insert share one transaction, so a failed lookup
     * or the wrapped serialization error rolls back the written check result too.
     */
    @Transactional
    public String inward(CheckModel<Beps_121_001_01.TRANS_INFO> entry) {
        Beps_121_001_01.TRANS_INFO trans_info = entry.getMsg ();
        String id = entry.getCoreId ();
        // Written before the request is built, so the stored detail carries the check code and
        // transaction status whatever is then sent.
        cnaps_beps_121_t24_2000.updateBeps121 (trans_info, entry.getCheckCode (), entry.getTxnStatus ());

        String xmlStr = null;
        T24Txn2000 t24Txn2000 = new T24Txn2000 ();
        t24Txn2000.setTxnCode ("2000");
        t24Txn2000.setTxnType (trans_info.BIZ_TYPE_CODE);
        t24Txn2000.setSource ("CPG");
        t24Txn2000.setBrNo ("BEJ");
        // The core id serves as both sequence number and CPG reference of the request.
        t24Txn2000.setSeqNo (id);
        t24Txn2000.setCpgRefno (id);
        // Two lookups by core id: the package id comes from the transaction record, the work date
        // from the customer record; a null result throws NullPointerException and rolls the
        // transaction back.
        t24Txn2000.setPkgId (csCustTxnMapperExt.selectTxnById (id).getMsgId ());
        t24Txn2000.setPkgNo (PKG_NO);
        t24Txn2000.setWorkdate (csCustTxnMapperExt.selectCustTxn (id).getWorkdate ());
        t24Txn2000.setDownstreamTxnType (serviceUtil.translateBizCtgyCode (trans_info.BIZ_CTGY_CODE));
        t24Txn2000.setCurcd (trans_info.AMOUNT_CURCD);
        // Amount in yuan becomes fen: "300.00" moves two places to 30000; blank gives null, and
        // "1.005" becomes 100.5 and throws ArithmeticException.
        t24Txn2000.setAmount (serviceUtil.amountInParse (trans_info.AMOUNT));
        t24Txn2000.setPayerName (trans_info.PAYER_NAME);
        t24Txn2000.setPayerAddr (trans_info.PAYER_ADDR);
        t24Txn2000.setPayerActno (trans_info.PAYER_ACTNO);
        t24Txn2000.setPayerAccBrno (trans_info.PAYER_ACC_BRNO);
        // Branch names are looked up from the bank numbers rather than taken from the detail.
        t24Txn2000.setPayerAccBrname (csCustTxnMapperExt.selectName (trans_info.PAYER_ACC_BRNO));
        t24Txn2000.setPayeeName (trans_info.PAYEE_NAME);
        t24Txn2000.setPayeeActno (trans_info.PAYEE_ACTNO);
        t24Txn2000.setPayeeAccBrno (trans_info.PAYEE_ACC_BRNO);
        t24Txn2000.setPayeeAccBrname (csCustTxnMapperExt.selectName (trans_info.PAYEE_ACC_BRNO));
        // Debit indicator and both remarks are fixed; only the memo uses the detail's REMARK,
        // falling back to "C.Memo" when it is null.
        t24Txn2000.setCdIndicator ("DBIT");
        t24Txn2000.setRemarks ("C.Remarks");
        t24Txn2000.setRemarks2 ("C.Remarks2");
        t24Txn2000.setMemo (trans_info.REMARK == null ? "C.Memo" : trans_info.REMARK);
        t24Txn2000.setMemo2 ("C.Memo2");

        // The copy is stored by copying properties onto the table model before serializing, so a
        // later write error still rolls it back with the rest.
        csT24Txn2000Mapper.insert ((CsT24Txn2000) formatUtil.copyProperties (t24Txn2000, CsT24Txn2000.class));
        Serializer serializer = new Persister();
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        try {
            serializer.write (t24Txn2000, baos);
            xmlStr = baos.toString ();
        } catch (Exception e) {
            throw new RuntimeException("T24Txn2000 xml write err", e);
        }
        // An XML declaration naming utf-8 is put in front of the serialized element.
        xmlStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + xmlStr;
        log.info ("转换后xmlStr=\n{}", xmlStr);
        return xmlStr;
    }

    /**
     * beps.121 only arrives inward, so no outward package is ever built from it.
     */
    @Override
    public Cp2Txn outward(CheckModel<Beps_121_001_01.TRANS_INFO> entry) {
        return null;
    }

    @Override
    public void sendFail(CheckModel entry) {
        // Only the core id of the entry is used; its detail and check result are not read.
        csCustTxnMapperExt.updateTxnStatusById(entry.getCoreId(),SEND_FAIL);
        csCustTxnMapperExt.updateCustTxnStatusById(entry.getCoreId(),SEND_FAIL);
    }
}
