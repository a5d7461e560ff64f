/*
 * Adds a balance lookup driven by a CsBalance record, and a preload-amount update whose key is
 * passed separately from the record.
 */
package com.melvavio.cs.busi.dal.mapper.ext;

import com.melvavio.cs.busi.dal.model.CsBalance;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

public interface CsBalanceExtMapper {
	
	//查询余额表动态SQL 
	CsBalance selectById(CsBalance record);
	
	int updateBepsPreloadAmount(@Param("record")CsBalance record, @Param("id")BigDecimal id);
}
