/*
 * Declares extra MyBatis queries across customer transactions and CNAPS2 message tables. They map
 * ids, message ids and package ids to account ids, statuses, transaction types and message
 * records, update status fields by id, and read bank and reconciliation rows. Each @Param name is
 * the placeholder the mapped SQL must use, so renaming one breaks the binding.
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cnaps2.model.Cp2Beps121;
import com.melvavio.cnaps2.model.Cp2Cnapsbank;
import com.melvavio.cnaps2.model.Cp2Hvps111;
import com.melvavio.cnaps2.model.Cp2Hvps112;
import com.melvavio.cnaps2.model.Cp2Hvps115001;
import com.melvavio.cnaps2.model.Cp2Saps604;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cs.busi.dal.model.CsCustTxn;
import com.melvavio.cs.busi.dal.model.HvpsAndBepsRecon;

import org.apache.ibatis.annotations.Param;

public interface CsCustTxnMapperExt {

    //查询accountID1
    public String queryIDbyMsgId(@Param("SND_ST_BRNO") String sndStBrno,
            @Param("MSG_ID") String msgId);

    //查询accountID2
    public String queryIDbyMsgId1(@Param("MSG_ID") String msgId);

    //查询accountID3
    public String queryIDbyMsgBtId(@Param("SND_ST_BRNO") String sndStBrno,
            @Param("MSG_ID") String msgId);

    //查询Cs-cust_txn 
    public CsCustTxn selectByOrgnlGrpHdr(@Param("id") String id);

    //更新Cs_cust_txn的状态和包号,condition:id
    public void updateCsCustTxn(@Param("status") String status,
            @Param("pkgNo") String pkgNo, @Param("id") String id);

    //根据pkgId检索hvps111
    public Cp2Hvps111 selectHvps111ByPkgId(@Param("pkgId") String pkgId);

    //根据pkgId检索hvps112
    public Cp2Hvps112 selectHvps112ByPkgId(@Param("pkgId") String pkgId);

    //根据dtlNo检索beps121
    public Cp2Beps121 selectBeps121ByDtlNo(@Param("dtlNo") String dtlNo);

    //根据msgId检索saps604
    public Cp2Saps604 selectSaps604ByDtlNo(@Param("msgId") String msgId);

    /**
     * Returns the Cp2Txn record for the given id; MyBatis yields null when no row matches.
     */
    public Cp2Txn selectTxnById(@Param("id") String id);

    public CsCustTxn selectCustTxn(@Param("id") String id);

    //根据id 检索hvps111
    public Cp2Hvps111 selectHvps111ById(@Param("id") String id);

    //根据id 检索hvps112
    public Cp2Hvps112 selectHvps112ById(@Param("id") String id);

    /**
     * The result comes back as a raw String, and a missing row gives null.
     */
    public String selectEnableCheckById(@Param("id") String id);

    //更新cs_cust_txn表的状态
    public void updateCsCustTxnByRecode(@Param("id") String id,
            @Param("status") String status);

    /**
     * Returns the affected-row count, unlike the void updateCsCustTxnByRecode, so a zero result
     * shows the id matched nothing.
     */
    public int updateTxnStatusById(@Param("id") String id,
            @Param("status") String status);

    /**
     * Also returns the affected-row count; zero means no row carried this id.
     */
    public int updateCustTxnStatusById(@Param("id") String id,
            @Param("status") String status);

    /**
     * Writes only the value bound as comStatus; the count of changed rows lets callers confirm the
     * id existed.
     */
    public int updateTxnComStatusById(@Param("id") String id,
            @Param("comStatus") String comStatus);

    public String selectBtmgById(String id);

    /**查询是否存在原样包*/
    public String selectIsExitByOriPkgId(@Param("oriPkgId") String oriPkgId);

    /**查询txnType*/
    public String queryTxnTypebyId(@Param("id") String id);

    /**
     * Hands back the stored send time as an unparsed String, or null when the id is absent.
     */
    public String selectSendDatetime(@Param("id") String id);

    //根据统一流水查询btId
    public String selectBtId (@Param("id") String id);

    //根据统一流水查询name
    public String selectName (@Param("id") String id);

    //根据bankcode查银行信息
    public String selectByPrimaryKey(String bankCode);

    //根据联行号取BrNo
    public String getBrnoByBankCode(@Param("bankCode") String bankCode);

    /**
     * Single unannotated argument, bound the same way as in selectBtmgById.
     */
    public Cp2Txn selectCp2TxnByOriPkgId(String oriPkgId);

    //查询客户行号
    public String queryBrno(@Param("bankCode") String bankCode,
            @Param("sysCode") String sysCode);

    //根据coreId查询状态
    public String selectStatusByCoreId(@Param("coreId") String coreId);

    public Cp2Txn selectCp2Txn(
            @Param("oriId") String oriId);
    
    //根据日期和清算机构号查询清算明细表中的记录是否存在
    public HvpsAndBepsRecon selectByHvpsRecon(
            @Param("reconDate") String reconDate,
            @Param("directSender") String directSender,
            @Param("directRecver") String directRecver);
    
  //根据日期和清算机构号查询清算明细表中的记录是否存在
    public HvpsAndBepsRecon selectByBepsRecon(
            @Param("reconDate") String reconDate,
            @Param("directSender") String directSender,
            @Param("directRecver") String directRecver);
    
    //查询 CNAPS 机构表
    public Cp2Cnapsbank selectBankCode(
            @Param("bankCode") String bankCode);

    //根据pkgId检索hvps115
    public Cp2Hvps115001 selectHvps115ByPkgId(@Param("pkgId") String pkgId);

    //更新cp2_txn的通讯状态
    public int updatecpwTxnStatusById(@Param("id") String id);

    //更新cp2_txn的状态
    public int setTxnStatusById(@Param("id") String id,
            @Param("status") String status);

    //根据T24返回码更新cp2_txn的状态
    public int updateCp2TxnByRecode(@Param("id") String id,
            @Param("status") String status);
}
