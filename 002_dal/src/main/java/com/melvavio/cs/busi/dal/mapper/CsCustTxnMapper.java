/*
 * Declares the MyBatis mapper for customer transaction rows: example-based count, delete, select
 * and update, inserts, and lookups by string id.
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsCustTxn;
import com.melvavio.cs.busi.dal.model.CsCustTxnExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CsCustTxnMapper {
    public long countByExample(CsCustTxnExample example);

    public int deleteByExample(CsCustTxnExample example);

    public int insert(CsCustTxn record);

    public int insertSelective(CsCustTxn record);

    public List<CsCustTxn> selectByExample(CsCustTxnExample example);

    public int updateByExampleSelective(@Param("record") CsCustTxn record,
            @Param("example") CsCustTxnExample example);

    public int updateByExample(@Param("record") CsCustTxn record,
            @Param("example") CsCustTxnExample example);

    public String selectTxnType(@Param("id") String id);

    /**
     * Despite its name, this lookup is keyed by the upstreamId string rather than by a numeric
     * key.
     */
    public CsCustTxn selectByPrimaryKey(@Param("upstreamId") String upstreamId);

    /**
     * Returns void, so the caller gets no affected-row count.
     */
    public void putCustStatus(@Param("oriId") String oriId);

    //查询处理状态
    public String selectProcStatus(@Param("id") String id);

    //查询处理信息
    public String selectProcInfo(@Param("id") String id);
}
