/*
 * Declares two calls, one returning a Long total for the records that match a
 * CsBalanceDetailExample and one updating a CsBalanceDetail record.
 */
package com.melvavio.cs.busi.dal.mapper.ext;

import com.melvavio.cs.busi.dal.model.CsBalanceDetail;
import com.melvavio.cs.busi.dal.model.CsBalanceDetailExample;

public interface CsBalanceDetailExtMapper {

	Long sumByExample(CsBalanceDetailExample csBalanceDetailExample);

	int updateByPrimaryKey(CsBalanceDetail record);

}
