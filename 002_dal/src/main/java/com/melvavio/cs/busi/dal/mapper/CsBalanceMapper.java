/*
 * Declares the MyBatis mapper for CsBalance rows: count, delete, insert, select and update by
 * BigDecimal primary key or by a CsBalanceExample. The int results report the number of affected
 * rows.
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsBalance;
import com.melvavio.cs.busi.dal.model.CsBalanceExample;
import com.melvavio.mybatis.ext.plugin.Lock;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CsBalanceMapper {
    public long countByExample(CsBalanceExample example);

    public int deleteByExample(CsBalanceExample example);

    public int deleteByPrimaryKey(BigDecimal id);

    public int insert(CsBalance record);

    public int insertSelective(CsBalance record);

    public List<CsBalance> selectByExample(CsBalanceExample example);

    public CsBalance selectByPrimaryKey(BigDecimal id, Lock lock);
    
    public CsBalance selectByPrimaryKey(BigDecimal id);

    public int updateByExampleSelective(@Param("record") CsBalance record,
            @Param("example") CsBalanceExample example);

    public int updateByExample(@Param("record") CsBalance record,
            @Param("example") CsBalanceExample example);

    public int updateByPrimaryKeySelective(CsBalance record);

    public int updateByPrimaryKey(CsBalance record);

}
