/*
 * Declares one lookup that returns a CsBalance for a key.
 */
package com.melvavio.cs.busi.dal.mapper.ext;

import com.melvavio.cs.busi.dal.model.CsBalance;

public interface ExtCsBalanceMapper {

	CsBalance selectById(CsBalance record);

}
