/*
 * Takes a T24 type-1000 request for an outgoing HVPS payment and turns it into CNAPS2 records,
 * then starts or holds its processing. The XML is parsed into a T24Txn1000 and an archive copy is
 * stored. Bank codes for the payer, payee and their account banks are looked up, and so is the
 * internal branch number. One CsCustTxn row, one hvps.111 or hvps.112 detail row and one Cp2Txn
 * row are then written, all keyed by the same generated id. A later pass decides the outcome: a
 * value date ahead of the CPG date parks the transaction, a return (CTR) is rebuilt from its
 * original, and a normal payment goes to STP checks when the branch login and system status allow.
 * The insert helpers read the lookups and branch number from instance fields that execute fills
 * first, so they depend on that call order and on execute being synchronized.
 */
package com.melvavio.cs.busi.service.outward;

import com.melvavio.cnaps2.mapper.Cp2Hvps111Mapper;
import com.melvavio.cnaps2.mapper.Cp2Hvps112Mapper;
import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.model.Cp2Cnapsbank;
import com.melvavio.cnaps2.model.Cp2Hvps111;
import com.melvavio.cnaps2.model.Cp2Hvps112;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cnaps2.service.Hvps111Service;
import com.melvavio.cnaps2.service.Hvps112Service;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cpg.mapper.ext.CpgOrganMapperExt;
import com.melvavio.cpg.model.CpgOrgan;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.common.CloudResponse;
import com.melvavio.cs.busi.core.msg.T24Txn1000;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapper;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.mapper.CsT24Txn1000Mapper;
import com.melvavio.cs.busi.dal.model.BrnoAndQueryResult;
import com.melvavio.cs.busi.dal.model.CsCustTxn;
import com.melvavio.cs.busi.dal.model.CsCustTxnExample;
import com.melvavio.cs.busi.dal.model.CsT24Txn1000;
import com.melvavio.cs.busi.service.outward.msgSend.MsgSendService;
import com.melvavio.cs.busi.utils.CsEnum;
import com.melvavio.cs.busi.utils.FormatUtil;
import com.melvavio.cs.busi.utils.STPCheckHelperService;
import com.melvavio.cs.busi.utils.ServiceUtil;

import java.util.Map;

import javax.annotation.Resource;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class T24_1000 implements MsgSendService {
    private static final Logger log = LoggerFactory.getLogger(T24_1000.class);
    /**
     * Message type this handler reports through getMsgType.
     */
    protected static final String msgType = "1000";
    /**
     * Business type code written onto the transaction and its 111/112 detail when a return is
     * rebuilt from its original transaction.
     */
    private static final String BIZ_TYPE_REEXCHANGE="A105";
    /**
     * Business category code written next to BIZ_TYPE_REEXCHANGE in the same return rebuild.
     */
    private static final String BIZ_CTGY_REEXCHANGE="02108";
    @Resource
    private ServiceUtil serviceUtil;
    @Resource
    private CsCustTxnMapper csCustTxnMapper;
    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;

    @Resource
    private Cp2Hvps111Mapper cp2Hvps111Mapper;
    @Resource
    private Hvps111Service hvps111Service;

    @Resource
    private Cp2TxnMapper cp2TxnMapper;
    @Resource
    private Cp2Hvps112Mapper cp2Hvps112Mapper;
    @Resource
    private FormatUtil<T24Txn1000> formatUtil;
    @Resource
    private Hvps112Service hvps112Service;
    @Resource
    private CpgOrganMapperExt cpgOrganMapperExt;

    /**
     * Clearing bank code used as a fallback when looking up the branch, and stamped as the
     * sending/payer station bank on the Cp2Txn and the 111/112 detail rows.
     */
    @Value("${cnaps.clear.bankcode}")
    private String clearBankCode;

    /**
     * Internal branch number found for the payer clearing bank in execute. When it is null, the
     * helpers use clearBrno instead and give every new row CHECKFAILURE status.
     */
    private String brno;

    /**
     * Branch number of the configured clearing bank; execute only looks it up when brno is null.
     */
    private String clearBrno;

    /**
     * Package number chosen for the current request: hvps.111.001.01, hvps.112.001.01, or for a
     * CTR return whose original is found, the original transaction's package number.
     */
    private String pkgNo;

    /**
     * Transaction header row inserted by insertCp2Txn and then changed in place, and written
     * again, by each status branch of execute.
     */
    private Cp2Txn cp2Txn ;

    /**
     * Set only when the 111 detail is inserted for this request; the return branch updates it when
     * the rebuilt package number is 111.
     */
    private Cp2Hvps111 cp2Hvps111;

    /**
     * Set only when the 112 detail is inserted for this request; the return branch updates it when
     * the rebuilt package number is 112.
     */
    private Cp2Hvps112 cp2Hvps112;

    /**
     * Lookup result for the payer clearing bank; a null here sends the transaction to CHECKFAILURE
     * with a "payer bank not found" remark.
     */
    private Cp2Cnapsbank payerBrnobank;

    /**
     * The payer codes are run through translateBankCode before the lookup; the payee codes are
     * looked up as received.
     */
    private Cp2Cnapsbank payerAccBrnobank;
    private Cp2Cnapsbank payeeBrnobank;
    private Cp2Cnapsbank payeeAccBrnobank;

    @Resource
    private STPCheckHelperService stpCheckHelperService;
    @Resource
    private CsT24Txn1000Mapper csT24Txn1000Mapper;

    /**
     * Fields hold per-request state inside a singleton Spring bean, so synchronized keeps two
     * requests from overwriting each other's lookups and records.
     */
    @Override
    public synchronized Map<String, Object> execute(String request) {

        log.info("######### T24Txn1000  #########");

        log.info("request:{}", request);
        // Simple XML Persister; calling read with strict set to false lets the request carry
        // elements that T24Txn1000 does not map.
        Serializer serializer = new Persister();
        T24Txn1000 t24Txn1000 = null;
        try {
            t24Txn1000 = serializer.read(T24Txn1000.class, request, false);
            // 保留报文
            CsT24Txn1000 csT24Txn1000 = formatUtil.copyProperties(t24Txn1000, CsT24Txn1000.class);
            csT24Txn1000Mapper.insert(csT24Txn1000);
        } catch (Exception e) {
            throw new RuntimeException("T24Txn1000 read or save err", e);
        }

        log.info("查收付 款行行号");


        // A missing clearing bank defaults to the account bank. For example, a payerBrno of null
        // with a payerAccBrno of X makes both lookups below use X.
        if (t24Txn1000.getPayerBrno()==null){
            t24Txn1000.setPayerBrno(t24Txn1000.getPayerAccBrno());
        }
        if (t24Txn1000.getPayeeBrno()==null){
            t24Txn1000.setPayeeBrno( t24Txn1000.getPayeeAccBrno());
        }

         // Each of the four lookups may return null. The null check that marks the transaction
         // failed runs only later, in the non-future-dated branch.
         payerBrnobank = csCustTxnMapperExt.selectBankCode(serviceUtil.translateBankCode(t24Txn1000.getPayerBrno()));

         payerAccBrnobank = csCustTxnMapperExt.selectBankCode(serviceUtil.translateBankCode(t24Txn1000.getPayerAccBrno()));

         payeeBrnobank  = csCustTxnMapperExt.selectBankCode(t24Txn1000.getPayeeBrno());

         payeeAccBrnobank=csCustTxnMapperExt.selectBankCode(t24Txn1000.getPayeeAccBrno());

        log.info("get brno");
        // The branch is resolved from the payer clearing bank within the HVPS system. When it is
        // not found, or the payer clearing bank is unknown, the clearing bank's branch is looked
        // up as the fallback.
        brno=payerBrnobank==null?null:csCustTxnMapperExt.queryBrno(payerBrnobank.getBankCode(),Cnaps2Dict.SYS_CODE.HVPS.value);
        if (brno==null){
            clearBrno=csCustTxnMapperExt.queryBrno(clearBankCode,Cnaps2Dict.SYS_CODE.HVPS.value);
        }
        log.info("insertCsCustTxn");
        // This must run after the lookups and branch resolution above, because insertCsCustTxn
        // reads payerBrnobank, payerAccBrnobank, payeeAccBrnobank and brno from the fields. Its
        // generated id links all later rows.
        CsCustTxn csCustTxn = insertCsCustTxn(t24Txn1000);


        log.info("insert cnaps2");

        // 判断上游交易类型
        if (t24Txn1000.getUpstreamTxnType().equals(CsEnum.T241000_OTCN.getUpStreamTxnType())) {
            // 生成111
             pkgNo = "hvps.111.001.01";

            // For a CTR return, the package type of the original transaction replaces the one
            // implied by the upstream transaction type. This only happens when the original
            // package id resolves to a core id.
            if("CTR".equals(t24Txn1000.getReturnType())) {
                //根据退汇的原压票包ID查主机系统流水号
                String oriId = csCustTxnMapperExt.selectIsExitByOriPkgId(t24Txn1000.getReturnOriPkgId());
                if (oriId != null) {
                    //根据主机系统流水号回查cnaps2系统的状态和包头中报文类型
                    Cp2Txn oricp2Txn=csCustTxnMapperExt.selectCp2Txn(oriId);
                    // An original sent as 112 therefore makes a return that arrived as OTCN be
                    // written as 112 as well.
                    pkgNo=oricp2Txn.getPkgno();
                }
            }

        } else if (t24Txn1000.getUpstreamTxnType().equals(CsEnum.T241000_OTBN.getUpStreamTxnType())||
                t24Txn1000.getUpstreamTxnType().equals(CsEnum.T241000_SPBK.getUpStreamTxnType())||
                t24Txn1000.getUpstreamTxnType().equals(CsEnum.T241000_SPFI.getUpStreamTxnType()))
        {
            // OTBN, SPBK and SPFI upstream types map to the 112 package; OTCN maps to 111.
            pkgNo = "hvps.112.001.01";

            if("CTR".equals(t24Txn1000.getReturnType())) {
                //根据退汇的原压票包ID查主机系统流水号
                String oriId = csCustTxnMapperExt.selectIsExitByOriPkgId(t24Txn1000.getReturnOriPkgId());
                if (oriId != null) {
                    //根据主机系统流水号回查cnaps2系统的状态和包头中报文类型
                    Cp2Txn oricp2Txn=csCustTxnMapperExt.selectCp2Txn(oriId);
                    pkgNo=oricp2Txn.getPkgno();
                }
            }
        } else {
            // Any other upstream type stops the request here. The CsCustTxn row inserted above
            // remains in place, marked failed.
            csCustTxn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
            csCustTxn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
            CsCustTxnExample csCustTxnExample = new CsCustTxnExample();
            csCustTxnExample.createCriteria().andIdEqualTo(csCustTxn.getId());
            csCustTxnMapper.updateByExampleSelective(csCustTxn, csCustTxnExample);
            throw new RuntimeException("Types of illegal transactions");
        }

            // Exactly one detail row is inserted, chosen by pkgNo. If an original's package number
            // is neither of the two, no detail row is written, though the Cp2Txn row still is.
            if ("hvps.112.001.01".equals(pkgNo)) {
                log.info("insert cp2Hvps112");
                cp2Hvps112 = insertCp2Hvps112(t24Txn1000, csCustTxn, pkgNo);

            } else if ("hvps.111.001.01".equals(pkgNo)) {
                log.info("insert cp2Hvps111");
                cp2Hvps111 = insertCp2Hvps111(t24Txn1000, csCustTxn, pkgNo);

            }
        // The header row takes the same id as the detail row (as its core id) and the same pkgNo.
        // Its status already reflects whether brno was found.
        cp2Txn = insertCp2Txn(t24Txn1000, csCustTxn, pkgNo);
            //校验cpg日期
            log.info("查cpg日期");
            // Both dates are parsed as int, so each must be a purely numeric string in the same
            // layout. A larger number then means a later date.
            int cpgdate = Integer.parseInt(serviceUtil.getCpgdate(brno == null ? this.clearBrno : this.brno));
            int upstreamdate = Integer.parseInt(t24Txn1000.getUpstreamValdate());
            // A payment dated after the current CPG date and not already failed is parked.
            // Example: an upstream date of 2 against a CPG date of 1 sets both rows to
            // PROCESS_WAIT_SPECIFIED_DATE.
            if (upstreamdate>cpgdate&&!cp2Txn.getStatus().equals(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value)){
                log.info("upstreamdate > cpgdate");
                log.info("update csCustTxn , Cp2Txn   status = 50");
                    csCustTxn.setStatus(Cnaps2Dict.CP2_STATUS.PROCESS_WAIT_SPECIFIED_DATE.value);
                    csCustTxn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                    CsCustTxnExample csCustTxnExample = new CsCustTxnExample();
                    csCustTxnExample.createCriteria().andIdEqualTo(csCustTxn.getId());
                    // The selective update touches only non-null fields of csCustTxn, matched by
                    // its id.
                    csCustTxnMapper.updateByExampleSelective(csCustTxn,csCustTxnExample);

                    cp2Txn.setStatus(Cnaps2Dict.CP2_STATUS.PROCESS_WAIT_SPECIFIED_DATE.value);
                    cp2Txn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                    cp2Txn.setNstpRemarks("上游交易日期大于CPG日期");
                    // The header keeps the upstream value date, which replaces the CPG date set at
                    // insert.
                    cp2Txn.setVdate(t24Txn1000.getUpstreamValdate());
                    cp2TxnMapper.updateByPrimaryKey(cp2Txn);
                //判断是不是退回业务
                if("CTR".equals(t24Txn1000.getReturnType())){
                    log.info(" It  is  a Return business");

                    String oriId = csCustTxnMapperExt.selectIsExitByOriPkgId(t24Txn1000.getReturnOriPkgId());
                    if (oriId != null) {
                        Cp2Txn oricp2Txn=csCustTxnMapperExt.selectCp2Txn(oriId);    //根据主机系统流水号回查cnaps2系统的状态和包头中报文类型
                        // The original amount is compared in fen with the parsed T24 amount.
                        if (!oricp2Txn.getAmount().equals(formatUtil.amountInParse(t24Txn1000.getAmount()))){
                            csCustTxn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                            csCustTxn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                            CsCustTxnExample csCustTxnExample1 = new CsCustTxnExample();
                            csCustTxnExample1.createCriteria().andIdEqualTo(csCustTxn.getId());
                            csCustTxnMapper.updateByExampleSelective(csCustTxn,csCustTxnExample1);

                            cp2Txn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                            cp2Txn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                            cp2Txn.setNstpRemarks("退汇金额不正确");
                            cp2TxnMapper.updateByPrimaryKey(cp2Txn);
                            log.info("amount is mistake and process end");

                        }
                    }
                }
                log.info("====>process end");
            }else {
            // This branch runs when the value date is not after the CPG date, or when the
            // transaction has already failed. Any missing bank lookup fails both rows here.
            if (payerBrnobank==null||payerAccBrnobank==null||payeeBrnobank==null||payeeAccBrnobank==null){
                log.info("not find payee or payer bankcode");
                log.info("update csCustTxn , Cp2Txn   status = 17");

                    csCustTxn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                    csCustTxn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                    CsCustTxnExample csCustTxnExample = new CsCustTxnExample();
                    csCustTxnExample.createCriteria().andIdEqualTo(csCustTxn.getId());
                    csCustTxnMapper.updateByExampleSelective(csCustTxn, csCustTxnExample);


                    cp2Txn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                    cp2Txn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                    // Only the first missing bank, checked in the order payer, payer account,
                    // payee, payee account, is named in the remark.
                    if (payerBrnobank==null){
                        cp2Txn.setNstpRemarks("付款行行号未找到");
                    }else if(payerAccBrnobank==null){
                        cp2Txn.setNstpRemarks("付款人开户行行号未找到");
                    }else if(payeeBrnobank==null){
                        cp2Txn.setNstpRemarks("收款行行号未找到");
                    }else if(payeeAccBrnobank==null){
                        cp2Txn.setNstpRemarks("收款人开户行行号未找到");
                    }

                    cp2TxnMapper.updateByPrimaryKey(cp2Txn);

            }
            // Processing continues after the bank check either way. The CHECKFAILURE status tested
            // next is what stops the return and STP steps.
            log.info("upstreamdate <= cpgdate");
            //判断是不是退回业务
            if("CTR".equals(t24Txn1000.getReturnType())&&!cp2Txn.getStatus().equals(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value)){
                // Return branch: runs only for a CTR return that has not already failed.
                log.info(" It  is  a Return business");

                //根据退汇的原压票包ID查主机系统流水号
                String oriId = csCustTxnMapperExt.selectIsExitByOriPkgId(t24Txn1000.getReturnOriPkgId());
                // A return whose original package id matches no core id fails with the remark that
                // the original business was not found.
                if (oriId == null) {
                    csCustTxn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                    csCustTxn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                    CsCustTxnExample csCustTxnExample = new CsCustTxnExample();
                    csCustTxnExample.createCriteria().andIdEqualTo(csCustTxn.getId());
                    csCustTxnMapper.updateByExampleSelective(csCustTxn,csCustTxnExample);

                    cp2Txn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                    cp2Txn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                    cp2Txn.setNstpRemarks("退汇的原业务未查到");
                    cp2TxnMapper.updateByPrimaryKey(cp2Txn);
                    log.info("退汇的原业务未查到 end");

                }else {
                    //根据主机系统流水号回查cnaps2系统的状态和包头中报文类型
                      String status=csCustTxnMapperExt.selectStatusByCoreId(oriId);
                      // According to the remark below, an original with status REFUNDED has already
                      // been returned: the new return is marked CHECKFAILURE and nothing else is
                      // done.
                      if (Cnaps2Dict.CP2_STATUS.REFUNDED.value.equals(status)){
                          csCustTxn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                          csCustTxn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                          CsCustTxnExample csCustTxnExample = new CsCustTxnExample();
                          csCustTxnExample.createCriteria().andIdEqualTo(csCustTxn.getId());
                          csCustTxnMapper.updateByExampleSelective(csCustTxn,csCustTxnExample);

                          cp2Txn.setStatus(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value);
                          cp2Txn.setNstpType(Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value);
                          cp2Txn.setNstpRemarks("退汇的原业务已退汇");
                          cp2TxnMapper.updateByPrimaryKey(cp2Txn);
                          return CloudResponse.success();
                      }
                    Cp2Txn oricp2Txn=csCustTxnMapperExt.selectCp2Txn(oriId);
                    // The original's customer-side status is updated through its core id, and its
                    // CNAPS2 header is set to REFUNDED.
                    csCustTxnMapper.putCustStatus(oriId);
                    // cp2 原业务停止
                    oricp2Txn.setStatus(Cnaps2Dict.CP2_STATUS.REFUNDED.value);
                    cp2TxnMapper.updateByPrimaryKeySelective(oricp2Txn);

                    //更新交易流水
                    //交易头
                    log.info("update cp2Txn");
                    // The header is rebuilt from the original with the parties reversed. Example:
                    // an original with payer A and payee B becomes a return with payer B and payee
                    // A, in the original's currency and amount.
                    cp2Txn.setBizTypeCode(BIZ_TYPE_REEXCHANGE);
                    cp2Txn.setBizCtgyCode(BIZ_CTGY_REEXCHANGE);
                    cp2Txn.setBrno(brno == null ? this.clearBrno : this.brno);
                    // The value date becomes the branch's current CPG date, which replaces the
                    // upstream date.
                    cp2Txn.setVdate( serviceUtil.getCpgdate(brno == null ? this.clearBrno : this.brno));
                    cp2Txn.setDrct(Cnaps2Dict.DRCT_TYPE.SND.value);
                    cp2Txn.setSource(Cnaps2Dict.CS_SOURCE_TYPE.T24.value);
                    cp2Txn.setPkgno(oricp2Txn.getPkgno());
                    // The return is linked to the original through the original's core id, message
                    // id, sending station and business type code.
                    cp2Txn.setOriId(oricp2Txn.getCoreId());
                    cp2Txn.setMdTime(serviceUtil.getTxndate());
                    cp2Txn.setCurcd(oricp2Txn.getCurcd());
                    cp2Txn.setAmount(oricp2Txn.getAmount());

                    cp2Txn.setPayerBrno(oricp2Txn.getPayeeBrno());
                    cp2Txn.setSndStBrno(serviceUtil.getCnapsStBrno(oricp2Txn.getPayeeBrno()));
                    cp2Txn.setPayerAccBrno(oricp2Txn.getPayeeAccBrno());
                    cp2Txn.setPayerAccBrname(oricp2Txn.getPayeeAccBrname());
                    cp2Txn.setPayerActno(oricp2Txn.getPayeeActno());
                    cp2Txn.setPayerName(oricp2Txn.getPayeeName());
                    cp2Txn.setPayeeBrno(oricp2Txn.getPayerBrno());
                    // The receiving station is derived from the original payer's clearing bank, as
                    // the sending station comes from the original payee's clearing bank.
                    cp2Txn.setRcvStBrno(serviceUtil.getCnapsStBrno(oricp2Txn.getPayerBrno()));
                    cp2Txn.setPayeeAccBrno(oricp2Txn.getPayerAccBrno());
                    cp2Txn.setPayeeAccBrname(oricp2Txn.getPayerAccBrname());
                    cp2Txn.setPayeeActno(oricp2Txn.getPayerActno());
                    cp2Txn.setPayeeName(oricp2Txn.getPayerName());

                    cp2Txn.setOriPkgId(oricp2Txn.getMsgId());
                    cp2Txn.setOriSender(oricp2Txn.getSndStBrno());
                    cp2Txn.setOriTypeCode(oricp2Txn.getBizTypeCode());

                    cp2Txn.setSysCode(Cnaps2Dict.SYS_CODE.HVPS.value);
                    cp2Txn.setDest(Cnaps2Dict.DEST_FLAG.CENTER.value);
                    cp2Txn.setComStatus(Cnaps2Dict.COM_STATUS.NOTPROC.value);
                    //更新业务流水
                    cp2TxnMapper.updateByPrimaryKey(cp2Txn);

                    log.info("update Hvps11*");

                    // The detail row of the matching package type gets the same reversal and
                    // return references. cp2Hvps111 or cp2Hvps112 is non-null here only because
                    // pkgNo chose the same type at insert time.
                    if ( cp2Txn.getPkgno().equals("hvps.111.001.01") ){
                        cp2Hvps111.setDrct(Cnaps2Dict.DRCT_TYPE.SND.value);
                        cp2Hvps111.setStMtd("CLRG");
                        // A return carries a single detail entry.
                        cp2Hvps111.setDtlNum(1L);
                        cp2Hvps111.setBizTypeCode(BIZ_TYPE_REEXCHANGE);
                        cp2Hvps111.setBizCtgyCode(BIZ_CTGY_REEXCHANGE);
                        cp2Hvps111.setCurcd(oricp2Txn.getCurcd());
                        cp2Hvps111.setAmount(oricp2Txn.getAmount());

                        // Priority falls back to NORM when T24 does not send one.
                        cp2Hvps111.setBizPriority(t24Txn1000.getBizPriority()==null?"NORM":t24Txn1000.getBizPriority());
                        // Fee payment type is fixed to DEBT for returns; the 112 branch below sets
                        // no fee type.
                        cp2Hvps111.setFeePayType("DEBT");
                        cp2Hvps111.setPayerBrno(oricp2Txn.getPayeeBrno());
                        cp2Hvps111.setPayerStBrno(serviceUtil.getCnapsStBrno(oricp2Txn.getPayeeBrno()));
                        cp2Hvps111.setPayerAccBrno(oricp2Txn.getPayeeAccBrno());
                        cp2Hvps111.setPayerAccBrname(oricp2Txn.getPayeeAccBrname());
                        cp2Hvps111.setPayerActno(oricp2Txn.getPayeeActno());
                        cp2Hvps111.setPayerName(oricp2Txn.getPayeeName());

                        cp2Hvps111.setPayeeBrno(oricp2Txn.getPayerBrno());
                        cp2Hvps111.setPayeeStBrno(serviceUtil.getCnapsStBrno(oricp2Txn.getPayerBrno()));
                        cp2Hvps111.setPayeeAccBrno(oricp2Txn.getPayerAccBrno());
                        cp2Hvps111.setPayeeAccBrname(oricp2Txn.getPayerAccBrname());
                        cp2Hvps111.setPayeeActno(oricp2Txn.getPayerActno());
                        cp2Hvps111.setPayeeName(oricp2Txn.getPayerName());

                        // The return points at the original message id, sender and package type.
                        cp2Hvps111.setReturnOriPkgId(oricp2Txn.getMsgId());
                        cp2Hvps111.setReturnOriSender(oricp2Txn.getSndStBrno());
                        cp2Hvps111.setReturnOriMsgType(oricp2Txn.getPkgno());

                        cp2Hvps111.setReturnReason(t24Txn1000.getReturnReason());
                        cp2Hvps111.setResendFlag(Cnaps2Dict.RESND_FLAG.NORMAL.value);
                        cp2Hvps111.setTxTime(serviceUtil.getTxndate());
                        cp2Hvps111.setStatTime(serviceUtil.getTxndate());
                        cp2Hvps111Mapper.updateByPrimaryKey(cp2Hvps111);

                    }else if(cp2Txn.getPkgno().equals("hvps.112.001.01")){
                        cp2Hvps112.setDrct(Cnaps2Dict.DRCT_TYPE.SND.value);
                        cp2Hvps112.setStMtd("CLRG");
                        cp2Hvps112.setBizTypeCode(BIZ_TYPE_REEXCHANGE);
                        cp2Hvps112.setBizCtgyCode(BIZ_CTGY_REEXCHANGE);
                        cp2Hvps112.setCurcd(oricp2Txn.getCurcd());
                        cp2Hvps112.setAmount(oricp2Txn.getAmount());

                        cp2Hvps112.setBizPriority(t24Txn1000.getBizPriority()==null?"NORM":t24Txn1000.getBizPriority());

                        cp2Hvps112.setPayerBrno(oricp2Txn.getPayeeBrno());
                        cp2Hvps112.setPayerStBrno(serviceUtil.getCnapsStBrno(oricp2Txn.getPayeeBrno()));
                        cp2Hvps112.setPayerAccBrno(oricp2Txn.getPayeeAccBrno());
                        cp2Hvps112.setPayerAccBrname(oricp2Txn.getPayeeAccBrname());
                        cp2Hvps112.setPayerActno(oricp2Txn.getPayeeActno());
                        cp2Hvps112.setPayerName(oricp2Txn.getPayeeName());

                        cp2Hvps112.setPayeeBrno(oricp2Txn.getPayerBrno());
                        cp2Hvps112.setPayeeStBrno(serviceUtil.getCnapsStBrno(oricp2Txn.getPayerBrno()));
                        cp2Hvps112.setPayeeAccBrno(oricp2Txn.getPayerAccBrno());
                        cp2Hvps112.setPayeeAccBrname(oricp2Txn.getPayerAccBrname());
                        cp2Hvps112.setPayeeActno(oricp2Txn.getPayerActno());
                        cp2Hvps112.setPayeeName(oricp2Txn.getPayerName());

                        cp2Hvps112.setReturnOriPkgId(oricp2Txn.getMsgId());
                        cp2Hvps112.setReturnOriSender(oricp2Txn.getSndStBrno());
                        cp2Hvps112.setReturnOriMsgType(oricp2Txn.getPkgno());

                        cp2Hvps112.setReturnReason(t24Txn1000.getReturnReason());
                        cp2Hvps112.setResendFlag(Cnaps2Dict.RESND_FLAG.NORMAL.value);
                        cp2Hvps112.setTxTime(serviceUtil.getTxndate());
                        cp2Hvps112.setStatTime(serviceUtil.getTxndate());
                        cp2Hvps112Mapper.updateByPrimaryKey(cp2Hvps112);
                    }
                    log.info("use  STPCheck ");


                    // The status is compared with != rather than equals, so this test depends on
                    // the two strings being the same object.
                    if (cp2Txn.getStatus()!= Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value){
                        check(t24Txn1000,csCustTxn,cp2Txn.getPkgno(),cp2Txn);
                    }
                }
            }else {
                // Normal payments go to STP checks only when the branch's login and system status
                // pass, and when the transaction has not already failed.
                log.info("It is not a Return Business");
                // 支付系统登录控制
                if (checkLoginStatusAndSysStatus((this.brno == null ? this.clearBrno : this.brno), Cnaps2Dict.SYS_CODE.HVPS.value)) {
                    if (!cp2Txn.getStatus().equals(Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value)) {
                        log.info("use  STPCheck ");
                        check(t24Txn1000, csCustTxn, cp2Txn.getPkgno(),cp2Txn);
                    } else {
                        // According to this log text, a failed transaction with no branch found
                        // falls to the head office and waits for manual handling.
                        log.info("分行未找到，落入总行，等待手工处理 ");
                    }
                } else {
                    // When the login or system check fails, nothing further is done; the rows keep
                    // their inserted status.
                    log.info("登录状态或系统状态检查失败");
                }
            }
            }
        // Every path that reaches here returns success, including failed, parked and held
        // transactions. Only a thrown exception gives a different result.
        return CloudResponse.success();
    }
    /**
     * Passes only when the organisation for this bank code and system has a current system status
     * of "10" or "30" and an op type of "OT00". Example: status "30" with op type "OT01" returns
     * false.
     */
    public boolean checkLoginStatusAndSysStatus(String brno, String sysCode) {
        // 默认检查通过
        //支付系统登录控制  OT00   30 or 10

        boolean isChecked = true;
            CpgOrgan cpgOrgan = cpgOrganMapperExt.selectByBankCode(brno, sysCode);
            // A null or different status fails the check; the op type test below can also fail it
            // on its own.
            if (!"10".equals(cpgOrgan.getCurSysStatus())
                    && !"30".equals(cpgOrgan.getCurSysStatus())
            ) {
                isChecked = false;
            }

        if (!"OT00".equals(cpgOrgan.getOpType())) {
            isChecked = false;
        }

        return isChecked;
    }
    /**
     * Reports the message type "1000" that this handler serves.
     */
    @Override
    public String getMsgType() {
        return msgType;
    }


    /**
     * Builds six check requests from the stored header and the T24 text fields, wraps them with
     * routing data, and sends them to the STP check service. The outcome is not awaited here.
     */
    private void check(T24Txn1000 t24Txn1000, CsCustTxn csCustTxn, String pkgNo,Cp2Txn cp2Txn) {

        // The duplication check compares payer and payee accounts, payee bank, amount, value date
        // and payee name, so the header must carry the final values before this call.
        CheckRequest suspiciousDuplicationRequest = CheckRequest.request4OutSuspiciousDuplication(
                cp2Txn.getPayerActno(),
                cp2Txn.getPayeeActno(),
                cp2Txn.getPayeeBrno(),
                cp2Txn.getAmount(),
                cp2Txn.getVdate(),
                cp2Txn.getPayeeName());

        // The keyword check scans all four free-text fields, any of which may be null.
        CheckRequest keywordRequest = CheckRequest.request4OutKeyword(
                new String[]{
                        t24Txn1000.getRemarks(),
                        t24Txn1000.getRemarks2(),
                        t24Txn1000.getMemo(),
                        t24Txn1000.getMemo2()});

        CheckRequest amountLargeRequest = CheckRequest.request4OutAmountLarge(cp2Txn.getAmount());

        // Uses the account type that insertCp2Txn stored in custFlag1.
        CheckRequest corporate2IndividualRequest = CheckRequest.request4OutCorporate2Individual(cp2Txn.getCustFlag1(), cp2Txn.getPayeeActno(), cp2Txn.getPayeeName(), cp2Txn.getVdate(), cp2Txn.getAmount());

        CheckRequest blackListRequest = CheckRequest.request4OutBlackList(cp2Txn.getPayeeActno());

        CheckRequest positionRequest = CheckRequest.request4OutPosition(cp2Txn.getAmount());

        // The check is tagged with source T24, target PRC and direction outward, and is keyed by
        // the header's core id and package number.
        CheckModel entry = new CheckModel.Builder()
                .setSource(CheckModel.CHECK_SYS.T24.value)
                .setTarget(CheckModel.CHECK_SYS.PRC.value)
                .setDirection(CheckModel.CHECK_DIRECTION.OUTWARD.value).setCDFlag(CheckModel.CD_FLAG.CREDIT.value)
                .setCoreId(cp2Txn.getCoreId())
                .setMsgType(cp2Txn.getPkgno())
                .setAmount(cp2Txn.getAmount())
                .setCheckRequestMap(stpCheckHelperService.setRequestParam(
                        suspiciousDuplicationRequest,
                        keywordRequest,
                        amountLargeRequest,
                        corporate2IndividualRequest,
                        blackListRequest,
                        positionRequest
                ))
                .builder();
        stpCheckHelperService.sendCheck(entry);

    }

    /**
     * Creates the customer-transaction row from the T24 fields and the bank lookups. Its generated
     * id later serves as the detail id and the header core id.
     */
    public CsCustTxn insertCsCustTxn(T24Txn1000 t24Txn1000) {

        CsCustTxn record = new CsCustTxn();

        // The id is generated for the HVPS system and becomes the shared key for the three rows.
        String id = serviceUtil.genId(Cnaps2Dict.SYS_CODE.HVPS.value);

        record.setId(id);
        //上游序列号
        record.setUpstreamId(t24Txn1000.getSeqNo());
        //上游交易类型
        record.setUpstreamTxnType(t24Txn1000.getUpstreamTxnType());
        record.setCurcd(t24Txn1000.getCurcd());
        // The amount is parsed from the T24 text through serviceUtil here, but through formatUtil
        // in the detail and header inserts.
        record.setAmount(serviceUtil.amountInParse(t24Txn1000.getAmount()));

        record.setPayerName(t24Txn1000.getPayerName());
        //付款人账号
        record.setPayerActno(t24Txn1000.getPayerActno());

        //账号类型
        record.setPayerActnoType(t24Txn1000.getActnoType());


        //收款人开户行行号
        record.setPayeeAccBrno(t24Txn1000.getPayeeAccBrno());

        //付款人开户行号
        record.setPayerAccBrno(payerAccBrnobank==null?t24Txn1000.getPayerAccBrno():payerAccBrnobank.getBankCode());

        //付款方清算行号
        record.setPayerBrno(payerBrnobank==null?t24Txn1000.getPayerBrno():payerBrnobank.getBankCode());

        // The payee clearing bank is stored as received, while the payer side stores the looked-up
        // bank codes, or the received ones when a lookup found nothing.
        record.setPayeeBrno(t24Txn1000.getPayeeBrno());
        record.setDrct(Cnaps2Dict.DRCT_TYPE.SND.value);

        //收款人名称
        record.setPayeeName(t24Txn1000.getPayeeName());
        //收款人帐号
        record.setPayeeActno(t24Txn1000.getPayeeActno());

        record.setPayeeActno(t24Txn1000.getPayeeActno());


        // The name sent by T24 wins; otherwise the looked-up bank's full name is used; otherwise
        // an empty string when the lookup found nothing.
        record.setPayeeAccBrname(t24Txn1000.getPayeeAccBrname()==null?payeeAccBrnobank==null?"":payeeAccBrnobank.getOrgFullname():t24Txn1000.getPayeeAccBrname());
        //付款人开户行全称
        record.setPayerAccBrname(t24Txn1000.getPayerAccBrname()==null?payerAccBrnobank==null?"":payerAccBrnobank.getOrgFullname():t24Txn1000.getPayerAccBrname());

        //备注信息
        record.setRemarks(t24Txn1000.getRemarks());

        //原业务包ID
        record.setOriPkgId(t24Txn1000.getReturnOriPkgId());

        // Carries the return reason, together with the original package id above, for CTR returns.
        record.setRefundReason(t24Txn1000.getReturnReason());

        record.setSysCode(Cnaps2Dict.SYS_CODE.HVPS.value);

        //内部机构号
        record.setBrno(brno == null ? this.clearBrno : this.brno);

        //状态
        record.setStatus(brno == null ? Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value : Cnaps2Dict.CS_CUST_TXN_STATUS.IMPORTED.value);
        // Transaction date and work date come from serviceUtil, the work date for the resolved or
        // fallback branch.
        record.setTxndate(serviceUtil.getTxndate());
        record.setWorkdate(serviceUtil.getSysDate(brno == null ? this.clearBrno : this.brno, Cnaps2Dict.SYS_CODE.HVPS.value));
        record.setDrct(Cnaps2Dict.DRCT_TYPE.SND.value);
        record.setSource(Cnaps2Dict.CS_SOURCE_TYPE.T24.value);

        // The selective insert leaves columns whose fields are null to their database defaults.
        csCustTxnMapper.insertSelective(record);
        return record;
    }

    /**
     * Writes the 111 detail row keyed by the customer transaction id. It takes payer bank codes
     * from the lookups and most other fields straight from T24.
     */
    public Cp2Hvps111 insertCp2Hvps111(T24Txn1000 t24Txn1000, CsCustTxn csCustTxn, String pkgNo) {
        Cp2Hvps111 cp2Hvps111 = new Cp2Hvps111();
        cp2Hvps111.setId(csCustTxn.getId());
        cp2Hvps111.setPkgNo(pkgNo);
        cp2Hvps111.setAmount(formatUtil.amountInParse(t24Txn1000.getAmount()));
        // The payer station is always the configured clearing bank code.
        cp2Hvps111.setPayerStBrno(clearBankCode);
        // No branch found (brno null) gives CHECKFAILURE; otherwise the row starts as IMPORTED.
        cp2Hvps111.setStatus(brno == null ? Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value : Cnaps2Dict.CS_CUST_TXN_STATUS.IMPORTED.value);
        cp2Hvps111.setPayeeBrno(t24Txn1000.getPayeeBrno());
        cp2Hvps111.setPkgId(t24Txn1000.getPkgId());
        cp2Hvps111.setDrct(Cnaps2Dict.DRCT_TYPE.SND.value);
        cp2Hvps111.setWorkdate(serviceUtil.getSysDate(brno == null ? this.clearBrno : this.brno, Cnaps2Dict.SYS_CODE.HVPS.value));

        //发起系统时间
        cp2Hvps111.setSndTime(t24Txn1000.getSenderDatetime());
        //交易明细笔数
        cp2Hvps111.setDtlNum(Long.parseLong(t24Txn1000.getDtlNum()==null?"0":t24Txn1000.getDtlNum()));
        //传输方式
        cp2Hvps111.setStMtd(t24Txn1000.getStMtd());
        cp2Hvps111.setE2eId(t24Txn1000.getE2eId());
        //业务类型代码
        if (t24Txn1000.getTxnType() != null && t24Txn1000.getBizCtgyCode() == null) {
            // The category comes from txnType only when no explicit category is sent; an explicit
            // bizCtgyCode always wins.
            cp2Hvps111.setBizCtgyCode(t24Txn1000.getTxnType());
        }
        if (t24Txn1000.getBizCtgyCode() != null) {
            cp2Hvps111.setBizCtgyCode(t24Txn1000.getBizCtgyCode());
        }
        if (t24Txn1000.getTxnType() != null && t24Txn1000.getBizTypeCode() == null) {
            // The type code is derived from txnType through convertBizCode unless T24 sends
            // bizTypeCode, which then overrides it.
            cp2Hvps111.setBizTypeCode(serviceUtil.convertBizCode(t24Txn1000.getTxnType()));
        }
        if (t24Txn1000.getBizTypeCode() != null) {
            cp2Hvps111.setBizTypeCode(t24Txn1000.getBizTypeCode());
        }

        cp2Hvps111.setCurcd(t24Txn1000.getCurcd());

        cp2Hvps111.setBizPriority(t24Txn1000.getBizPriority()==null?"NORM":t24Txn1000.getBizPriority());

        //付款人名称
        cp2Hvps111.setPayerName(t24Txn1000.getPayerName());
        //付款人地址
        cp2Hvps111.setPayerAddr(t24Txn1000.getPayerAddr());
        //收款人地址
        cp2Hvps111.setPayeeAddr(t24Txn1000.getPayeeAddr());
        //付款人帐号
        cp2Hvps111.setPayerActno(t24Txn1000.getPayerActno());

        cp2Hvps111.setPayerAccBrno(payerAccBrnobank==null?t24Txn1000.getPayerAccBrno():payerAccBrnobank.getBankCode());

        //收款人帐号开户行名称
        cp2Hvps111.setPayeeAccBrname(t24Txn1000.getPayeeAccBrname()==null?payeeAccBrnobank==null?"":payeeAccBrnobank.getOrgFullname():t24Txn1000.getPayeeAccBrname());
        //付款人开户行全称
        cp2Hvps111.setPayerAccBrname(t24Txn1000.getPayerAccBrname()==null?payerAccBrnobank==null?"":payerAccBrnobank.getOrgFullname():t24Txn1000.getPayerAccBrname());
        //收款人名称
        cp2Hvps111.setPayeeName(t24Txn1000.getPayeeName());
        //拒绝原因
        cp2Hvps111.setRejectInfo(t24Txn1000.getReturnReason());

        cp2Hvps111.setPayerBrno(payerBrnobank==null?t24Txn1000.getPayerBrno():payerBrnobank.getBankCode());

        //原业务包ID
        cp2Hvps111.setReturnOriPkgId(t24Txn1000.getReturnOriPkgId());
        //收款人帐号
        cp2Hvps111.setPayeeActno(t24Txn1000.getPayeeActno());
        //收款人帐号开户行行号
        cp2Hvps111.setPayeeAccBrno(t24Txn1000.getPayeeAccBrno());

        cp2Hvps111.setRemarks(t24Txn1000.getRemarks());
        cp2Hvps111.setRemarks2(t24Txn1000.getRemarks2());
        cp2Hvps111.setMemo( t24Txn1000.getMemo());
        cp2Hvps111.setMemo2(t24Txn1000.getMemo2());
        cp2Hvps111.setAgency1(t24Txn1000.getAgency1());
        cp2Hvps111.setAgency1name(t24Txn1000.getAgency1Name());
        cp2Hvps111.setAgency2(t24Txn1000.getAgency2());
        cp2Hvps111.setAgency2name(t24Txn1000.getAgency2Name());

        // 退汇原因
        cp2Hvps111.setReturnReason(t24Txn1000.getReturnReason());
        // New rows are flagged as normal sends, not resends.
        cp2Hvps111.setResendFlag(Cnaps2Dict.RESND_FLAG.NORMAL.value);
        cp2Hvps111.setTxTime(serviceUtil.getTxndate());
        cp2Hvps111.setStatTime(serviceUtil.getTxndate());
        cp2Hvps111Mapper.insertSelective(cp2Hvps111);
        return cp2Hvps111;
    }

    /**
     * Writes the 112 detail row. It mirrors insertCp2Hvps111 field for field, except that the
     * detail count is an int and the memo fields are not copied.
     */
    public Cp2Hvps112 insertCp2Hvps112(T24Txn1000 t24Txn1000, CsCustTxn csCustTxn, String pkgNo) {
        Cp2Hvps112 cp2Hvps112 = new Cp2Hvps112();
        cp2Hvps112.setId(csCustTxn.getId());
        cp2Hvps112.setPkgNo(pkgNo);
        cp2Hvps112.setWorkdate(serviceUtil.getSysDate(brno == null ? this.clearBrno : this.brno, Cnaps2Dict.SYS_CODE.HVPS.value));
        cp2Hvps112.setPayerStBrno(clearBankCode);
        cp2Hvps112.setPayeeBrno(t24Txn1000.getPayeeBrno());
        cp2Hvps112.setStatus(brno == null ? Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value : Cnaps2Dict.CS_CUST_TXN_STATUS.IMPORTED.value);
        cp2Hvps112.setPkgId(t24Txn1000.getPkgId());
        cp2Hvps112.setDrct(Cnaps2Dict.DRCT_TYPE.SND.value);

        //发起系统时间
        cp2Hvps112.setSndTime(t24Txn1000.getSenderDatetime());
        //交易明细笔数
        cp2Hvps112.setDtlNum(Integer.parseInt( t24Txn1000.getDtlNum()==null?"0":t24Txn1000.getDtlNum()));


        //传输方式
        cp2Hvps112.setStMtd(t24Txn1000.getStMtd());
        cp2Hvps112.setE2eId(t24Txn1000.getE2eId());
        //业务类型代码
        if (t24Txn1000.getTxnType() != null && t24Txn1000.getBizCtgyCode() == null) {
            cp2Hvps112.setBizCtgyCode(t24Txn1000.getTxnType());
        }
        if (t24Txn1000.getBizCtgyCode() != null) {
            cp2Hvps112.setBizCtgyCode(t24Txn1000.getBizCtgyCode());
        }
        if (t24Txn1000.getTxnType() != null && t24Txn1000.getBizTypeCode() == null) {
            cp2Hvps112.setBizTypeCode(serviceUtil.convertBizCode(t24Txn1000.getTxnType()));
        }
        if (t24Txn1000.getBizTypeCode() != null) {
            cp2Hvps112.setBizTypeCode(t24Txn1000.getBizTypeCode());
        }

        cp2Hvps112.setCurcd(t24Txn1000.getCurcd());
        // The amount is parsed by formatUtil, as in the 111 detail and the header.
        cp2Hvps112.setAmount(formatUtil.amountInParse(t24Txn1000.getAmount()));
        cp2Hvps112.setBizPriority(t24Txn1000.getBizPriority()==null?"NORM":t24Txn1000.getBizPriority());

        //付款人名称
        cp2Hvps112.setPayerName(t24Txn1000.getPayerName());
        //付款人地址
        cp2Hvps112.setPayerAddr(t24Txn1000.getPayerAddr());
        //收款人地址
        cp2Hvps112.setPayeeAddr(t24Txn1000.getPayeeAddr());
        //付款人帐号
        cp2Hvps112.setPayerActno(t24Txn1000.getPayerActno());
        //付款清算行号
        cp2Hvps112.setPayerBrno(payerBrnobank==null?t24Txn1000.getPayerBrno():payerBrnobank.getBankCode());
        //付款人开户行号
        cp2Hvps112.setPayerAccBrno(payerAccBrnobank==null?t24Txn1000.getPayerAccBrno():payerAccBrnobank.getBankCode());

        //收款人帐号开户行名称
        cp2Hvps112.setPayeeAccBrname(t24Txn1000.getPayeeAccBrname()==null?payeeAccBrnobank==null?"":payeeAccBrnobank.getOrgFullname():t24Txn1000.getPayeeAccBrname());
        //付款人开户行全称
        cp2Hvps112.setPayerAccBrname(t24Txn1000.getPayerAccBrname()==null?payerAccBrnobank==null?"":payerAccBrnobank.getOrgFullname():t24Txn1000.getPayerAccBrname());
        //收款人名称
        cp2Hvps112.setPayeeName(t24Txn1000.getPayeeName());
        //拒绝原因
        cp2Hvps112.setRejectInfo(t24Txn1000.getReturnReason());

        //原业务包ID
        cp2Hvps112.setReturnOriPkgId(t24Txn1000.getReturnOriPkgId());
        //收款人帐号
        cp2Hvps112.setPayeeActno(t24Txn1000.getPayeeActno());
        //收款人帐号开户行行号
        cp2Hvps112.setPayeeAccBrno(t24Txn1000.getPayeeAccBrno());
        cp2Hvps112.setRemarks(t24Txn1000.getRemarks());
        cp2Hvps112.setRemarks2(t24Txn1000.getRemarks2());
        cp2Hvps112.setAgency1(t24Txn1000.getAgency1());
        cp2Hvps112.setAgency1name(t24Txn1000.getAgency1Name());
        cp2Hvps112.setAgency2(t24Txn1000.getAgency2());
        cp2Hvps112.setAgency2name(t24Txn1000.getAgency2Name());

        // 退汇原因
        cp2Hvps112.setReturnReason(t24Txn1000.getReturnReason());
        cp2Hvps112.setResendFlag(Cnaps2Dict.RESND_FLAG.NORMAL.value);
        cp2Hvps112.setTxTime(serviceUtil.getTxndate());
        cp2Hvps112.setStatTime(serviceUtil.getTxndate());
        // The selective insert leaves null fields to their column defaults.
        cp2Hvps112Mapper.insertSelective(cp2Hvps112);

        return cp2Hvps112;
    }


    /**
     * Writes the header row. The customer transaction id becomes the core id, the status is chosen
     * by whether brno was found, and the row links to an original when a return package id is
     * present.
     */
    public Cp2Txn insertCp2Txn(T24Txn1000 t24Txn1000, CsCustTxn csCustTxn, String pkgNo) {
        Cp2Txn cp2Txn=new Cp2Txn();
        //核心交易流水
        cp2Txn.setCoreId(csCustTxn.getId());

        cp2Txn.setBrno(brno == null ? this.clearBrno : this.brno);
        cp2Txn.setInternalId1(t24Txn1000.getSeqNo());
        cp2Txn.setSource(Cnaps2Dict.CS_SOURCE_TYPE.T24.value);
        cp2Txn.setPkgno(pkgNo);
        cp2Txn.setDrct(Cnaps2Dict.DRCT_TYPE.SND.value);
        cp2Txn.setSysCode(Cnaps2Dict.SYS_CODE.HVPS.value);

        //账号类型
        cp2Txn.setCustFlag1(t24Txn1000.getActnoType());
        // The value date starts as the branch's current CPG date; execute may later replace it
        // with the upstream date or, for returns, reset it.
        cp2Txn.setVdate(serviceUtil.getCpgdate(brno == null ? this.clearBrno : this.brno));
        cp2Txn.setPayeeBrno(t24Txn1000.getPayeeBrno());
        cp2Txn.setOriPkgId(t24Txn1000.getPkgId());
        cp2Txn.setMdTime(serviceUtil.getTxndate());
        cp2Txn.setWorkdate(serviceUtil.getSysDate(brno == null ? this.clearBrno : this.brno, Cnaps2Dict.SYS_CODE.HVPS.value));
        // With brno null, the row is born as CHECKFAILURE with the remark that no internal branch
        // number was found. Otherwise it is IMPORTED with an empty NSTP type and remark.
        cp2Txn.setStatus(brno == null ? Cnaps2Dict.CP2_STATUS.CHECKFAILURE.value : Cnaps2Dict.CS_CUST_TXN_STATUS.IMPORTED.value);
        cp2Txn.setNstpType(brno == null ? Cnaps2Dict.NSTP_TYPE.REQUIRED_FIELD_VALIDATION_FAILED.value : "");
        cp2Txn.setNstpRemarks(brno == null ? "未找到内部机构号" : "");
        // Category starts as txnType; the checks below let an explicit bizCtgyCode replace it.
        cp2Txn.setBizCtgyCode(t24Txn1000.getTxnType());
        //业务类型代码
        if (t24Txn1000.getTxnType() != null && t24Txn1000.getBizCtgyCode() == null) {
            cp2Txn.setBizCtgyCode(t24Txn1000.getTxnType());
        }
        if (t24Txn1000.getBizCtgyCode() != null) {
            cp2Txn.setBizCtgyCode(t24Txn1000.getBizCtgyCode());
        }
        if (t24Txn1000.getTxnType() != null && t24Txn1000.getBizTypeCode() == null) {
            cp2Txn.setBizTypeCode(serviceUtil.convertBizCode(t24Txn1000.getTxnType()));
        }
        if (t24Txn1000.getBizTypeCode() != null) {
            cp2Txn.setBizTypeCode(t24Txn1000.getBizTypeCode());
        }

        cp2Txn.setCurcd(t24Txn1000.getCurcd());
        cp2Txn.setAmount(formatUtil.amountInParse(t24Txn1000.getAmount()));

        //付款人名称
        cp2Txn.setPayerName(t24Txn1000.getPayerName());
        //付款清算行号
        cp2Txn.setPayerBrno(payerBrnobank==null?t24Txn1000.getPayerBrno():payerBrnobank.getBankCode());
        //付款人地址
        cp2Txn.setPayerAddr(t24Txn1000.getPayerAddr());
        //收款人地址
        cp2Txn.setPayeeAddr(t24Txn1000.getPayeeAddr());
        //付款人帐号
        cp2Txn.setPayerActno(t24Txn1000.getPayerActno());
        //付款人帐户开户行行号
        cp2Txn.setPayerAccBrno(payerAccBrnobank==null?t24Txn1000.getPayerAccBrno():payerAccBrnobank.getBankCode());
        //收款人帐户开户行行名
        cp2Txn.setPayeeAccBrname(t24Txn1000.getPayeeAccBrname()==null?payeeAccBrnobank==null?"":payeeAccBrnobank.getOrgFullname():t24Txn1000.getPayeeAccBrname());
        //付款人帐户开户行全称:
        cp2Txn.setPayerAccBrname(t24Txn1000.getPayerAccBrname()==null?payerAccBrnobank==null?"":payerAccBrnobank.getOrgFullname():t24Txn1000.getPayerAccBrname());
        //收款人全称
        cp2Txn.setPayeeName(t24Txn1000.getPayeeName());
        //收款人帐号
        cp2Txn.setPayeeActno(t24Txn1000.getPayeeActno());
        //收款人帐户开户行行号
        cp2Txn.setPayeeAccBrno(t24Txn1000.getPayeeAccBrno());

        // New headers start with a communication status of NOTPROC.
        cp2Txn.setComStatus(Cnaps2Dict.COM_STATUS.NOTPROC.value);


        cp2Txn.setOriPkgId(t24Txn1000.getReturnOriPkgId());
        // For a return, the original core id is looked up from the original package id. It stays
        // null when no match exists.
        if(t24Txn1000.getReturnOriPkgId()!=null){
            String oriId = csCustTxnMapperExt.selectIsExitByOriPkgId(t24Txn1000.getReturnOriPkgId());
            cp2Txn.setOriId(oriId);
        }
        // The sending station is always the configured clearing bank code.
        cp2Txn.setSndStBrno(clearBankCode);
        // 上游序列号
        cp2Txn.setInternalId1(t24Txn1000.getSeqNo());
        // The full insert writes every column, null fields included.
        cp2TxnMapper.insert(cp2Txn);

        log.info("request:{}", cp2Txn);
        return cp2Txn;
    }
    /**
     * Resolves the branch for a bank code and records whether that direct lookup worked. On a
     * miss, it returns the clearing bank's branch with querySuccess set to false.
     */
    public BrnoAndQueryResult queryBrno(String bankCode){
        BrnoAndQueryResult brnoAndQueryResult=new BrnoAndQueryResult();
        String brnoByBankCode = csCustTxnMapperExt.getBrnoByBankCode(bankCode);
        // Success is assumed first and cleared only when the direct lookup returns null.
        brnoAndQueryResult.setQuerySuccess(true);
        if (brnoByBankCode==null){
            brnoByBankCode=csCustTxnMapperExt.getBrnoByBankCode(clearBankCode);
            brnoAndQueryResult.setQuerySuccess(false);
        }

        brnoAndQueryResult.setBrno(brnoByBankCode);
        return brnoAndQueryResult;
    }
}
