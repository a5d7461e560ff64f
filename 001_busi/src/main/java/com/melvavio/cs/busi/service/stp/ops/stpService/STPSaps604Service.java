/*
 * Applies the outcome of STP checks to an inward saps.604.001.01 message and produces the T24 1001
 * XML for it. inward builds a Process, which reads the Cp2Txn row by core id with a FOR UPDATE
 * lock and loads the matching customer transaction. It then writes the check status and reasons to
 * both records, inserts a CsT24Txn1001 row and returns the serialized XML. outward does nothing
 * and returns null. sendFail marks both transaction tables for the core id with SEND_FAIL.
 */
package com.melvavio.cs.busi.service.stp.ops.stpService;

import com.melvavio.cnaps2.mapper.Cp2Saps604Mapper;
import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.message.Saps_604_001_01;
import com.melvavio.cnaps2.model.Cp2Saps604;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.core.msg.T24Txn1001;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapper;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.mapper.CsT24Txn1001Mapper;
import com.melvavio.cs.busi.dal.model.CsCustTxn;
import com.melvavio.cs.busi.dal.model.CsCustTxnExample;
import com.melvavio.cs.busi.dal.model.CsT24Txn1001;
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
public class STPSaps604Service implements STPMsgService<Saps_604_001_01> {

    private static final Logger log = LoggerFactory.getLogger(STPSaps604Service.class);

    /**
     * Message type key that getMsgType returns for this handler.
     */
    protected static final String PKG_NO = "saps.604.001.01";

    @Resource
    private ServiceUtil serviceUtil;

    @Resource
    private Cp2TxnMapper cp2TxnMapper;

    @Resource
    private CSValidateUtil csValidateUtil;

    @Resource
    private CsCustTxnMapper csCustTxnMapper;
    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;

    @Resource
    private Cp2Saps604Mapper cp2Saps604Mapper;

    @Autowired
    public FormatUtil formatUtil;

    @Resource
    private CsT24Txn1001Mapper csT24Txn1001Mapper;


    @Override
    public String inward(CheckModel<Saps_604_001_01> entry) {

        Process process = new Process(entry);
        // The status updates are written before genT24Data inserts and serializes the T24 record.
        process.updateInward();

        return process.genT24Data();
    }

    @Override
    public Cp2Txn outward(CheckModel<Saps_604_001_01> entry) {
        // DO nothing
        return null;
    }

    @Override
    public void sendFail(CheckModel entry) {
        // SEND_FAIL is not declared in this class and no static import supplies it, so it is
        // inherited through STPMsgService; the transaction row and the customer transaction row
        // for the core id both receive it.
        csCustTxnMapperExt.updateTxnStatusById(entry.getCoreId(), SEND_FAIL);
        csCustTxnMapperExt.updateCustTxnStatusById(entry.getCoreId(), SEND_FAIL);
    }

    @Override
    public String getMsgType() {
        return PKG_NO;
    }


    /**
     * Per-message working state shared by the update and T24 steps; one instance is built for each
     * inward call.
     */
    private class Process {
        CheckModel<Saps_604_001_01> entry;
        private Saps_604_001_01 saps604;
        private String id;
        private Cp2Txn cp2Txn;
        private CsCustTxn csCustTxn;

        public Process(CheckModel<Saps_604_001_01> entry) {
            this.entry = entry;
            // id must be set before lockCp2Txn runs, because that method reads it through getId.
            this.id = entry.getCoreId();
            this.saps604 = entry.getMsg();
            this.cp2Txn = lockCp2Txn();
            // This can be null when no customer transaction matches the id; updateInward checks
            // for that before touching it.
            this.csCustTxn = csCustTxnMapperExt.selectCustTxn(getId());
        }

        public String getId() {
            return id;
        }

        public Cp2Txn getCp2Txn() {
            return cp2Txn;
        }

        /**
         * 更新数据
         */
        private void updateInward() {
            cp2Txn.setStatus(entry.getTxnStatus());
            // 非强制发送时更新原因
            if (!STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                cp2Txn.setNstpType(entry.getCheckCode());
                cp2Txn.setNstpRemarks(entry.getCheckRemark());
            }
            updateCp2Txn();

            // The customer transaction is updated only when it exists and the send is not forced;
            // it receives the status and check code but not the remarks.
            if (null != csCustTxn && !STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                csCustTxn.setStatus(entry.getTxnStatus());
                csCustTxn.setNstpType(entry.getCheckCode());
                updateCsCustTxn();

            }
        }

        /**
         * 更新交易
         */
        private void updateCp2Txn() {
            // The affected-row count is handed to csValidateUtil.update.
            csValidateUtil.update(cp2TxnMapper.updateByPrimaryKey(cp2Txn));
        }

        /**
         * 更新入账交易
         */
        private void updateCsCustTxn() {
            CsCustTxnExample csCustTxnExample = new CsCustTxnExample();
            // updateByExampleSelective writes only the non-null fields of csCustTxn to the row
            // whose id matches.
            csCustTxnExample.createCriteria().andIdEqualTo(csCustTxn.getId());
            csValidateUtil.update(csCustTxnMapper.updateByExampleSelective(csCustTxn, csCustTxnExample));
        }


        protected Cp2Saps604 lockCp2Saps604() {
            // Reads the stored 604 row for the same id with a FOR UPDATE lock.
            return csValidateUtil.orgFind(cp2Saps604Mapper.selectByPrimaryKey(getId(), Lock.forUpdate));
        }

        protected Cp2Txn lockCp2Txn() {
            return csValidateUtil.orgFind(cp2TxnMapper.selectByPrimaryKey(getId(), Lock.forUpdate));
        }



        public String genT24Data() {
            String xmlStr = null;
            T24Txn1001 t24Txn1001 = new T24Txn1001();
            t24Txn1001.setTxnCode("1001");
            // The transaction type comes from the customer transaction table for this id.
            t24Txn1001.setTxnType(csCustTxnMapper.selectTxnType(this.id));
            t24Txn1001.setSource("CPG");
            t24Txn1001.setBrNo("BEJ");
            // Both the sequence number and the CPG reference carry the core id.
            t24Txn1001.setSeqNo(id);
            t24Txn1001.setCpgRefno(id);
            t24Txn1001.setProcStatus(saps604.TNPCPRCINF.PROC_STATUS.trim());
            // When the message has no reject info, the fixed text "C.reject" is used instead.
            t24Txn1001.setRejectInfo(saps604.TNPCPRCINF.REJECT_INFO == null ? "C.reject" : saps604.TNPCPRCINF.REJECT_INFO);

            // The same fields are copied into a CsT24Txn1001 and inserted before serialization, so
            // the row is written whether or not the XML step succeeds.
            CsT24Txn1001 csT24Txn1001 = (CsT24Txn1001) formatUtil.copyProperties(t24Txn1001, CsT24Txn1001.class);
            csT24Txn1001Mapper.insert(csT24Txn1001);

            Serializer serializer = new Persister();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // Simple XML's Persister writes the annotated T24Txn1001 into the in-memory
                // buffer.
                serializer.write(t24Txn1001, baos);
                xmlStr = baos.toString();
            } catch (Exception e) {
                throw new RuntimeException("T24Txn1001 xml write err", e);
            }
            // An XML declaration with utf-8 encoding is put in front of the serialized body.
            xmlStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + xmlStr;
            log.info("转换后xmlStr=\n{}", xmlStr);
            return xmlStr;
        }

    }

}
