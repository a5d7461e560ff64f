/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: MyBatis mapper with the customer-side look-ups; the SQL is in CsCustMapper.xml.
 */
package com.melvavio.cnaps2.mapper.ext;

import com.melvavio.cnaps2.model.Cp2Txn;

public interface CsCustMapper {
    Cp2Txn selectCp2Txn(String coreId);
}
