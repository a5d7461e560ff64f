/*
 * Processes hvps.111.001.01 messages once their straight-through check result is known, as
 * STPHvps112Service does for hvps.112. Both inward and outward build a Process, which loads the
 * message row and its Cp2Txn row by the entry's core id with a for-update lock and reads the
 * customer transaction record; the check outcome is then written onto those records. Outward
 * returns the Cp2Txn to send to CNAPS2; inward builds a T24 2000 request from the message row,
 * stores a copy in the CsT24Txn2000 table and returns it as XML. sendFail marks both transaction
 * records SEND_FAIL.
 */
package com.melvavio.cs.busi.service.stp.ops.stpService;

import com.melvavio.cnaps2.mapper.Cp2Hvps111Mapper;
import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.message.Hvps_111_001_01;
import com.melvavio.cnaps2.model.Cp2Hvps111;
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
import org.springframework.transaction.annotation.Transactional;

@Service
public class STPHvps111Service implements STPMsgService<Hvps_111_001_01> {
    private static final Logger log = LoggerFactory.getLogger(STPHvps111Service.class);
    protected static final String PKG_NO = "hvps.111.001.01";

    @Override
    public String getMsgType() {
        return PKG_NO;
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
    private Cp2Hvps111Mapper cp2Hvps111Mapper;
    @Resource
    private CsCustTxnMapper csCustTxnMapper;
    @Resource
    private CsT24Txn2000Mapper csT24Txn2000Mapper;
    @Autowired
    public FormatUtil formatUtil;

    @Transactional
    public String inward(CheckModel<Hvps_111_001_01> entry) {
        Process process = new Process (entry);
        process.update ();
        return process.genT24Data ();
    }

    @Transactional
    public Cp2Txn outward(CheckModel<Hvps_111_001_01> entry) {
        Process process = new Process (entry);
        process.update ();
        return process.cp2Txn;
    }

    @Override
    public void sendFail(CheckModel entry) {
        csCustTxnMapperExt.updateTxnStatusById(entry.getCoreId(),SEND_FAIL);
        csCustTxnMapperExt.updateCustTxnStatusById(entry.getCoreId(),SEND_FAIL);
    }

    private class Process {
        CheckModel<Hvps_111_001_01> entry;
        private String id;
        private Cp2Hvps111 cp2Hvps111;
        private Cp2Txn cp2Txn;
        private CsCustTxn csCustTxn;

        public Process(CheckModel<Hvps_111_001_01> entry) {
            this.entry = entry;
            this.id = entry.getCoreId ();
            this.cp2Hvps111 = csValidateUtil.orgFind (cp2Hvps111Mapper.selectByPrimaryKey (id, Lock.forUpdate));
            this.cp2Txn = csValidateUtil.orgFind (cp2TxnMapper.selectByPrimaryKey (id, Lock.forUpdate));
            // May be null when no customer record matches; the customer side is then left alone.
            this.csCustTxn = csCustTxnMapperExt.selectCustTxn (id);
        }

        /**
         * Status is always copied; code and remark only when the send is not forced, and the
         * customer record is not written at all in the forced case.
         */
        private void update() {
            cp2Txn.setStatus (entry.getTxnStatus());
            if (!STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                cp2Txn.setNstpType (entry.getCheckCode ());
                cp2Txn.setNstpRemarks (entry.getCheckRemark ());
            }
            csValidateUtil.update ( cp2TxnMapper.updateByPrimaryKey (cp2Txn));
            if (null != csCustTxn && !STPCheckUtils.isForceSend(entry.getEnableCheck())) {
                csCustTxn.setStatus(entry.getTxnStatus());
                csCustTxn.setNstpType (entry.getCheckCode ());
                CsCustTxnExample csCustTxnExample = new CsCustTxnExample ();
                csCustTxnExample.createCriteria().andIdEqualTo (csCustTxn.getId ());
                csValidateUtil.update ( csCustTxnMapper.updateByExampleSelective (csCustTxn, csCustTxnExample));
            }
        }

        /**
         * Fills the T24 2000 request from the locked message row, with the fixed values that the
         * hvps.112 request carries.
         */
        public String genT24Data() {
            String xmlStr = null;
            T24Txn2000 t24Txn2000 = new T24Txn2000 ();
            t24Txn2000.setTxnCode ("2000");
            t24Txn2000.setTxnType (cp2Hvps111.getBizTypeCode ());
            t24Txn2000.setSource ("CPG");
            t24Txn2000.setBrNo ("BEJ");
            t24Txn2000.setSeqNo (id);
            t24Txn2000.setCpgRefno (id);
            t24Txn2000.setPkgId (cp2Hvps111.getPkgId());
            t24Txn2000.setPkgNo (PKG_NO);
            t24Txn2000.setWorkdate (cp2Hvps111.getWorkdate ());
            t24Txn2000.setSenderDatetime (cp2Hvps111.getSndTime ());
            t24Txn2000.setE2eId (cp2Hvps111.getE2eId ());
            t24Txn2000.setDownstreamTxnType(serviceUtil.translateBizCtgyCode (cp2Hvps111.getBizCtgyCode ()));
            t24Txn2000.setCurcd (cp2Hvps111.getCurcd ());
            t24Txn2000.setAmount (cp2Hvps111.getAmount ());
            t24Txn2000.setPayerName (cp2Hvps111.getPayerName ());
            t24Txn2000.setPayerAddr (cp2Hvps111.getPayerAddr ());
            t24Txn2000.setPayerActno (cp2Hvps111.getPayerActno ());
            t24Txn2000.setPayerAccBrno (cp2Hvps111.getPayerAccBrno ());
            t24Txn2000.setPayerAccBrname (cp2Hvps111.getPayerAccBrname ());
            t24Txn2000.setPayeeName (cp2Hvps111.getPayeeName ());
            t24Txn2000.setPayeeActno (cp2Hvps111.getPayeeActno ());
            t24Txn2000.setPayeeAccBrno (cp2Hvps111.getPayeeAccBrno ());
            t24Txn2000.setPayeeAccBrname (cp2Hvps111.getPayeeAccBrname ());
            t24Txn2000.setCdIndicator ("DBIT");
            t24Txn2000.setRemarks (cp2Hvps111.getRemarks () == null?"C.Remarks":cp2Hvps111.getRemarks ());
            t24Txn2000.setRemarks2 (cp2Hvps111.getRemarks2 () == null?"C.Remarks":cp2Hvps111.getRemarks2 ());
            t24Txn2000.setMemo (cp2Hvps111.getMemo () == null?"C.Memo":cp2Hvps111.getMemo ());
            t24Txn2000.setMemo2 (cp2Hvps111.getMemo2 () == null?"C.Memo2":cp2Hvps111.getMemo2 ());

            csT24Txn2000Mapper.insert ((CsT24Txn2000) formatUtil.copyProperties (t24Txn2000, CsT24Txn2000.class));
            Serializer serializer = new Persister();
            ByteArrayOutputStream baos = new ByteArrayOutputStream ();
            try {
                serializer.write (t24Txn2000, baos);
                xmlStr = baos.toString ();
            } catch (Exception e) {
                throw new RuntimeException("T24Txn2000 xml write err", e);
            }
            xmlStr = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + xmlStr;
            log.info ("转换后xmlStr=\n{}", xmlStr);
            return xmlStr;
        }
    }
}
