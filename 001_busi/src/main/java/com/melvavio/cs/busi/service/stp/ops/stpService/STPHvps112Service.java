/*
 * Processes hvps.112.001.01 messages once their straight-through check result is known. Both
 * inward and outward build a Process, which loads the message row and its Cp2Txn row by the
 * entry's core id with a for-update lock and also reads the customer transaction record. The check
 * status, and unless the force-send flag is set the check code and remark, are then copied onto
 * those records and written back. Inward then builds a T24 2000 request from the message row,
 * stores a copy in the CsT24Txn2000 table and returns it as XML. sendFail marks both transaction
 * records SEND_FAIL.
 */
package com.melvavio.cs.busi.service.stp.ops.stpService;

import com.melvavio.cnaps2.mapper.Cp2Hvps112Mapper;
import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.message.Hvps_112_001_01;
import com.melvavio.cnaps2.model.Cp2Hvps112;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.core.msg.T24Txn2000;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapper;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.mapper.CsT24Txn2000Mapper;
import com.melvavio.cs.busi.dal.model.CsCustTxn;
import com.melvavio.cs.busi.dal.model.CsCustTxnExample;
import com.melvavio.cs.busi.dal.model.CsT24Txn2000;
import com.melvavio.cs.busi.service.stp.ops.tools.STPCheckUtils;
import com.melvavio.cs.busi.utils.CSValidateUtil;
import com.melvavio.cs.busi.utils.CommUtils;
import com.melvavio.cs.busi.utils.FormatUtil;
import com.melvavio.cs.busi.utils.ServiceUtil;
import com.melvavio.mybatis.ext.plugin.Lock;

import java.io.ByteArrayOutputStream;

import javax.annotation.Resource;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under PKG_NO through getMsgType, which STPRouteService uses as the key when routing a
 * message of this type to a handler.
 */
@Service
public class STPHvps112Service implements STPMsgService<Hvps_112_001_01> {
    private static final Logger log = LoggerFactory.getLogger(STPHvps112Service.class);
    /**
     * Message type this service answers for; it is also written into the T24 request as its
     * package number.
     */
    protected static final String PKG_NO = "hvps.112.001.01";
    /**
     * Table name exposed only through the static getTable; nothing in this class reads it.
     */
    private static final String TABLE = "CP2_HVPS112";
    @Override
    public String getMsgType() {
        return PKG_NO;
    }
    public static String getTable() {
        return TABLE;
    }

    @Resource
    public CSValidateUtil csValidateUtil;
    @Resource
    private ServiceUtil serviceUtil;
    @Resource
    private Cp2TxnMapper cp2TxnMapper;
    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;
    @Resource
    private Cp2Hvps112Mapper cp2Hvps112Mapper;
    @Resource
    private CsCustTxnMapper csCustTxnMapper;
    @Resource
    private CsT24Txn2000Mapper csT24Txn2000Mapper;
    @Autowired
    public FormatUtil formatUtil;
    @Autowired
    private CommUtils commUtils;

    /**
     * One transaction covers the locked reads in the Process constructor, the status writes and
     * the T24 row insert, so the locks are held until all of them commit together; the return
     * value is the XML request text.
     */
    @Transactional
    public String inward(CheckModel<Hvps_112_001_01> entry) {
        Process process = new Process (entry);
        process.updateInward ();
        return process.genT24Data ();
    }

    /**
     * Same locked load and status write as inward, but no T24 request is built; the caller gets
     * the Cp2Txn object as it stands after the write.
     */
    @Transactional
    public Cp2Txn outward(CheckModel<Hvps_112_001_01> entry) {
        Process process = new Process (entry);
        process.updateOutward ();
        return  process.getCp2Txn ();
    }
    @Override
    public void sendFail(CheckModel entry) {
        csCustTxnMapperExt.updateTxnStatusById(entry.getCoreId(),SEND_FAIL);
        csCustTxnMapperExt.updateCustTxnStatusById(entry.getCoreId(),SEND_FAIL);
    }

    /**
     * Per-call holder for the entry and the records it touches; the constructor loads everything
     * first, so the update steps and genT24Data work on the same objects.
     */
    private class Process {
        CheckModel<Hvps_112_001_01> entry;
        private String id;
        private Hvps_112_001_01 hvps112;
        private Cp2Hvps112 cp2Hvps112;
        private Cp2Txn cp2Txn;
        private CsCustTxn csCustTxn;

        public Process(CheckModel<Hvps_112_001_01> entry) {
            this.entry = entry;
            // id has to be set before the two lock calls below, because both read it through
            // getId.
            this.id = entry.getCoreId ();
            this.hvps112 = entry.getMsg ();
            this.cp2Hvps112 = lockCp2Hvps112 ();
            this.cp2Txn = lockCp2Txn ();
            // May be null when no customer record matches, and the update steps then leave the
            // customer side alone.
            this.csCustTxn = csCustTxnMapperExt.selectCustTxn (getId ());
        }
        private void updateInward() {
            // Status is always copied; code and remark only when isForceSend is false for the
            // entry's enable-check flag.
            cp2Txn.setStatus (entry.getTxnStatus());
            if (!STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                cp2Txn.setNstpType (entry.getCheckCode ());
                cp2Txn.setNstpRemarks (entry.getCheckRemark ());
            }
            updateCp2Txn ();

            // The customer record gets status and check code but no remark, and is not written at
            // all in the force-send case.
            if (null != csCustTxn &&!STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                csCustTxn.setStatus(entry.getTxnStatus());
                csCustTxn.setNstpType (entry.getCheckCode ());
                updateCsCustTxn();
            }
        }
        private void updateOutward() {
            cp2Txn.setStatus (entry.getTxnStatus());
            if (!STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                cp2Txn.setNstpType (entry.getCheckCode ());
                cp2Txn.setNstpRemarks (entry.getCheckRemark ());
            }
            updateCp2Txn ();
            if (null != csCustTxn && !STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                csCustTxn.setStatus(entry.getTxnStatus());
                csCustTxn.setNstpType (entry.getCheckCode ()); //直通失败具体明细
                updateCsCustTxn();
            }
        }
        private void updateHvps112(String status) {
            cp2Hvps112.setStatus (status);

            csValidateUtil.update ( cp2Hvps112Mapper.updateByPrimaryKey (cp2Hvps112));
        }
        private void updateCp2Txn() {

            csValidateUtil.update ( cp2TxnMapper.updateByPrimaryKey (cp2Txn));
        }
        private void updateCsCustTxn() {
            CsCustTxnExample csCustTxnExample = new CsCustTxnExample ();
            // Matches on the record's own id; updateByExampleSelective writes only non-null
            // fields, so anything left null in csCustTxn keeps its stored value.
            csCustTxnExample.createCriteria().andIdEqualTo (csCustTxn.getId ());
            csValidateUtil.update ( csCustTxnMapper.updateByExampleSelective (csCustTxn, csCustTxnExample));
        }
        protected Cp2Hvps112 lockCp2Hvps112() {
            // Selected by primary key with Lock.forUpdate, and the result goes through
            // csValidateUtil.orgFind before it is kept.
            return csValidateUtil.orgFind (cp2Hvps112Mapper.selectByPrimaryKey (getId (), Lock.forUpdate));
        }
        protected Cp2Txn lockCp2Txn() {
            return csValidateUtil.orgFind (cp2TxnMapper.selectByPrimaryKey (getId (), Lock.forUpdate));
        }
        public String getId() {
            return id;
        }

        public Cp2Txn getCp2Txn() {
            return cp2Txn;
        }
        /**
         * Fills the T24 2000 request from the locked message row; transaction code 2000, source
         * CPG, branch BEJ, DBIT and the memo texts are the same for every message.
         */
        public String genT24Data() {
            String xmlStr = null;
            T24Txn2000 t24Txn2000 = new T24Txn2000 ();
            t24Txn2000.setTxnCode ("2000");
            t24Txn2000.setTxnType (cp2Hvps112.getBizTypeCode ());
            t24Txn2000.setSource ("CPG");
            t24Txn2000.setBrNo ("BEJ");
            // The core id serves as both sequence number and CPG reference, linking the request
            // back to the Cp2Txn row.
            t24Txn2000.setSeqNo (id);
            t24Txn2000.setCpgRefno (id);
            t24Txn2000.setPkgId (cp2Hvps112.getPkgId());
            t24Txn2000.setPkgNo (PKG_NO);
            t24Txn2000.setWorkdate (cp2Hvps112.getWorkdate ());
            t24Txn2000.setSenderDatetime (cp2Hvps112.getSenderDatetime ());
            t24Txn2000.setE2eId (cp2Hvps112.getE2eId ());
        	// The business category code is translated through serviceUtil rather than passed on
        	// as stored.
        	t24Txn2000.setDownstreamTxnType(serviceUtil.translateBizCtgyCode (cp2Hvps112.getBizCtgyCode ()));
            t24Txn2000.setCurcd (cp2Hvps112.getCurcd ());
            t24Txn2000.setAmount (cp2Hvps112.getAmount ());
            t24Txn2000.setPayerName (cp2Hvps112.getPayerName ());
            t24Txn2000.setPayerAddr (cp2Hvps112.getPayerAddr ());
            t24Txn2000.setPayerActno (cp2Hvps112.getPayerActno ());
            t24Txn2000.setPayerAccBrno (cp2Hvps112.getPayerAccBrno ());
            t24Txn2000.setPayerAccBrname (cp2Hvps112.getPayerAccBrname ());
            t24Txn2000.setPayeeName (cp2Hvps112.getPayeeName ());
            t24Txn2000.setPayeeActno (cp2Hvps112.getPayeeActno ());
            t24Txn2000.setPayeeAccBrno (cp2Hvps112.getPayeeAccBrno ());
            t24Txn2000.setPayeeAccBrname (cp2Hvps112.getPayeeAccBrname ());
            t24Txn2000.setCdIndicator ("DBIT");
            // A null remark becomes the literal C.Remarks: a null getRemarks gives C.Remarks,
            // while a value such as abc passes through unchanged; Remarks2 falls back to the same
            // text.
            t24Txn2000.setRemarks (cp2Hvps112.getRemarks () == null?"C.Remarks":cp2Hvps112.getRemarks ());
            t24Txn2000.setRemarks2 (cp2Hvps112.getRemarks2 () == null?"C.Remarks":cp2Hvps112.getRemarks2 ());
            t24Txn2000.setMemo ("C.Memo");
            t24Txn2000.setMemo2 ("C.Memo2");

            // formatUtil copies the request fields into the table model, and the row is inserted
            // before serialization starts.
            CsT24Txn2000 csT24Txn2000 = (CsT24Txn2000) formatUtil.copyProperties (t24Txn2000, CsT24Txn2000.class);
            csT24Txn2000Mapper.insert (csT24Txn2000);
            Serializer serializer = new Persister();
            ByteArrayOutputStream baos = new ByteArrayOutputStream ();
            try {
                serializer.write (t24Txn2000, baos);
                xmlStr = baos.toString ();
            } catch (Exception e) {
                throw new RuntimeException("T24Txn2000 xml write err", e);
            }
            // The declaration is put in front of the serialized body before the text is logged and
            // returned.
            xmlStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + xmlStr;
            log.info ("转换后xmlStr=\n{}", xmlStr);
            return xmlStr;
        }
    }
}
