/*
 * Processes hvps.115.001.01 messages once their straight-through check result is known. Each
 * inward or outward call builds a Process, which loads the message row and its Cp2Txn row by the
 * entry's core id with a for-update lock and reads the matching customer transaction. The check
 * outcome is copied onto those records, which are then written back. Inward then assembles a T24
 * 2000 request, stores a copy in the CsT24Txn2000 table and returns it as XML. sendFail sets both
 * transaction records to SEND_FAIL.
 */
package com.melvavio.cs.busi.service.stp.ops.stpService;

import com.melvavio.cnaps2.mapper.Cp2Hvps115001Mapper;
import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.message.Hvps_115_001_01;
import com.melvavio.cnaps2.model.Cp2Hvps115001;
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

@Service
public class STPHvps115Service implements STPMsgService<Hvps_115_001_01> {
    private static final Logger log = LoggerFactory.getLogger(STPHvps115Service.class);
    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;

    @Resource
    public ServiceUtil serviceUtil;
    @Resource
    public Cp2TxnMapper cp2TxnMapper;
    @Resource
    public CSValidateUtil csValidateUtil;
    @Resource
    public CsCustTxnMapper csCustTxnMapper;
    @Resource
    private Cp2Hvps115001Mapper cp2Hvps115001Mapper;
    @Autowired
    public FormatUtil formatUtil;
    @Resource
    private CsT24Txn2000Mapper csT24Txn2000Mapper;
    protected static final String PKG_NO = "hvps.115.001.01";
    private static final String TABLE = "CP2_HVPS115";


    /**
     * Loads and locks the records, writes the check outcome, then returns the XML request text
     * built by genT24Data.
     */
    public String inward(CheckModel<Hvps_115_001_01> entry) {
        Process process = new Process (entry);
        process.updateInward ();
        return process.genT24Data ();
    }

    /**
     * Same load and outward status write, returning the Cp2Txn object as it stands after the
     * update.
     */
    public Cp2Txn outward(CheckModel<Hvps_115_001_01> entry) {
        Process process = new Process (entry);
        process.updateOutward ();
        return process.getCp2Txn ();
    }

    @Override
    public void sendFail(CheckModel<Hvps_115_001_01> entry) {
        csCustTxnMapperExt.updateTxnStatusById(entry.getCoreId(),SEND_FAIL);
        csCustTxnMapperExt.updateCustTxnStatusById(entry.getCoreId(),SEND_FAIL);
    }
    @Override
    public String getMsgType() {
        return PKG_NO;
    }

    /**
     * Per-call holder; the constructor loads all records first so the update steps and genT24Data
     * share the same objects.
     */
    private class Process {
        CheckModel<Hvps_115_001_01> entry;
        private String id;
        private Cp2Hvps115001 cp2Hvps115001;
        private Cp2Txn cp2Txn;
        private CsCustTxn csCustTxn;

        public Process(CheckModel<Hvps_115_001_01> entry) {
            this.entry = entry;
            // Must be set before the lock calls, which read it through getId.
            this.id = entry.getCoreId ();
            this.cp2Hvps115001 =lockCp2Hvps115 ();
            this.cp2Txn = lockCp2Txn ();
            // Looked up by the id of the locked message row, which was selected by the core id;
            // the result may be null and is null-checked before use.
            this.csCustTxn = csCustTxnMapperExt.selectCustTxn (cp2Hvps115001.getId ());
        }

        public String getId() {
            return id;
        }

        public Cp2Txn getCp2Txn() {
            return cp2Txn;
        }

        /**
         * Status is always copied; check code and remark go onto the Cp2Txn only when isForceSend
         * is false; the Cp2Txn is written back in either case.
         */
        public void updateInward() {
            cp2Txn.setStatus (entry.getTxnStatus());
            if (!STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                cp2Txn.setNstpType (entry.getCheckCode ());
                cp2Txn.setNstpRemarks (entry.getCheckRemark ());
            }
            updateCp2Txn ();

            // The customer record gets status and check code, no remark, and is skipped when it is
            // missing or force-send applies.
            if (null != csCustTxn &&!STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                csCustTxn.setStatus (entry.getTxnStatus());
                csCustTxn.setNstpType (entry.getCheckCode ());
                updateCsCustTxn();
            }
        }

        public void updateOutward() {
            // Status is always copied here, whatever the force-send flag says.
            cp2Txn.setStatus (entry.getTxnStatus());
            if (!STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                cp2Txn.setNstpType (entry.getCheckCode ());
                cp2Txn.setNstpRemarks (entry.getCheckRemark ());
            }
            updateCp2Txn ();
            if (null != csCustTxn && !STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                csCustTxn.setStatus (entry.getTxnStatus());
                csCustTxn.setNstpType (entry.getCheckCode ()); //直通失败具体明细
                updateCsCustTxn();
            }
        }

        private void updateHvps115() {

            csValidateUtil.update ( cp2Hvps115001Mapper.updateByPrimaryKey (cp2Hvps115001));
        }
        private void updateCp2Txn() {
            csValidateUtil.update (cp2TxnMapper.updateByPrimaryKey (cp2Txn));

        }
        private void updateCsCustTxn() {

            CsCustTxnExample csCustTxnExample = new CsCustTxnExample ();
            // Matches on the core id; the selective update writes only the non-null fields of
            // csCustTxn.
            csCustTxnExample.createCriteria().andIdEqualTo (getId ());
            csValidateUtil.update ( csCustTxnMapper.updateByExampleSelective (csCustTxn, csCustTxnExample));
        }
        protected Cp2Hvps115001 lockCp2Hvps115() {
            // Selected by primary key with Lock.forUpdate, and the result goes through
            // csValidateUtil.orgFind before it is kept.
            return csValidateUtil.orgFind (cp2Hvps115001Mapper.selectByPrimaryKey (getId (), Lock.forUpdate));
        }
        protected Cp2Txn lockCp2Txn() {
            return csValidateUtil.orgFind (cp2TxnMapper.selectByPrimaryKey (getId (), Lock.forUpdate));
        }
        /**
         * Fills the T24 2000 request from the locked row; code 2000, source CPG, branch BEJ, DBIT
         * and both remark texts are the same for every message.
         */
        public String genT24Data() {
            log.debug ("---> 组装T24报文");
            String xmlStr = null;
            T24Txn2000 t24Txn2000 = new T24Txn2000 ();
            t24Txn2000.setTxnType (cp2Hvps115001.getBizTypeCode ());
            t24Txn2000.setTxnCode ("2000");
            t24Txn2000.setSource ("CPG");
            t24Txn2000.setBrNo ("BEJ");
            // The core id is used as both sequence number and CPG reference.
            t24Txn2000.setSeqNo (id);
            t24Txn2000.setCpgRefno (id);
            t24Txn2000.setPkgId (cp2Hvps115001.getPkgId());
            t24Txn2000.setPkgNo (PKG_NO);
            t24Txn2000.setWorkdate (cp2Hvps115001.getWorkdate ());
            t24Txn2000.setSenderDatetime (cp2Hvps115001.getSenderDatetime ());
            t24Txn2000.setE2eId (cp2Hvps115001.getE2eId ());
            t24Txn2000.setAmount (cp2Hvps115001.getAmount ());
        	t24Txn2000.setDownstreamTxnType(serviceUtil.translateBizCtgyCode (cp2Hvps115001.getBizCtgyCode ()));
            t24Txn2000.setCurcd (cp2Hvps115001.getCurcd ());
            t24Txn2000.setPayerName (cp2Hvps115001.getPayerName ());
            t24Txn2000.setPayerAddr (cp2Hvps115001.getPayerAddr ());
            t24Txn2000.setPayerActno (cp2Hvps115001.getPayerActno ());
            t24Txn2000.setPayerAccBrno (cp2Hvps115001.getPayerAccBrno ());
            // Branch names come from selectName on the branch numbers rather than from the message
            // row.
            t24Txn2000.setPayerAccBrname (csCustTxnMapperExt.selectName (cp2Hvps115001.getPayerAccBrno ()));
            t24Txn2000.setPayeeName (cp2Hvps115001.getPayeeName ());
            t24Txn2000.setPayeeActno (cp2Hvps115001.getPayeeActno ());
            t24Txn2000.setPayeeAccBrno (cp2Hvps115001.getPayeeAccBrno ());
            t24Txn2000.setPayeeAccBrname (csCustTxnMapperExt.selectName (cp2Hvps115001.getPayeeAccBrno ()));
            t24Txn2000.setCdIndicator ("DBIT");
            t24Txn2000.setRemarks ("C.Remarks");
            t24Txn2000.setRemarks2 ("C.Remarks2");
            // The message remarks go into the memo fields: a null getRemarks gives C.Memo and a
            // null getRemarks2 gives C.Memo2, while a value such as abc passes through unchanged.
            t24Txn2000.setMemo (cp2Hvps115001.getRemarks ()== null? "C.Memo":cp2Hvps115001.getRemarks ());
            t24Txn2000.setMemo2 (cp2Hvps115001.getRemarks2 ()== null? "C.Memo2":cp2Hvps115001.getRemarks2 ());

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
